/*
 * Lets the user pick a grade and a friendliness value from two spinners and reports both. The
 * constructor takes the starting values, and setupSpinners fills each spinner from a string array
 * and selects the matching entry. onItemSelected overwrites grade or friendly as the user changes
 * a spinner. Both the cancel and confirm handlers pass the current pair to the listener, with
 * BUTTON_NEGATIVE or BUTTON_POSITIVE, and then dismiss.
 */
package com.melrorio.nameq.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import com.melrorio.nameq.R;
import com.melrorio.nameq.adapter.ReportSpinnerAdapter;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.databinding.FilterBinding;

import java.util.ArrayList;

public class GradeSetDialog extends AppCompatDialog implements AdapterView.OnItemSelectedListener {

    FilterBinding binding;
    private Activity activity;
    private ReportSpinnerAdapter gradeAdapter;
    private ReportSpinnerAdapter friendlyAdapter;
    private String grade;
    private String friendly;
    private GradeSetDialogListener listener;

    private void setupSpinners() {
        ArrayList<String> gradeItems = new ArrayList<>();
        String[] curArray = getContext().getResources().getStringArray(R.array.dialog_set_grade);
        for(String value : curArray) {
            gradeItems.add(value);
        }
        // indexOf compares with equals and gives -1 when the starting grade is not in the array,
        // for example a null grade.
        int gradeIndex = gradeItems.indexOf(grade);
        gradeAdapter = new ReportSpinnerAdapter(getContext(), gradeItems);

        ArrayList<String> friendlyItems = new ArrayList<>();
        curArray = getContext().getResources().getStringArray(R.array.dialog_set_friendly);
        for(String value : curArray) {
            friendlyItems.add(value);
        }
        int friendlyIndex = friendlyItems.indexOf(friendly);
        friendlyAdapter = new ReportSpinnerAdapter(getContext(), friendlyItems);

        binding.rightSpinner.setAdapter(gradeAdapter);
        binding.leftSpinner.setAdapter(friendlyAdapter);
        binding.rightSpinner.setSelection(gradeIndex);
        binding.leftSpinner.setSelection(friendlyIndex);
        binding.rightSpinner.setOnItemSelectedListener(this);
        binding.leftSpinner.setOnItemSelectedListener(this);
    }

    public void onCancelClick(View v) {
        // Reports the values as they stand, including spinner changes made before cancelling, so
        // the caller must use which to decide whether to keep them.
        listener.onResult(DialogInterface.BUTTON_NEGATIVE, grade, friendly);
        dismiss();
    }

    public void onConfirmClick(View v) {
        listener.onResult(DialogInterface.BUTTON_POSITIVE, grade, friendly);
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_set_grade, null, false);
        binding.setLifecycleOwner((LifecycleOwner)activity);
        // The layout receives this dialog as its item variable, through which it can reach
        // onCancelClick and onConfirmClick.
        binding.setItem(this);
        setContentView(binding.getRoot());
        setupSpinners();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        try {
            // The parent's id picks which field to update; an id that matches neither case changes
            // nothing.
            switch (parent.getId()) {
                case R.id.spnGrade:
                    grade = gradeAdapter.getItem(position);
                    break;
                case R.id.spnFriendly:
                    friendly = friendlyAdapter.getItem(position);
                    break;
            }
        } catch (Exception ex) {
            AppLogger.logException(ex);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    protected GradeSetDialog(Activity activity, String grade, String friendly, GradeSetDialogListener listener) {
        super(activity);
        this.activity = activity;
        this.grade = grade;
        this.friendly = friendly;
        this.listener = listener;
    }

    public interface GradeSetDialogListener {
        public void onResult(int which, String grade, String friendly);
    }

}
