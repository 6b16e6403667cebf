/*
 * Shows a modal share-request dialog bound to a DialogItemShareRequest, with an optional image and
 * item list, and captures an e-mail address on confirm. Constructing it calls show(), which runs
 * onCreate to inflate the layout, bind the request and attach the button handlers. Confirm stores
 * the etMail text into email, marks the dialog confirmed and dismisses it. Cancel only dismisses,
 * so email stays empty and confirmed stays false unless they were set through the setters.
 */
package com.melrorio.nameq.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.databinding.InputBinding;
import com.melrorio.nameq.adapter2.AssoListAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ShareRequestDialog extends Dialog {
    public InputBinding binding;
    private boolean confirmed;
    private String defaultText;
    private String email;
    private final DialogItemShareRequest item;

    public ShareRequestDialog(Context context, DialogItemShareRequest dialogItemShareRequest) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(dialogItemShareRequest, "item");
        // The request is stored before show(), since the first show() runs onCreate, which binds
        // and reads it.
        this.item = dialogItemShareRequest;
        this.defaultText = "";
        this.email = "";
        show();
    }

    public final boolean isConfirmed() {
        return this.confirmed;
    }

    public final String getEmail() {
        return this.email;
    }

    public final void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public final void setEmail(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.email = str;
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must precede setContentView, because window features cannot be requested after content
        // is added.
        requestWindowFeature(1);
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_custom_share_request, null, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "DataBindingUtil.inflate(\u2026are_request, null, false)");
        InputBinding inputBinding = (InputBinding) inflate;
        this.binding = inputBinding;
        if (inputBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewDataBinding");
        }
        // The layout's binding expressions read the request through this view model.
        inputBinding.setViewModel(this.item);
        InputBinding inputBinding2 = this.binding;
        if (inputBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewDataBinding");
        }
        setContentView(inputBinding2.getRoot());
        ((TextView) findViewById(R.id.btn_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ShareRequestDialog requestDialog = ShareRequestDialog.this;
                // Unlike the input dialog, the mail field is read without a visibility check, and
                // its current text replaces email.
                TextInputEditText mailField = (TextInputEditText) requestDialog.findViewById(R.id.etMail);
                Intrinsics.checkExpressionValueIsNotNull(mailField, "etMail");
                requestDialog.setEmail(String.valueOf(mailField.getText()));
                ShareRequestDialog.this.setConfirmed(true);
                ShareRequestDialog.this.dismiss();
            }
        });
        // Loads the image only when StringUtils.hasValue accepts the reference, scaled by Glide to
        // fit inside iv_image.
        if (StringUtils.hasValue(this.item.getImage())) {
            Glide.with(getContext()).load(this.item.getImage()).fitCenter().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into((ImageView) findViewById(R.id.iv_image));
        }
        ArrayList items = this.item.getItems();
        // A null list leaves the RecyclerView without an adapter; otherwise rows use
        // item_dialog_share2.
        if (items != null) {
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.list_item);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "list_item");
            recyclerView.setAdapter(new AssoListAdapter(R.layout.item_dialog_share2, items));
        }
        ((TextView) findViewById(R.id.btn_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ShareRequestDialog.this.dismiss();
            }
        });
    }
}
