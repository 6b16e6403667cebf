/*
 * Binds either a Group or a GroupCompanyItem to a list row and shows its name or subject in
 * tv_group. For a Group in editing mode, delete and edit icons appear. Their dialogs report back
 * through a (position, Boolean, text) callback, where false means delete and true means rename
 * with the entered text. GroupCompanyItem rows always hide both icons. Row taps of either kind go
 * to the item-click function through onClick, and views are found through an id-keyed cache.
 */
package com.melrorio.nameq.holder;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.adapter2.BaseViewHolder;
import com.melrorio.nameq.dialog2.DialogItem;
import com.melrorio.nameq.dialog2.MessageInputDialog;
import com.melrorio.nameq.models.database.Group;
import com.melrorio.nameq.v2.item.GroupCompanyItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;
import kotlinx.android.extensions.LayoutContainer;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

public final class GroupEditingHolder extends BaseViewHolder implements View.OnClickListener ,LayoutContainer {
    private final View itemView;
    private Function2<? super View, ? super Integer, Unit> onItemClick;
    /**
     * The Boolean tells the two actions apart: false is delete with empty text, true is edit with
     * the dialog's text.
     */
    private Function3<? super Integer,? super Boolean,? super String,Unit> callback;
    /**
     * The log tag is set once in the constructor.
     */
    private String TAG;

    public GroupEditingHolder(@NotNull View view,Function2<? super View,? super Integer,Unit> onItemClick,Function3<? super Integer,? super Boolean,? super String, Unit> callback) {
        super(view);

        this.itemView = view;
        this.onItemClick = onItemClick;
        this.callback = callback;
        this.TAG ="GroupViewEditingHolder";
    }

    @NotNull
    public final View getView() {
        return this.itemView;
    }

    @Override
    public void init(@NotNull final Object poItem) {

        // Items of neither type leave the text and icon visibility from the previous bind
        // unchanged; only the row listener below is set.
        if(poItem instanceof Group) {

            final Group item = (Group) poItem;
            TextView tv_group = (TextView) _$_findCachedViewById(R.id.tv_group);
            tv_group.setText(item.name);
            ((ImageView)_$_findCachedViewById(R.id.group_btnDel)).setVisibility( item.isEditing ? View.VISIBLE : View.GONE);
            ((ImageView)_$_findCachedViewById(R.id.group_btnEdit)).setVisibility( item.isEditing ? View.VISIBLE : View.GONE);

            ((ImageView)_$_findCachedViewById(R.id.group_btnDel)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // delete button click

                    final Ref.IntRef position = new Ref.IntRef();
                    // The position is captured when the icon is tapped and held in the IntRef. The
                    // dismiss listener therefore reports this snapshot, not the holder's position
                    // when the dialog closes.
                    position.element = GroupEditingHolder.this.getAdapterPosition();
                    final Context context = GroupEditingHolder.this.getView().getContext();
                    // The group name followed by a fixed Korean confirmation question.
                    String message = item.name+"을 삭제하시겠습니까?";
                    final DialogItem dialogItem2 = new DialogItem("그룹 삭제", message, "", "삭제", null, null, null, 112, null);
                    final MessageInputDialog dialog2 = new MessageInputDialog(context, dialogItem2);

                    dialog2.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public final void onDismiss(DialogInterface it) {
                            // Only a confirmed dialog sends the delete event; other dismissals
                            // send nothing.
                            if (dialog2.isConfirmed()) {
                                Function3<Integer, Boolean, String, Unit> mCallback = GroupEditingHolder.this.getMCallback();
                                if (mCallback != null) {
                                    // false marks a delete, and the text argument is empty.
                                    mCallback.invoke(position.element, false, "");
                                }
                            }
                        }
                    });

                }
            });
            ((ImageView)_$_findCachedViewById(R.id.group_btnEdit)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // edit button click

                    final Ref.IntRef position = new Ref.IntRef();
                    // Same tap-time snapshot as the delete path.
                    position.element = GroupEditingHolder.this.getAdapterPosition();

                    // Logs the position at tap time. The second log on dismiss prints the live
                    // position so the two can be compared.
                    Log.d(GroupEditingHolder.this.getTAG(), "init: position=> " +  String.valueOf(GroupEditingHolder.this.getAdapterPosition()));

                    final Context context = GroupEditingHolder.this.getView().getContext();
                    String name = item.name;
                    // The current group name is passed as the dialog's message.
                    final DialogItem dialogItem3 = new DialogItem("그룹 수정", name, "그룹 수정", "수정", null, null, null, 112, null);
                    final MessageInputDialog dialog3 = new MessageInputDialog(context, dialogItem3);
                    dialog3.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public final void onDismiss(DialogInterface it) {
                            if (dialog3.isConfirmed()) {
                                Function3<Integer, Boolean, String, Unit> mCallback = GroupEditingHolder.this.getMCallback();
                                if (mCallback != null) {
                                    Log.d(GroupEditingHolder.this.getTAG(), "init: position2=> " +  String.valueOf(GroupEditingHolder.this.getAdapterPosition()));
                                    // TRUE marks an edit and carries the text read from the dialog
                                    // when it closes, together with the snapshot position.
                                    mCallback.invoke(position.element, Boolean.TRUE, dialog3.getText());
                                }
                            }
                        }
                    });
                }
            });
        } else if(poItem instanceof GroupCompanyItem) {

            final GroupCompanyItem item = (GroupCompanyItem) poItem;
            TextView tv_group = (TextView) _$_findCachedViewById(R.id.tv_group);
            // Company items are read-only here: both icons are hidden without looking at any
            // editing state.
            tv_group.setText(item.getOc_subject());

            ((ImageView)_$_findCachedViewById(R.id.group_btnDel)).setVisibility(View.GONE);
            ((ImageView)_$_findCachedViewById(R.id.group_btnEdit)).setVisibility(View.GONE);
        }

        // The holder handles row taps itself, and the listener is set again on every bind.
        this.itemView.setOnClickListener(this);

    }

    @Override
    public void onClick(@NotNull View v) {
        if(this.onItemClick != null) {
            this.onItemClick.invoke(v, this.getAdapterPosition());
        }

    }

    /**
     * Unchecked cast of the wildcard-typed field so the listeners can invoke it with Integer,
     * Boolean and String.
     */
    public final Function3<Integer,Boolean,String,Unit> getMCallback() {
        return (Function3<Integer,Boolean,String,Unit>) this.callback;
    }

    private HashMap _$_findViewCache;

    /**
     * Looks up each id in itemView once and caches it. A stored null is searched again on the next
     * call, because get returns null for it.
     */
    public View _$_findCachedViewById(int id) {
        if(this._$_findViewCache == null) {
            this._$_findViewCache = _$_findViewCache = new HashMap<>();
        }

        View view = (View)this._$_findViewCache.get(id);
        if(view == null) {
            View containerView = this.getContainerView();
            if(containerView == null) {
                return null;
            }

            view = containerView.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    public final String getTAG() {
        return this.TAG;
    }

    @Override
    public View getContainerView() {
        return this.itemView;
    }


}
