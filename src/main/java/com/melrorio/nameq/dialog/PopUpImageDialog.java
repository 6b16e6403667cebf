/*
 * Shows one drawable resource in a dialog that closes on the back key or a touch outside it. The
 * protected constructor stores the image id, and onCreate applies it after the layout is inflated.
 */
package com.melrorio.nameq.dialog;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import com.melrorio.nameq.R;
import com.melrorio.nameq.databinding.AvatarBinding;

public class PopUpImageDialog extends AppCompatDialog {

    private Activity activity;
    private int imageResId;
    private AvatarBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_pop_up_image, null, false);
        // Requires the Activity to implement LifecycleOwner, or the cast throws
        // ClassCastException.
        binding.setLifecycleOwner((LifecycleOwner)activity);
        binding.setItem(this);
        setContentView(binding.getRoot());
        binding.imageView.setImageResource(imageResId);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    protected PopUpImageDialog(Activity activity, int imageResId) {
        super(activity);
        this.activity = activity;
        this.imageResId = imageResId;
    }

}
