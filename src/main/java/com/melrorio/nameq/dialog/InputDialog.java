/*
 * Shows a text prompt with an optional message and cancel button, and returns the typed text to an
 * OnInputConfirmListener. Builder collects title, message, initial text, button labels, input
 * type, IME options and cancelability, starting from defaults. build passes them to the
 * constructor, which only stores them. onCreate binds them to the inflated layout and routes both
 * buttons to onButtonClick. onButtonClick reports the button and text, hides the keyboard and
 * dismisses.
 */
package com.melrorio.nameq.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import com.melrorio.nameq.R;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.databinding.FormBinding2;

public class InputDialog extends AppCompatDialog {

    private String initialText, message, title, cancelText, confirmText;
    private int inputType, imeOptions;
    private boolean cancelable;

    private OnInputConfirmListener listener;
    private FormBinding2 binding;

    /**
     * One listener serves both buttons; onButtonClick tells them apart by view id.
     */
    View.OnClickListener clickListener = v -> onButtonClick(v);

    public interface OnInputConfirmListener {
        void onClick(int which, String text);
    }

    public static class Builder {

        private Context context;

        /**
         * Defaults: empty title, message and initial text, preset confirm and cancel labels, not
         * cancelable, plain text input and the IME action Done.
         */
        private String cancelText = "취소", confirmText = "입력", message = "", title = "", initialText = "";
        private boolean cancelable = false;
        private int inputType = InputType.TYPE_CLASS_TEXT, imeOptions = EditorInfo.IME_ACTION_DONE;

        public Builder(Context context) {
            this.context = context;
        }

        public InputDialog build() {
            return new InputDialog(context, title, message, initialText, confirmText, cancelText, inputType, imeOptions, cancelable);
        }

        public InputDialog.Builder setCancelable3(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Sets the same flag as setCancelable3, which later drives both back-key cancel and
         * outside-touch cancel.
         */
        public InputDialog.Builder setCancelable(boolean cancelable) {
            return setCancelable3(cancelable);
        }

        /**
         * Alias for setConfirmText; the label ends up on buttonSecond.
         */
        public InputDialog.Builder setPositiveButton(String text) {
            return setConfirmText(text);
        }

        /**
         * Alias for setCancelText; passing null hides buttonFirst.
         */
        public InputDialog.Builder setNegativeButton(String text) {
            return setCancelText(text);
        }

        /**
         * The cancel button is the dialog's close button: false hides it, as setCancelText(null)
         * does.
         */
        public InputDialog.Builder setShowCloseButton(boolean show) {
            // Passing true leaves cancelText as it is, so it does not restore a label cleared
            // earlier.
            if (!show) cancelText = null;
            return this;
        }

        public InputDialog.Builder setInitialText(String text) {
            initialText = text;
            return this;
        }

        public InputDialog.Builder setImeOptions(int imeOptions) {
            this.imeOptions = imeOptions;
            return this;
        }

        public InputDialog.Builder setInputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        public InputDialog.Builder setCancelText(String text) {
            this.cancelText = text;
            return this;
        }

        public InputDialog.Builder setConfirmText(String text) {
            this.confirmText = text;
            return this;
        }

        public InputDialog.Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public InputDialog.Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }

    public InputDialog(
            Context context, String title, String message, String initialText, String confirmText,
            String cancelText, int inputType, int imeOptions, boolean cancelable) {
        super(context);
        this.title = title;
        this.message = message;
        this.initialText = initialText;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.inputType = inputType;
        this.imeOptions = imeOptions;
        this.cancelable = cancelable;
    }

    /**
     * Negative reports null text and positive reports the edit text's current contents. Any other
     * id reports nothing, but the keyboard is still hidden and the dialog dismissed. The listener
     * is called without a null check, so setInputListener must come before a button tap.
     */
    private void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.btnNegative:
                listener.onClick(DialogInterface.BUTTON_NEGATIVE, null);
                break;
            case R.id.btnPositive:
                listener.onClick(DialogInterface.BUTTON_POSITIVE, binding.editText.getText().toString());
                break;
        }

        // Hides the soft keyboard using the edit text's window token before the dialog closes.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.editText.getWindowToken(), 0);

        dismiss();
    }

    public void setInputListener(OnInputConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Alias for setInputListener.
     */
    public void setOnInputListener(OnInputConfirmListener listener) {
        setInputListener(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_input, null, false);
        // title feeds the binding's secondText variable and initialText its firstText variable.
        binding.setSecondText(title);
        binding.setFirstText(initialText);

        // The message view is only made visible when StringUtils.hasValue accepts the message;
        // otherwise it keeps the visibility set in the layout.
        if (StringUtils.hasValue(message)) {
            binding.textFirst.setVisibility(View.VISIBLE);
            binding.textFirst.setText(message);
        }

        binding.buttonSecond.setText(confirmText);
        binding.buttonSecond.setOnClickListener(clickListener);

        // A null cancelText removes buttonFirst, leaving only the confirm button.
        if (cancelText == null)
            binding.buttonFirst.setVisibility(View.GONE);
        else {
            binding.buttonFirst.setText(cancelText);
            binding.buttonFirst.setOnClickListener(clickListener);
        }

        binding.editText.setInputType(inputType);
        binding.editText.setImeOptions(imeOptions);

        setContentView(binding.getRoot());
        // One flag drives both calls, so a cancelable dialog also closes on a touch outside it.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }
}
