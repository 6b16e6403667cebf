/*
 * Binds one FileCard into a list row and reports user actions back through two callbacks.
 * mListener receives clicks on the whole row, and mCallback receives DETAIL when the name is
 * tapped and DEL after a confirmed delete dialog. Both callbacks are given the holder's adapter
 * position at the time of the event, so the owner maps them back to its own list. The file type
 * decides behaviour: type 2 rows get no detail and no delete button, and type 1 rows pass their
 * file path into the delete dialog.
 */
package com.melrorio.nameq.v3.task;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.dialog2.DialogItem;
import com.melrorio.nameq.dialog2.MessageInputDialog;
import com.melrorio.nameq.adapter2.AssoListAdapter;
import com.melrorio.nameq.adapter2.BaseViewHolder;
import com.melrorio.nameq.v3.database.FileCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.android.extensions.LayoutContainer;

public final class AttachFileViewHolder extends BaseViewHolder implements View.OnClickListener, LayoutContainer {
    /**
     * Row click callback, called with the clicked view and the adapter position; it may be null.
     */
    private Function2<? super View, ? super Integer, Unit> mListener;
    /**
     * Action callback taking position, action and a string; it may be null and can be swapped
     * through setMCallback.
     */
    private Function3<? super Integer, ? super AssoListAdapter.Action, ? super String, Unit> mCallback;
    private final View view;

    public AttachFileViewHolder(View view, Function2<? super View, ? super Integer, Unit> mListener, Function3<? super Integer, ? super AssoListAdapter.Action, ? super String, Unit> mCallback) {
        super(view);
        this.view = view;
        this.mListener = mListener;
        this.mCallback = mCallback;
    }

    @Override
    public View getContainerView() {
        return this.view;
    }

    @Override
    public void init(Object item) {
        // The item must be a FileCard, otherwise the cast throws ClassCastException.
        FileCard fileCard = (FileCard) item;
        int id = R.id.tv_name;
        TextView tv_name = (TextView) getContainerView().findViewById(id);
        tv_name.setText(fileCard.getFilename());

        ((TextView) getContainerView().findViewById(id)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Tapping the name of a non-type-2 file reports DETAIL with an empty string.
                if (fileCard.getFiletype() != 2) {
                    Function3<Integer, AssoListAdapter.Action, String, Unit> mCallback = getMCallback();
                    if (mCallback != null) {
                        mCallback.invoke(getAdapterPosition(), AssoListAdapter.Action.DETAIL, "");
                    }
                }
            }
        });

        // Type 2 entries open no detail view and cannot be deleted
        if (fileCard.getFiletype() == 2) {
            ImageView bt_del = (ImageView) getContainerView().findViewById(R.id.bt_del);
            bt_del.setVisibility(View.GONE);
        } else {
            ((ImageView) getContainerView().findViewById(R.id.bt_del)).setVisibility(View.VISIBLE);
        }
        ((ImageView) getContainerView().findViewById(R.id.bt_del)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The dialog is built from the row view's context.
                Context context = (view.getContext());
                // Confirmation text built from the file name.
                String message = fileCard.getFilename() + "을 삭제하시겠습니까?";
                String content = "";
                // A type 1 file passes its path to the dialog as content and must have one,
                // otherwise a NullPointerException is thrown here. Other types pass an empty
                // string.
                if (fileCard.getFiletype() == 1) {
                    content = fileCard.getFilepath();
                    if (content == null) throw new NullPointerException();
                }
                DialogItem dialogItem = new DialogItem("첨부파일 삭제",message, null, "삭제", null, null, content, 52, null);
                MessageInputDialog dialog = new MessageInputDialog(context, dialogItem);
                dialog.show();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public final void onDismiss(DialogInterface dialogInterface) {
                        // DEL is reported only when the dialog was confirmed. Cancelling or
                        // dismissing it does nothing.
                        if (dialog.isConfirmed()) {
                            // Reads the callback at dismiss time, so a callback replaced while the
                            // dialog was open is the one used.
                            Function3<Integer, AssoListAdapter.Action, String, Unit> mCallback = getMCallback();
                            if (mCallback != null) {
                                mCallback.invoke(getAdapterPosition(), AssoListAdapter.Action.DEL, "");
                            }
                        }
                    }
                });
            }
        });
        // The name text view keeps its own listener, so taps on the name go to DETAIL and not to
        // mListener.
        view.setOnClickListener(this);
    }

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
     * The cast only narrows the wildcards and is unchecked. The stored function object is returned
     * as is.
     */
    public final Function3<Integer, AssoListAdapter.Action, String, Unit> getMCallback() {
        return (Function3<Integer, AssoListAdapter.Action, String, Unit>) mCallback;
    }

    public final View getView() {
        return view;
    }
}
