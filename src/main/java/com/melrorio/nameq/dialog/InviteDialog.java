/*
 * Offers a choice of invite channels and reports it to a DialogInterface.OnClickListener as a
 * number. Builder resolves four string resources into texts and builds through the private
 * constructor. onCreate binds the texts to the layout and makes this dialog the click listener of
 * four views. onClick turns the clicked view's id into which (btnSMS 1, btnKakao 2, btnNaver 3,
 * anything else 0), calls the listener if one is set, and always dismisses.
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
import com.melrorio.nameq.databinding.DetailTextBinding;

public class InviteDialog extends AppCompatDialog implements View.OnClickListener {

    private static final String TAG = InviteDialog.class.getSimpleName();

    private String thirdText, fourthText, firstText, secondText;
    private DialogInterface.OnClickListener clickListener;
    private DetailTextBinding binding;

    /**
     * Private, so instances come only from Builder.build.
     */
    private InviteDialog(Context context, String firstText, String secondText, String thirdText, String fourthText) {
        super(context);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    public void setOnItemClickListener(DialogInterface.OnClickListener onItemClickListener) {
        this.clickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {

        int which;
        switch (v.getId()) {
            case R.id.btnSMS:
                which = 1;
                break;
            case R.id.btnKakao:
                which = 2;
                break;
            case R.id.btnNaver:
                which = 3;
                break;
            default:
                // Any other view id reports 0.
                which = 0;
        }

        if (clickListener != null) {
            // Passes this dialog as the DialogInterface argument.
            clickListener.onClick(this, which);
        }

        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_invite, null, false);
        // The texts are crossed over: the binding's fourthText gets firstText, thirdText gets
        // secondText, firstText gets thirdText and secondText gets fourthText.
        binding.setFourthText(firstText);
        binding.setThirdText(secondText);
        binding.setFirstText(thirdText);
        binding.setSecondText(fourthText);

        // All four views share onClick; the number each one reports depends only on its id.
        binding.titleView.setOnClickListener(this);
        binding.thirdBlock.setOnClickListener(this);
        binding.firstBlock.setOnClickListener(this);
        binding.secondBlock.setOnClickListener(this);

        setContentView(binding.getRoot());
    }

    public static class Builder {

        private Context context;
        private String thirdText, fourthText, firstText, secondText;

        public Builder(Context context) {
            this.context = context;
        }

        public InviteDialog build() {
            InviteDialog dialog = new InviteDialog(context, firstText, secondText, thirdText, fourthText);
            return dialog;
        }

        /**
         * Each setter resolves its string resource at once with the builder's context; a text that
         * is never set stays null.
         */
        public InviteDialog.Builder setThirdText(int stringId) {
            thirdText = context.getResources().getString(stringId);
            return this;
        }

        public InviteDialog.Builder setFourthText(int stringId) {
            fourthText = context.getResources().getString(stringId);
            return this;
        }

        public InviteDialog.Builder setSecondText(int stringId) {
            secondText = context.getResources().getString(stringId);
            return this;
        }

        public InviteDialog.Builder setFirstText(int stringId) {
            firstText = context.getResources().getString(stringId);
            return this;
        }
    }
}
