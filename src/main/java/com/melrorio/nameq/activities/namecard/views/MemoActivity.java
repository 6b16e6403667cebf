/*
 * Shows one memo form for a name card and saves or updates it through CardMemoRepository. The
 * "mode" extra drives everything. "save" starts a blank memo with a kind spinner and a date field
 * prefilled from the current time. "update" loads the passed memo into editable fields, and "load"
 * shows it with the header option button disabled. Tapping the date field chains a date picker
 * into a time picker. Saving posts the repository answer into resultLiveData, whose observer
 * toasts and closes the screen on success.
 */
package com.melrorio.nameq.activities.namecard.views;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.melrorio.nameq.R;
import com.melrorio.nameq.adapter.ReportSpinnerAdapter;
import com.melrorio.nameq.base2.BaseActivity;
import com.melrorio.nameq.databinding.ActivityMemoBinding;
import com.melrorio.nameq.models.database.NameCard;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.objects.api.Memo;
import com.melrorio.nameq.repository.CardMemoRepository;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class MemoActivity extends BaseActivity implements
        AdapterView.OnItemSelectedListener,
        DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener,
        DialogInterface.OnDismissListener {

    private static final String simpleName = MemoActivity.class.getSimpleName();

    private ActivityMemoBinding binding;
    private CardMemoRepository repository;

    private String mode;
    private NameCard nameCard;
    /**
     * Replaced by the "memo" extra in load and update modes; in save mode this fresh instance gets
     * its kind from the spinner.
     */
    private Memo memo = new Memo();
    private MutableLiveData<ApiResult> resultLiveData = new MutableLiveData<>();
    /**
     * Set once at creation and only read afterwards, so both pickers always open at the time the
     * screen was created, not at the last pick.
     */
    private Calendar calendar = new GregorianCalendar();
    /**
     * Lets the dismiss listener tell a confirmed date from a closed picker, since dismissal
     * happens in both cases.
     */
    private boolean dateChosen;

    private void onDateFieldClick(View v) {
        showDatePicker();
    }

    private void onSaveResult(ApiResult result) {
        if (result.result) {
            // The mode read in init picks the toast text: one message for a new memo, another for
            // an edit.
            showToast(mode.equals("save") ? "추가 되었습니다." : "수정 되었습니다.");
            finish();
        } else {
            showToast(result.msg);
        }
    }

    private void onCancelClick(View v) {
        finish();
    }

    private void onSaveClick(View v) {
        saveMemo();
    }

    private void onDatePickerDismissed(DialogInterface dialog) {
        if (dateChosen) {
            showTimePicker();
        }
    }
    
    /**
     * Copies the form fields into memo and stamps updateDate with the current time in
     * milliseconds; the repository answer arrives later through resultLiveData, not as a return
     * value.
     */
    private void saveMemo() {
        memo.name = binding.editFourth.getText().toString();
        memo.company = binding.editFirst.getText().toString();
        memo.mettingDate = binding.editSecond.getText().toString();
        memo.updateDate = System.currentTimeMillis();
        memo.description = binding.editThird.getText().toString();

        if (mode.equals("save")) {
            repository.requestSaveCardMemo2(resultLiveData, nameCard, memo);
        } else {
            repository.requestUpdateCardMemo2(resultLiveData, nameCard, memo);
        }
    }

    private void showDatePicker() {
        DatePickerDialog dialog = new DatePickerDialog(
                this,
                this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE)
        );

        // the time picker follows once a date has been chosen and the date picker is closed
        dateChosen = false;
        dialog.setOnDismissListener(d->onDatePickerDismissed(d));
        dialog.show();
    }

    private void showTimePicker() {
        TimePickerDialog dialog = new TimePickerDialog(
                this,
                this,
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                true
        );

        dialog.show();
    }

    private void init() {
        repository = CardMemoRepository.getInstance();
        binding.header.setOnBackButtonClickListener(v->finish());
        binding.header.setOnOptionButtonClickListener(v->{});

        mode = getIntent().getStringExtra("mode");

        nameCard = getIntent().getParcelableExtra("name_card");
        if (nameCard != null) {
            binding.editFourth.setText(nameCard.name);
            binding.editFirst.setText(nameCard.company);
        }

        if (mode.equals("save") || mode.equals("update")) {
            binding.editSecond.setEnabled(true);
            // TYPE_NULL keeps the keyboard from opening on the date field, so its text comes from
            // the pickers.
            binding.editSecond.setInputType(InputType.TYPE_NULL);
            binding.editThird.setEnabled(true);
        } else {
            binding.header.setOptionButtonEnabled(false);
        }

        final ArrayList<String> items = new ArrayList<>();
        items.add("만남");
        items.add("통화");
        items.add("메모");

        // Load and update modes show the stored kind as text instead of the spinner.
        if (mode.equals("load") || mode.equals("update")) {
            binding.spinner.setVisibility(View.GONE);

            memo = (Memo) getIntent().getSerializableExtra("memo");
            if (memo != null) {
                binding.editSecond.setText(memo.mettingDate);
                binding.editThird.setText(memo.description);

                // Kind 1 shows the first label and kinds 2 to 4 all show the second. Anything else
                // shows the third, including the "0" the spinner writes for the third item.
                switch (memo.getKind()) {
                    case 1: binding.textCount.setText(items.get(0)); break;
                    case 2: binding.textCount.setText(items.get(1)); break;
                    case 3: binding.textCount.setText(items.get(1)); break;
                    case 4: binding.textCount.setText(items.get(1)); break;
                    default:binding.textCount.setText(items.get(2)); break;
                }
            }
        } else {
            binding.textCount.setVisibility(View.GONE);
            // Calendar months are zero-based, hence the +1. Fields are not zero-padded, so hour 9
            // minute 5 is written as "9:5".
            binding.editSecond.setText(String.format("%d-%d-%d %d:%d",
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DATE),
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE)
                    ));
            binding.editSecond.setOnClickListener(v->onDateFieldClick(v));
            binding.spinner.setAdapter(new ReportSpinnerAdapter(this, items));
            binding.spinner.setOnItemSelectedListener(this);
        }

        // Every save or update answer flows through this observer, which is bound to the activity
        // lifecycle.
        resultLiveData.observe(this, result -> onSaveResult(result));
        binding.header.setOnBackButtonClickListener(v -> onCancelClick(v));
        binding.header.setOnOptionButtonClickListener(v -> onSaveClick(v));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_memo);
        binding.setLifecycleOwner(this);
        binding.setActivity(this);

        init();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Only replaces the text with the date; onTimeSet appends the time once the picker is
        // dismissed and the time picker answers.
        dateChosen = true;
        binding.editSecond.setText(String.format("%d-%d-%d", year, month + 1, dayOfMonth));
    }

    @Override
    public void onDismiss(DialogInterface dialog) { }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Maps spinner positions to stored kind codes; positions outside 0 to 2 leave memo.kind
        // unchanged.
        switch (position) {
            case 0: memo.kind = "1"; break;
            case 1: memo.kind = "2"; break;
            case 2: memo.kind = "0"; break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) { }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Appends to whatever onDateSet just wrote, so the field ends up as the date followed by "
        // hour:minute".
        String text = binding.editSecond.getText().toString();
        text += String.format(String.format(" %d:%d", hourOfDay, minute));
        binding.editSecond.setText(text);
    }
}
