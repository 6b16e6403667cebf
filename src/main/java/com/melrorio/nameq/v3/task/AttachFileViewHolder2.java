/*
 * Binds a plain attachment name string into a list row and sends row clicks to mListener along
 * with the current adapter position. It keeps the same constructor and callback shape as
 * AttachFileViewHolder, so both can be created by the same owner.
 */
package com.melrorio.nameq.v3.task;

import android.view.View;
import android.widget.TextView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.adapter2.AssoListAdapter;
import com.melrorio.nameq.adapter2.BaseViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.android.extensions.LayoutContainer;

public final class AttachFileViewHolder2 extends BaseViewHolder implements View.OnClickListener, LayoutContainer {
    private Function2<? super View, ? super Integer, Unit> mListener;
    private Function3<? super Integer, ? super AssoListAdapter.Action, ? super String, Unit> mCallback;
    private final View view;

    public AttachFileViewHolder2(View view, Function2<? super View, ? super Integer, Unit> mListener, Function3<? super Integer, ? super AssoListAdapter.Action, ? super String, Unit> mCallback) {
        super(view);
        this.view = view;
        this.mListener = mListener;
        this.mCallback = mCallback;
    }

    @Override
    public View getContainerView() {
        return this.view;
    }

    /**
     * The item must be a String, otherwise the cast throws ClassCastException.
     */
    @Override
    public void init(Object item) {
        String attach = (String) item;
        // When the string has no value, tvAttached is left as it was, so a reused row keeps
        // whatever text it showed before.
        if (StringUtils.hasValue(attach)) {
            TextView tvAttached = (TextView) getContainerView().findViewById(R.id.tvAttached);
            tvAttached.setText(attach);
        }

        // The click listener is set on every bind, replacing any earlier one.
        view.setOnClickListener(this);
    }

    /**
     * A null mListener makes row clicks do nothing.
     */
    @Override
    public void onClick(View v) {
        Function2<? super View, ? super Integer, Unit> listener = this.mListener;
        if (listener != null) {
            listener.invoke(v, getAdapterPosition());
        }
    }

    public final void setMCallback(Function3<? super Integer, ? super AssoListAdapter.Action, ? super String, Unit> mCallback) {
        this.mCallback = mCallback;
    }

    /**
     * The cast only narrows the wildcards and is unchecked.
     */
    public final Function3<Integer, AssoListAdapter.Action, String, Unit> getMCallback() {
        return (Function3<Integer, AssoListAdapter.Action, String, Unit>) mCallback;
    }

    public final View getView() {
        return view;
    }
}
