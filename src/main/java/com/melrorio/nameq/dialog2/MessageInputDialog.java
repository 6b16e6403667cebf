/*
 * Shows a modal dialog built from a DialogItem through data binding, optionally with an image and
 * a list, and records whether the user confirmed and what they typed. Constructing the dialog
 * shows it at once, which runs onCreate to inflate and bind the layout and to wire the buttons.
 * Confirm copies the input text when its field is visible, sets confirmed and dismisses. Cancel
 * only dismisses. The results stay in confirmed and text for the caller to read.
 */
package com.melrorio.nameq.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.databinding.FormInputBinding;
import com.melrorio.nameq.adapter2.AssoListAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class MessageInputDialog extends Dialog {
    /**
     * Assigned in onCreate, so it is unset until the dialog is first shown.
     */
    public FormInputBinding binding;
    private boolean confirmed;
    private final DialogItem item;
    private String text;

    public MessageInputDialog(Context context, DialogItem dialogItem) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(dialogItem, "item");
        // item and text must be set before show(), because the first show() runs onCreate, which
        // reads item.
        this.item = dialogItem;
        this.text = "";
        show();
    }

    public final boolean isConfirmed() {
        return this.confirmed;
    }

    public final String getText() {
        return this.text;
    }

    public final void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public final void setText(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.text = str;
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window features must be requested before content is set, so this call comes before
        // setContentView.
        requestWindowFeature(1);
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_customview, null, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "DataBindingUtil.inflate(\u2026_customview, null, false)");
        // The cast assumes dialog_customview is bound by FormInputBinding; any other binding class
        // makes it throw ClassCastException.
        FormInputBinding formInputBinding = (FormInputBinding) inflate;
        this.binding = formInputBinding;
        if (formInputBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewDataBinding");
        }
        // The layout's binding expressions read their values from the item.
        formInputBinding.setViewModel(this.item);
        FormInputBinding formInputBinding2 = this.binding;
        if (formInputBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewDataBinding");
        }
        setContentView(formInputBinding2.getRoot());
        ((TextView) findViewById(R.id.btn_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Dialog dialog = MessageInputDialog.this;
                int editLayoutId = R.id.edit_layout;
                View editLayoutView = (TextInputLayout) dialog.findViewById(editLayoutId);
                Intrinsics.checkExpressionValueIsNotNull(editLayoutView, "edit_layout");
                // The typed text is only taken when the input field is shown
                if (editLayoutView.getVisibility() == View.VISIBLE) {
                    MessageInputDialog inputDialog = MessageInputDialog.this;
                    TextInputLayout layout = (TextInputLayout) inputDialog.findViewById(editLayoutId);
                    Intrinsics.checkExpressionValueIsNotNull(layout, "edit_layout");
                    EditText editText = layout.getEditText();
                    inputDialog.setText(String.valueOf(editText != null ? editText.getText() : null));
                }
                // confirmed becomes true even when no text was taken. A confirm with the field
                // hidden therefore reports the earlier text, which starts out empty.
                MessageInputDialog.this.setConfirmed(true);
                MessageInputDialog.this.dismiss();
            }
        });
        // The image is loaded only when StringUtils.hasValue accepts the reference. Glide scales
        // it to fit inside iv_image and chooses its disk caching automatically.
        if (StringUtils.hasValue(this.item.getImage())) {
            Glide.with(getContext()).load(this.item.getImage()).fitCenter().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into((ImageView) findViewById(R.id.iv_image));
        }
        ArrayList items = this.item.getItems();
        // With a null list the RecyclerView gets no adapter and shows nothing; otherwise rows use
        // item_dialog_share.
        if (items != null) {
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.list_item);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "list_item");
            recyclerView.setAdapter(new AssoListAdapter(R.layout.item_dialog_share, items));
        }
        ((TextView) findViewById(R.id.btn_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Cancel leaves confirmed and text unchanged, so the caller sees no confirmation
                // unless one was set earlier.
                MessageInputDialog.this.dismiss();
            }
        });
    }
}
