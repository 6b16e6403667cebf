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
import com.bumptech.glide.i_2;
import com.google.android.material.textfield.TextInputEditText;

import g.b0.d.j_2;

import java.util.ArrayList;

/**
 * Dialog bound to a DialogItemShareRequest that collects an email address. Like
 * MessageInputDialog, it shows itself from the constructor and reports through isConfirmed() and
 * getEmail() after dismissal.
 */
public final class ShareRequestDialog extends Dialog {
    public InputBinding binding;
    private boolean confirmed;
    private String defaultText;
    private String email;
    private final DialogItemShareRequest item;

    public ShareRequestDialog(Context context, DialogItemShareRequest dialogItemShareRequest) {
        super(context);
        j_2.f(context, "context");
        j_2.f(dialogItemShareRequest, "item");
        // Assigned before show(), because show() runs onCreate, which binds item and reads its
        // image and items.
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
        j_2.f(str, "<set-?>");
        this.email = str;
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(1);
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_custom_share_request, null, false);
        j_2.b(inflate, "DataBindingUtil.inflate(\u2026are_request, null, false)");
        InputBinding inputBinding = (InputBinding) inflate;
        this.binding = inputBinding;
        if (inputBinding == null) {
            j_2.t("viewDataBinding");
        }
        inputBinding.setViewModel(this.item);
        InputBinding inputBinding2 = this.binding;
        if (inputBinding2 == null) {
            j_2.t("viewDataBinding");
        }
        setContentView(inputBinding2.r());
        ((TextView) findViewById(R.id.btn_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ShareRequestDialog requestDialog = ShareRequestDialog.this;
                // Unlike MessageInputDialog there is no visibility check here: the etMail contents
                // are always taken on confirm, even when empty.
                TextInputEditText mailField = (TextInputEditText) requestDialog.findViewById(R.id.etMail);
                j_2.b(mailField, "etMail");
                requestDialog.setEmail(String.valueOf(mailField.getText()));
                // Set before dismiss() so dismiss listeners see it. The cancel button leaves
                // confirmed false and email as "".
                ShareRequestDialog.this.setConfirmed(true);
                ShareRequestDialog.this.dismiss();
            }
        });
        if (StringUtils.hasValue(this.item.getImage())) {
            ((i_2) ((i_2) com.bumptech.glide.b_2.u(getContext()).u(this.item.getImage()).o()).k(com.bumptech.glide.load.o.j_2.e))
                    .E0((ImageView) findViewById(R.id.iv_image));
        }
        // A null item list leaves the RecyclerView without an adapter. Rows here use
        // item_dialog_share2 rather than item_dialog_share.
        ArrayList items = this.item.getItems();
        if (items != null) {
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.list_item);
            j_2.b(recyclerView, "list_item");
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
