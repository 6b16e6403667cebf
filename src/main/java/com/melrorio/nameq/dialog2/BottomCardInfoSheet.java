/*
 * Shows a bottom sheet with a header text from the constructor and option rows that report a
 * choice to a caller-supplied callback as an integer code. The caller creates the sheet, sets the
 * callback and shows it. onCreateView inflates the layout, and onViewCreated fills the header and
 * wires click handlers to views fetched through a per-instance cache. The close icon and the
 * cancel row dismiss the sheet, while the option rows leave dismissal to the callback.
 * onDestroyView empties the cache, so a recreated view hierarchy is looked up afresh.
 */
package com.melrorio.nameq.dialog2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrorio.nameq.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.HashMap;

public final class BottomCardInfoSheet extends BottomSheetDialogFragment {
    /**
     * Null until setCallback runs. The option handlers read it at click time, so a callback set
     * after the sheet is shown still gets later clicks, and clicks made before any callback is set
     * do nothing.
     */
    private Function1<? super Integer, Unit> callback;
    private final String title;
    private HashMap viewCache;

    public BottomCardInfoSheet(String str) {
        Intrinsics.checkParameterIsNotNull(str, "title");
        this.title = str;
    }

    /**
     * Lets the anonymous click listeners read the current callback, which is null while none has
     * been set.
     */
    public static final Function1 access$getCallback$p(BottomCardInfoSheet bottomCardInfoSheet) {
        return bottomCardInfoSheet.callback;
    }

    public final void setCallback(Function1<? super Integer, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        this.callback = callback;
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the view for id from the cache, or finds it under getView() and stores it. It
     * returns null without caching while the fragment has no view, that is, before onCreateView or
     * after the view is destroyed. A search that finds nothing stores null, and because a null hit
     * counts as a miss, the next call searches again.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        View view2;
        if (view == null) {
            view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.bottom_card_info2, viewGroup, false);
    }

    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // Runs after onCreateView has returned, so getView() is the inflated layout and the cache
        // can resolve ids. The check throws if tv_bottom is absent.
        TextView textView = (TextView) _$_findCachedViewById(R.id.tv_bottom);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tv_bottom");
        textView.setText(this.title);
        ((ImageView) _$_findCachedViewById(R.id.iv_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BottomCardInfoSheet.this.dismiss();
            }
        });
        ((LinearLayout) _$_findCachedViewById(R.id.btn_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BottomCardInfoSheet.this.dismiss();
            }
        });
        ((LinearLayout) _$_findCachedViewById(R.id.layout_sms)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The option rows send fixed codes: this row sends 1, the next 2 and the last 3.
                // The sheet stays open unless the callback dismisses it.
                Function1 listener = BottomCardInfoSheet.access$getCallback$p(BottomCardInfoSheet.this);
                if (listener != null) {
                    listener.invoke(1);
                }
            }
        });
        ((LinearLayout) _$_findCachedViewById(R.id.layout_kakao)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Function1 listener = BottomCardInfoSheet.access$getCallback$p(BottomCardInfoSheet.this);
                if (listener != null) {
                    listener.invoke(2);
                }
            }
        });
        ((LinearLayout) _$_findCachedViewById(R.id.layout_band)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Function1 listener = BottomCardInfoSheet.access$getCallback$p(BottomCardInfoSheet.this);
                if (listener != null) {
                    listener.invoke(3);
                }
            }
        });
    }
}
