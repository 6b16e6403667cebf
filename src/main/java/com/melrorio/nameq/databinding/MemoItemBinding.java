/*
 * Represents one memo row from item_memo. inflate produces the binding, whose public fields give
 * callers direct access to the two icons and to the title, body and date texts.
 */
package com.melrorio.nameq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melrorio.nameq.R;

/**
 * A memo row: two icons and the memo texts.
 */
public abstract class MemoItemBinding extends ViewDataBinding {
    public final ImageView imageLeft;
    public final ImageView imageRight;
    public final TextView titleText;
    public final TextView bodyText;
    public final TextView dateText;

    protected MemoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageLeft
            , ImageView imageRight
            , TextView titleText
            , TextView bodyText
            , TextView dateText
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.dateText = dateText;
    }

    public static MemoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast holds only while item_memo inflates to a MemoItemBinding subclass. With
        // attachToRoot false, root only supplies layout parameters.
        return (MemoItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_memo, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
