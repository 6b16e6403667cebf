/*
 * Binds a GroupCompanyItem to a list row: the subject goes into tv_group, and rows after the first
 * show delete and add-member controls only while the item is in editing mode. init runs on every
 * bind. It sets text and visibility through the id-keyed view cache, then wires the buttons.
 * Add-member taps and confirmed delete dialogs report (position, Action, text) through the
 * three-argument callback. Whole-row taps go to the two-argument item-click function through
 * onClick. Either function may be null, and then its events are dropped.
 */
package com.melrorio.nameq.holder;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.adapter2.AssoListAdapter;
import com.melrorio.nameq.adapter2.BaseViewHolder;
import com.melrorio.nameq.dialog2.DialogItem;
import com.melrorio.nameq.dialog2.MessageInputDialog;
import com.melrorio.nameq.v2.item.GroupCompanyItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.android.extensions.LayoutContainer;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

/**
 * Implements LayoutContainer so the view cache can use itemView as the root it searches.
 */
public final class GroupCompanyHolder extends BaseViewHolder implements View.OnClickListener,LayoutContainer {
    private final View itemView;
    /**
     * Receives the clicked view and the adapter position for taps on the whole row.
     */
    private Function2<? super View, ? super Integer, Unit> onItemClick;
    /**
     * Receives (adapter position, action, text) for button actions. The text is empty for
     * MEMBERADD and DEL and holds the dialog input for EDIT.
     */
    private Function3<? super Integer,? super AssoListAdapter.Action,? super String, Unit> callback;

    public GroupCompanyHolder(@NotNull View view,Function2<? super View,? super Integer,Unit> listener,Function3<? super Integer,? super AssoListAdapter.Action,? super String,Unit> callback) {
        super(view);
        itemView = view;
        this.onItemClick= listener;
        this.callback = callback;
    }


    @NotNull
    public final View getView() {
        return this.itemView;
    }

