/*
 * Shows an inquiry form or an inquiry answer for an Alarm, chosen by alarm.alertType, and passes
 * the typed text to an OnInquirySubmitListener on submit. onCreate inflates the layout and blocks
 * cancel by back key and by outside touch. setupButtons then configures the views and registers
 * this dialog as the input's TextWatcher. afterTextChanged turns negativeButton on only while
 * there is text, caps the text at maxLength bytes and shows the count in titleText.
 */
package com.melrorio.nameq.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import com.melrorio.nameq.R;
import com.melrorio.nameq.databinding.AccountDialogBinding;
import com.melrorio.nameq.objects.api.Alarm;

public class InquiryDialog extends AppCompatDialog implements TextWatcher {

    private static final String TAG = InquiryDialog.class.getSimpleName();

    private Alarm alarm;
    private AccountDialogBinding binding;
    private OnInquirySubmitListener listener;
    /**
     * The limit counts encoded bytes, not characters.
     */
    private final int maxLength = 300;
    private int byteCount = 0;

    public interface OnInquirySubmitListener {
        void onSubmit(String message);
    }

    public InquiryDialog(Context context, Alarm alarm, OnInquirySubmitListener listener) {
        super(context);
        this.alarm = alarm;
        this.listener = listener;
    }

    private void setupButtons() {
        // Type 5 shows the input with the alarm message and keeps the button off until text is
        // typed. Type 6 hides and disables the input, shows the message and enables the button at
        // once. Type 0 hides the input and disables the button. Other types leave the layout as
        // inflated.
        switch (alarm.alertType) {
            case 5:
                binding.inputField.setVisibility(View.VISIBLE);
                binding.hintText.setText("1:1 문의답변");
                binding.messageText.setText(alarm.message);
                binding.negativeButton.setEnabled(false);
                binding.negativeButton.setText(getContext().getString(R.string.btn_answer));
                break;
            case 6:
                binding.inputField.setVisibility(View.GONE);
                binding.hintText.setText("1:1 문의답변");
                binding.messageText.setText(alarm.message);
                binding.inputField.setEnabled(false);
                binding.negativeButton.setEnabled(true);
                binding.negativeButton.setText(getContext().getString(R.string.btn_done));
                break;
            case 0:
                binding.inputField.setVisibility(View.GONE);
                binding.hintText.setText("1:1 문의");
                binding.negativeButton.setEnabled(false);
                binding.negativeButton.setText(getContext().getString(R.string.btn_inquire));
                break;
        }
        // Registered for every alertType, including those that hide the input.
        binding.inputField.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text disables the button; non-empty text enables it if it is currently disabled.
        if (s.length() > 0 && !binding.negativeButton.isEnabled())
            binding.negativeButton.setEnabled(true);
        else if (s.length() <= 0)
            binding.negativeButton.setEnabled(false);

        // Input is limited by its byte length; trim the last character while over the limit
        String msg = binding.inputField.getText().toString();
        // getBytes uses the platform default charset, UTF-8 on Android: "abc" counts 3 bytes and
        // each Hangul syllable counts 3, so 100 syllables exactly reach 300.
        byteCount = msg.getBytes().length;
        if (byteCount > maxLength) {
            // setText re-enters afterTextChanged through this watcher, so a paste far over the
            // limit loses one character per pass until it fits; the cursor is then moved to the
            // end.
            msg = msg.substring(0, msg.length() - 1);
            binding.inputField.setText(msg);
            binding.inputField.setSelection(binding.inputField.getText().toString().length());
            byteCount = maxLength;
        }
        // Example: text of 120 bytes shows "(120/300)".
        binding.titleText.setText(String.format("(%d/%d)", byteCount, maxLength));
    }

    public void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Sends the current text unchanged to the listener given in the constructor, then closes.
     */
    public void onSubmitClick(View view) {
        listener.onSubmit(binding.inputField.getText().toString());
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_inquire, null, false);
        setContentView(binding.getRoot());
        binding.setViewModel(this);
        // With both off, only the close and submit handlers end the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        setupButtons();
    }
}
