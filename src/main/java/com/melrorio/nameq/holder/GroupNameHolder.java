/*
 * Shows a Group's name or a GroupCompanyItem's subject in a single text view. Row taps are
 * forwarded to the optional item-click function with the tapped view and the adapter position. For
 * a Group, the text view is disabled while the group is being edited. For a company item, only the
 * text is set.
 */
package com.melrorio.nameq.holder;

import android.view.View;
import android.widget.TextView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.adapter2.BaseViewHolder;
import com.melrorio.nameq.models.database.Group;
import com.melrorio.nameq.v2.item.GroupCompanyItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.android.extensions.LayoutContainer;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

public final class GroupNameHolder extends BaseViewHolder implements View.OnClickListener, LayoutContainer {
    private final View itemView;
    /**
     * A null value means row taps are ignored.
     */
    private Function2<? super View, ? super Integer, Unit> onItemClick;


    public GroupNameHolder(@NotNull View view, Function2<? super View, ? super Integer, Unit> listener) {
        super(view);
        this.itemView = view;
        this.onItemClick = listener;
    }

    @Override
    public void init(@NotNull Object poItem) {


        if(poItem instanceof Group) {
            Group item = (Group)poItem;
            TextView tv_group = (TextView)this._$_findCachedViewById(R.id.tv_group);
            tv_group.setText(item.name);
            // The text view is disabled while editing: isEditing true gives setEnabled(false), and
            // false enables it again on rebind.
            tv_group.setEnabled(!item.isEditing);
        } else if(poItem instanceof GroupCompanyItem) {
            GroupCompanyItem item = (GroupCompanyItem)poItem;

            TextView tv_group = (TextView)this._$_findCachedViewById(R.id.tv_group);
            tv_group.setText(item.getOc_subject());

        }

        // Set on every bind, whatever the item type.
        this.itemView.setOnClickListener((View.OnClickListener)this);

    }

    @Override
    public void onClick(@NotNull View v) {

        if(this.onItemClick != null) {
            this.onItemClick.invoke(v, this.getAdapterPosition());
        }

    }

    private HashMap _$_findViewCache;

    /**
     * Caches views by id after the first findViewById on itemView, so a later call for the same id
     * returns the stored view.
     */
    public View _$_findCachedViewById(int id) {
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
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


    @Override
    public View getContainerView() {
        return this.itemView;
    }
}
