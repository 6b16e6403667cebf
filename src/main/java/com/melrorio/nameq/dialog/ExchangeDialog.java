/*
 * Shows a card image for an Alarm with two buttons whose labels depend on type. Type 1 uses
 * R.string.btn_accept and btn_reject; type 2 uses btn_done and btn_cancel and also sets a message
 * in phoneView. onCreate inflates the bound layout, wires the buttons to report BUTTON_POSITIVE or
 * BUTTON_NEGATIVE to the optional listener, then fills the views; any other type dismisses. Back
 * press and outside touch close it without a callback.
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
import com.melrorio.nameq.databinding.DetailBinding;
import com.melrorio.nameq.objects.api.Alarm;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ExchangeDialog extends AppCompatDialog {

    private static final String TAG = ExchangeDialog.class.getSimpleName();

    private Alarm alarm;
    private int type = 0;
    private DetailBinding binding;
    private DialogInterface.OnClickListener listener;

    public ExchangeDialog(Context context, Alarm alarm, int type) {
        super(context);
        this.alarm = alarm;
        this.type = type;
    }

    /**
     * Returns the first of vcardImage1, vcardImage2 and vcardImage3 that StringUtils.hasValue
     * accepts, checked in that order. When none qualifies, the empty string makes Glide's load
     * fail, and with no error drawable set the placeholder stays shown.
     */
    private String getCardImageUrl() {
        if (StringUtils.hasValue(alarm.vcardImage1))
            return alarm.vcardImage1;

        if (StringUtils.hasValue(alarm.vcardImage2))
            return alarm.vcardImage2;

        if (StringUtils.hasValue(alarm.vcardImage3))
            return alarm.vcardImage3;

        return "";
    }

    private void updateViews() {
        // DiskCacheStrategy.DATA keeps the original downloaded bytes on disk, so reopening for the
        // same URL decodes from cache instead of fetching again.
        Glide.with(binding.imageView.getContext())
                .load(getCardImageUrl())
                .placeholder(R.drawable.bg_name_card_template_10)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(binding.imageView);
        // Runs from onCreate after binding is assigned. For a type other than 1 or 2 the image
        // request has already been issued when dismiss runs.
        switch (type) {
            case 1: // Receiving Exchange request
                binding.secondButton.setText(R.string.btn_accept);
                binding.firstButton.setText(R.string.btn_reject);
                break;
            case 2: // Rejected Exchange request
                binding.secondButton.setText(R.string.btn_done);
                binding.firstButton.setText(R.string.btn_cancel);
                binding.phoneView.setText("명함교환 신청을 거부하셨습니다. 다시 교환 신청 하시겠습니까?");
                break;
            default:
                dismiss();
                break;
        }
    }

    public void onCancelClicked(View v) {
        dismiss();
    }

    /**
     * The second button (accept, or send again) reports BUTTON_POSITIVE and the first (reject, or
     * cancel) BUTTON_NEGATIVE to the listener; either closes the dialog.
     */
    private void onButtonClick(int which) {
        // A null listener is allowed; the dialog then just closes.
        if (listener != null) listener.onClick(this, which);
        dismiss();
    }

    public void setListener(DialogInterface.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.dialog_exchange, null, false);
        setContentView(binding.getRoot());
        // Exposes this dialog to the layout as its item variable, so layout expressions can reach
        // its public members.
        binding.setItem(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        binding.secondButton.setOnClickListener(v -> onButtonClick(DialogInterface.BUTTON_POSITIVE));
        binding.firstButton.setOnClickListener(v -> onButtonClick(DialogInterface.BUTTON_NEGATIVE));
        updateViews();
    }

}
