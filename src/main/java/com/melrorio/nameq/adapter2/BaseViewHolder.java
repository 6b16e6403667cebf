/*
 * Abstract RecyclerView holder that rejects a null item view and leaves binding a data object to
 * subclasses through init.
 */
package com.melrorio.nameq.adapter2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder{
    public BaseViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }

    public abstract void init(Object data);
}
