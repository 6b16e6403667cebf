/*
 * Holds typed references to the six views of the report reply list item and inflates
 * R.layout.item_report_reply; no variables are declared, so the class gives direct view access
 * only.
 */
package com.melrorio.nameq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

public abstract class ItemReportReplyBinding extends ViewDataBinding {

    public final ImageView avatarImage;
    public final LinearLayout container;
    public final TextView nameText;
    public final TextView contentText;
    public final TextView dateText;
    public final TextView writerText;

    /**
     * Keeps the views a subclass resolved; _localFieldCount passes through to ViewDataBinding
     * unchanged.
     */
    protected ItemReportReplyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatarImage
        , LinearLayout container
        , TextView nameText
        , TextView contentText
        , TextView dateText
        , TextView writerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.container = container;
        this.nameText = nameText;
        this.contentText = contentText;
        this.dateText = dateText;
        this.writerText = writerText;
    }
    public static ItemReportReplyBinding inflate(LayoutInflater inflater, ViewGroup root
        , boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemReportReplyBinding inflate(LayoutInflater inflater, ViewGroup root
        , boolean attachToRoot, Object component) {
        // attachToRoot works as in LayoutInflater.inflate; the cast relies on the binding class
        // registered for this layout.
        return (ItemReportReplyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_report_reply, root, attachToRoot, component);
    }
}
