/*
 * Holds the activity_notice_detail views as final fields, set once by the constructor: a header, a
 * content layout, a web view and the texts that NoticeDetailActivity fills. A protected activity
 * slot is filled by subclasses through setActivity. The pairing of views to fields is positional,
 * so a subclass must pass its mapped views in this constructor's parameter order.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.activities.main.views.NoticeDetailActivity;
import com.melrorio.nameq.objects.DefaultHeader;

/**
 * Binding of activity_notice_detail. Fields are named as NoticeDetailActivity reads them, each
 * at the slot of the id that shows what it holds (tagText is tvContentTitle, summaryText
 * tvContentDate, linkText tvContentText, dateText the first attachment, titleText btn_cancel).
 */
public abstract class NoticeDetailBinding2 extends ViewDataBinding {
    public final TextView titleText;
    public final DefaultHeader headerView;
    public final LinearLayout contentLayout;
    public final TextView dateText;
    public final TextView attachedText2;
    public final TextView attachedText3;
    public final TextView summaryText;
    public final TextView linkText;
    public final TextView tagText;
    public final WebView webView;
    /**
     * Holds the activity passed to setActivity; it stays null until a subclass implementation
     * stores one.
     */
    protected NoticeDetailActivity mActivity;

    protected NoticeDetailBinding2(Object bindingComponent, View root, int localFieldCount,
            TextView titleText, DefaultHeader headerView, LinearLayout contentLayout,
            TextView dateText, TextView attachedText2, TextView attachedText3,
            TextView summaryText, TextView linkText, TextView tagText, WebView webView) {
        // The base class records the binding component, the root and the count of observed local
        // fields before the view references are stored.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.headerView = headerView;
        this.contentLayout = contentLayout;
        this.dateText = dateText;
        this.attachedText2 = attachedText2;
        this.attachedText3 = attachedText3;
        this.summaryText = summaryText;
        this.linkText = linkText;
        this.tagText = tagText;
        this.webView = webView;
    }

    /**
     * Subclasses decide whether a new activity triggers a rebind.
     */
    public abstract void setActivity(NoticeDetailActivity activity);
}
