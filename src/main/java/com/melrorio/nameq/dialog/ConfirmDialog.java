/*
 * Shows a confirm dialog with positive and negative buttons and, when showCloseButton is set, an
 * extra clickable title view; clicks are reported through a DialogInterface.OnClickListener.
 * onCreate inflates the binding, fills the texts, wires the buttons (and the title view if shown)
 * to onClick, and applies the cancelable setting. onClick turns the clicked view's id into
 * BUTTON_POSITIVE or BUTTON_NEGATIVE for the listener. ConfirmDialogBuilder holds the values,
 * fills in default button texts from resources, and copies autoDismiss onto the built dialog.
 */
package com.melrorio.nameq.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import com.melrorio.nameq.R;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.databinding.ConfirmDialogBinding3;

public class ConfirmDialog extends AppCompatDialog implements View.OnClickListener {

    private static final String TAG = ConfirmDialog.class.getSimpleName();
    public String title;
    public String message;
    public String positiveText;
    public String negativeText;
    ConfirmDialogBinding3 binding;
    private DialogInterface.OnClickListener listener;
    private boolean cancelable;
    private boolean showCloseButton;
    /**
     * Package-private so the builder can set it after construction; the constructor itself leaves
     * it true.
     */
    boolean autoDismiss = true;

    public ConfirmDialog(Context context, String title,
                         String message, String positiveText,
                         String negativeText, boolean cancelable, boolean showCloseButton) {
        super(context);
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.cancelable = cancelable;
        this.showCloseButton = showCloseButton;
    }

    public void setOnButtonClickListener(DialogInterface.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Alias for setOnButtonClickListener; either one replaces the single stored listener.
     */
    public void setListener(DialogInterface.OnClickListener listener) {
        setOnButtonClickListener(listener);
    }

    @Override
    public void onClick(View v) {
        if(listener != null) {
            // Only the two button ids lead to a listener call; a click from any other view id gets
            // no listener call.
            switch (v.getId()) {
                case R.id.btnPositive:
                    listener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                    break;
                case R.id.btnNegative:
                    listener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
                    break;
            }
        }
        // Every click dismisses, whether or not a listener is set, unless setAutoDismiss(false).
        if (autoDismiss) this.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_confirm, null, false);
        if (StringUtils.isEmpty(title)) {
            binding.buttonLayout.setVisibility(View.GONE);
        } else {
            binding.setNegativeText(title);
        }

        if (showCloseButton) {
            binding.titleView.setVisibility(View.VISIBLE);
            binding.titleView.setOnClickListener(this);
        }
        else {
            binding.titleView.setVisibility(View.GONE);
        }

        binding.setPositiveText(message);
        binding.setMessage(positiveText);
        binding.setTitle(negativeText);
        binding.positiveButton.setOnClickListener(this);
        binding.negativeButton.setOnClickListener(this);
        setContentView(binding.getRoot());
        // Applies cancelable both to the back key and to touches outside the dialog, so one flag
        // controls both.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    /**
     * Only a shorter name for ConfirmDialogBuilder; its setters return the base type.
     */
    public static class Builder extends ConfirmDialogBuilder {
        public Builder(Context context) {
            super(context);
        }
    }

    public static class ConfirmDialogBuilder {

        private Context context;
        /**
         * Title and message default to empty strings, while button texts default to null so
         * build() can tell unset from set.
         */
        private String title = "";
        private String message = "";
        private String positiveText = null;
        private String negativeText = null;
        private boolean showCloseButton = false;
        private boolean cancelable = true;
        private boolean autoDismiss = true;

        public ConfirmDialogBuilder(Context context) {
            this.context = context;
        }

        public ConfirmDialog build() {
            // Unset button texts fall back to the btn_done and btn_cancel string resources;
            // passing null to setPositiveText or setNegativeText also brings back the fallback.
            if (positiveText == null) {
                positiveText = context.getResources().getString(R.string.btn_done);
            }
            if (negativeText == null) {
                negativeText = context.getResources().getString(R.string.btn_cancel);
            }
            ConfirmDialog dialog = new ConfirmDialog(context, title, message, positiveText, negativeText, cancelable, showCloseButton);
            // autoDismiss is not a constructor argument, so it is copied onto the dialog here;
            // false keeps the dialog open after button clicks.
            dialog.autoDismiss = autoDismiss;
            return dialog;
        }

        public ConfirmDialogBuilder setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        /**
         * setCancelable and setCancelable2 store the same flag; likewise, the button setters all
         * funnel into setPositiveText or setNegativeText.
         */
        public ConfirmDialogBuilder setCancelable(boolean cancelable) {
            return setCancelable2(cancelable);
        }

        public ConfirmDialogBuilder setPositiveButton(String text) {
            return setPositiveText(text);
        }

        public ConfirmDialogBuilder setNegativeButton(String text) {
            return setNegativeText(text);
        }

        public ConfirmDialogBuilder setPositiveButtonText(String text) {
            return setPositiveText(text);
        }

        public ConfirmDialogBuilder setNegativeButtonText(String text) {
            return setNegativeText(text);
        }

        public ConfirmDialogBuilder setCancelable2(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public ConfirmDialogBuilder setNegativeText(String text) {
            negativeText = text;
            return this;
        }

        public ConfirmDialogBuilder setPositiveText(String text) {
            positiveText = text;
            return this;
        }

        /**
         * Resolves the resource immediately using the builder's context; a later call to either
         * overload replaces the message.
         */
        public ConfirmDialogBuilder setMessage(int stringRes) {
            this.message = context.getResources().getString(stringRes);
            return this;
        }

        public ConfirmDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public ConfirmDialogBuilder setTitle(int stringRes) {
            this.title = context.getResources().getString(stringRes);
            return this;
        }

        public ConfirmDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ConfirmDialogBuilder setShowCloseButton(boolean showCloseButton) {
            this.showCloseButton = showCloseButton;
            return this;
        }
    }

}
