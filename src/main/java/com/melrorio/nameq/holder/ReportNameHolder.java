/*
 * Renders one report entry as a single line in tv_name, with the format chosen by the runtime type
 * of the bound item. Attendees and sharers appear as a name and a second field joined by a slash.
 * Wise entries appear as a numbered title. Row taps are forwarded with the tapped view and the
 * adapter position to the optional item-click function.
 */
package com.melrorio.nameq.holder;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.adapter2.BaseViewHolder;
import com.melrorio.nameq.util.debug.log.AppLog;
import com.melrorio.nameq.models.api.ReportDetail2;
import com.melrorio.nameq.objects.api.Wise;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.android.extensions.LayoutContainer;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

public final class ReportNameHolder extends BaseViewHolder implements LayoutContainer, View.OnClickListener {

    private final View itemView;
    private Function2<? super View,? super Integer,Unit> onItemClick;
    private Function1<? super Integer, Unit> callback;
    private String TAG;

    public ReportNameHolder(@NotNull View view,Function2<? super View,? super Integer,Unit> listener,Function1<? super Integer,Unit> callback) {
        super(view);
        this.itemView = view;
        this.onItemClick = listener;
        this.callback = callback;

        // The tag is the simple class name and is used by the debug logs in init.
        this.TAG =ReportNameHolder.class.getSimpleName();


    }

    @Override
    public void init(@NotNull Object item) {

        // Logs whether the item is a Wise before the type branches run.
        Log.d(this.TAG, "init: ReportNameViewHolder ->item is Wise? " + (item instanceof Wise));


        // An Attendee shows name and company joined by "/", so name X and company Y give "X/Y". A
        // null field shows as the text "null" through string concatenation.
        if(item instanceof ReportDetail2.Attendee) {
            TextView tv_name = (TextView)this._$_findCachedViewById(R.id.tv_name);
            String name = ((ReportDetail2.Attendee)item).name;
            String comp1 = "/";
            String position = ((ReportDetail2.Attendee)item).company;
            tv_name.setText(name + comp1 + position);
            AppLog.log("Attendee "+((ReportDetail2.Attendee) item).name);

        } else if(item instanceof ReportDetail2.Sharer) {
            TextView tv_name = (TextView)this._$_findCachedViewById(R.id.tv_name);
            String name = ((ReportDetail2.Sharer)item).name;
            String comp1 = "/";
            // A Sharer uses level instead of company as the second part.
            String position = ((ReportDetail2.Sharer)item).level;
            tv_name.setText(name + comp1 + position);
            AppLog.log("Sharer "+((ReportDetail2.Sharer) item).name);

        } else if(item instanceof Wise) {
            TextView tv_name = (TextView)this._$_findCachedViewById(R.id.tv_name);
            // Numbering is one-based from the holder's position: position 0 shows "1. " and
            // position 4 shows "5. ".
            int num = this.getPosition() + 1;
            String name = ((Wise)item).title;
            tv_name.setText(num + ". " + name);
            Log.d(this.TAG, "init: ReportNameViewHolder Wise " + ((Wise) item).title + " ");
        }


        // The holder handles row taps in onClick, and the listener is set again on every bind.
        this.itemView.setOnClickListener((View.OnClickListener)this);
    }


    @Override
    public void onClick(@NotNull View v) {
        // Forwards the tapped view and the current adapter position; with a null listener, taps
        // are ignored.
        if( onItemClick != null) {
            this.onItemClick.invoke(v, this.getAdapterPosition());
        }
    }

    private HashMap _$_findViewCache;

    /**
     * The same id-keyed view cache as the other holders, with ids boxed explicitly as Integer
     * keys. A stored null is searched again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if(this._$_findViewCache == null) {
            this._$_findViewCache = _$_findViewCache = new HashMap<>();
        }

        View view = (View)this._$_findViewCache.get(Integer.valueOf(id));
        if(view == null) {
            View containerView = this.getContainerView();
            if(containerView == null) {
                return null;
            }

            view = containerView.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }



    @Override
    public View getContainerView() {
        return this.itemView;

    }

}