    @Override
    public void init(@NotNull final Object poItem) {

        // poItem must be a GroupCompanyItem; any other type makes this cast throw
        // ClassCastException.
        final GroupCompanyItem item = (GroupCompanyItem) poItem;
        TextView tv_group = (TextView) _$_findCachedViewById(R.id.tv_group);
        tv_group.setText(item.getOc_subject());

        // Position 0 never shows action buttons, whatever its editing flag. Positions above 0 show
        // delete and add-member only while isEditing is true, so any position of 0 or below falls
        // into the hide-all branch.
        if (getAdapterPosition() > 0) {
            ((ImageView)_$_findCachedViewById(R.id.btn_group_Del)).setVisibility(item.isEditing() ? View.VISIBLE : View.GONE);
            ((ImageView)_$_findCachedViewById(R.id.btn_add_member)).setVisibility(item.isEditing() ? View.VISIBLE : View.GONE);
            ((TextView)_$_findCachedViewById(R.id.tv_add_member)).setVisibility(item.isEditing() ? View.VISIBLE : View.GONE);
        } else {
            ((ImageView)_$_findCachedViewById(R.id.btn_group_Del)).setVisibility(View.GONE);
            ((ImageView)_$_findCachedViewById(R.id.btn_group_Edit)).setVisibility(View.GONE);
            ((ImageView)_$_findCachedViewById(R.id.btn_add_member)).setVisibility(View.GONE);
            ((TextView)_$_findCachedViewById(R.id.tv_add_member)).setVisibility(View.GONE);
        }

        // the edit button is always hidden
        ((ImageView)_$_findCachedViewById(R.id.btn_group_Edit)).setVisibility(View.GONE);

        ((ImageView)_$_findCachedViewById(R.id.btn_add_member)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The callback is fetched at tap time, so a null callback means the tap does
                // nothing.
                Function3<Integer, AssoListAdapter.Action, String, Unit> mCallback = GroupCompanyHolder.this.getMCallback();
                if (mCallback != null) {
                    // Add-member sends empty text and the position as it stands at the moment of
                    // the tap.
                    mCallback.invoke(GroupCompanyHolder.this.getAdapterPosition(), AssoListAdapter.Action.MEMBERADD, "");
                }
            }
        });
        ((TextView) _$_findCachedViewById(R.id.tv_add_member)).setOnClickListener(new View.OnClickListener() {
            // The text label sends the same MEMBERADD event as the icon, so either one can be
            // tapped.
            @Override
            public final void onClick(View view) {
                Function3<Integer, AssoListAdapter.Action, String, Unit> mCallback = GroupCompanyHolder.this.getMCallback();
                if (mCallback != null) {
                    mCallback.invoke(GroupCompanyHolder.this.getAdapterPosition(), AssoListAdapter.Action.MEMBERADD, "");
                }
            }
        });
        ((ImageView)_$_findCachedViewById(R.id.btn_group_Del)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Takes the dialog context from the row view, so the dialog uses the context of
                // whatever screen hosts the list.
                final Context context = GroupCompanyHolder.this.getView().getContext();
                // The message is the group subject followed by a fixed Korean confirmation
                // question.
                String message = item.getOc_subject()+"을 삭제하시겠습니까?";
                final DialogItem dialogItem2 = new DialogItem("그룹 삭제", message, null, "삭제", null, null, null, 116, null);
                final MessageInputDialog dialog2 = new MessageInputDialog(context, dialogItem2);

                // The result is decided on dismiss. Only a confirmed dialog triggers DEL, so
                // cancelling leaves the group untouched.
                dialog2.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public final void onDismiss(DialogInterface it) {
                        if (dialog2.isConfirmed()) {
                            Function3<Integer, AssoListAdapter.Action, String, Unit> mCallback = GroupCompanyHolder.this.getMCallback();
                            if (mCallback != null) {
                                // The position is read here, when the dialog closes, not when the
                                // delete icon was tapped.
                                mCallback.invoke(GroupCompanyHolder.this.getAdapterPosition(), AssoListAdapter.Action.DEL, "");
                            }
                        }
                    }
                });
            }
        });

        ((ImageView)_$_findCachedViewById(R.id.btn_group_Edit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                final Context context = GroupCompanyHolder.this.getView().getContext();
                // The current subject is passed as the dialog's message.
                String message = item.getOc_subject();
                final DialogItem dialogItem3 = new DialogItem("그룹 수정", message, "그룹 수정", "수정", null, null, null, 112, null);
                final MessageInputDialog dialog3 = new MessageInputDialog(context, dialogItem3);
                dialog3.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public final void onDismiss(DialogInterface it) {
                        if (dialog3.isConfirmed()) {
                            Function3<Integer, AssoListAdapter.Action, String, Unit> mCallback = GroupCompanyHolder.this.getMCallback();
                            if (mCallback != null) {
                                // EDIT carries the dialog's text. Because the edit icon is always
                                // set GONE above, this listener only matters if that visibility
                                // rule changes.
                                mCallback.invoke(GroupCompanyHolder.this.getAdapterPosition(), AssoListAdapter.Action.EDIT, dialog3.getText());
                            }
                        }
                    }
                });
            }
        });

        // The listener is registered again on every bind, and the holder's own onClick handles row
        // taps.
        this.itemView.setOnClickListener((View.OnClickListener)this);
    }

    @Override
    public void onClick(@NotNull View v) {
        // Forwards the tap with the current adapter position; with a null listener, row taps are
        // ignored.
        if (this.onItemClick != null) {
            this.onItemClick.invoke(v, getAdapterPosition());
        }

    }

    /**
     * Casts the wildcard-typed field to concrete type arguments so callers can invoke it with
     * Integer, Action and String. The cast is unchecked.
     */
    public final Function3<Integer,AssoListAdapter.Action,String,Unit> getMCallback() {
        return (Function3<Integer,AssoListAdapter.Action,String,Unit>) this.callback;
    }

    /**
     * A lazily created map from view id to View, private to this holder.
     */
    private HashMap _$_findViewCache;

    /**
     * Returns the view for an id, searching itemView on first use. For example, the first call
     * with R.id.tv_group runs findViewById and stores the result, and later binds of the same
     * holder get the stored view. A failed lookup stores null, and because get then returns null,
     * the next call searches again.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = _$_findViewCache = new HashMap<>();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            View containerView = this.getContainerView();
            if (containerView == null) {
                return null;
            }

            view = containerView.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }



    /**
     * Supplies itemView as the root that the view cache searches.
     */
    @Override
    public View getContainerView() {
        return this.itemView;
    }




}
