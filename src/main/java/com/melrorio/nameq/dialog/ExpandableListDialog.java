/*
 * Shows a title and a spinner of strings, both loaded from resources in the constructor, and
 * remembers the spinner's current position. The confirm and cancel handlers report that position
 * with BUTTON_POSITIVE or BUTTON_NEGATIVE and then dismiss. onCreate must create the binding
 * before setupView, which fills the title and the adapter.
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
import com.melrorio.nameq.databinding.DialogSpinnerBinding;

import java.util.ArrayList;
import java.util.Arrays;

public class ExpandableListDialog extends AppCompatDialog implements AdapterView.OnItemSelectedListener {

    public interface ChoiceListener {
        void onChoice(int which, int selectedIndex);
    }

    private Activity activity;
    private ArrayList<String> items = new ArrayList<>();
    /**
     * Starts at 0, matching the spinner's first entry, so confirming without touching the spinner
     * reports index 0.
     */
    private int selectedIndex = 0;
    private ChoiceListener listener;
    private String title;
    DialogSpinnerBinding binding;

    public ExpandableListDialog(Activity activity, int labelResId, int arrayResId) {
        super(activity);
        this.activity = activity;
        title = activity.getResources().getString(labelResId);
        items.addAll(Arrays.asList(activity.getResources().getStringArray(arrayResId)));
    }

    private void setupView() {
        binding.titleText.setText(title);
        ReportSpinnerAdapter adapter = new ReportSpinnerAdapter(getContext(), items);
        binding.spinner.setAdapter(adapter);
        binding.spinner.setOnItemSelectedListener(this);
    }

    /**
     * Maps an index from onChoice back to its text. An index outside the loaded array throws
     * IndexOutOfBoundsException, including 0 when the array is empty.
     */
    public String getItem(int index) {
        return items.get(index);
    }

    public void onCancelClicked(View v) {
        // Cancel still passes the current index, so callers must check which button fired to tell
        // the outcomes apart.
        if (listener != null)
            listener.onChoice(DialogInterface.BUTTON_NEGATIVE, selectedIndex);
        dismiss();
    }

    public void onConfirmClicked(View v) {
        if (listener != null)
            listener.onChoice(DialogInterface.BUTTON_POSITIVE, selectedIndex);
        dismiss();
    }

    public void setChoiceListener(ChoiceListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_expandable, null, false);
        // The cast requires the Activity given to the constructor to implement LifecycleOwner;
        // otherwise it throws ClassCastException.
        binding.setLifecycleOwner((LifecycleOwner) activity);
        binding.setModel(this);
        setContentView(binding.getRoot());
        setupView();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        selectedIndex = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
