/*
 * Presents a bottom sheet of share and list actions under a title from the constructor, and turns
 * each row tap into a ShareTarget value handed to a caller-supplied callback. The caller creates
 * the sheet, registers the callback and shows it. onCreateView inflates the layout, and
 * onViewCreated sets the title and attaches listeners to views fetched through a lazily built
 * id-to-view cache. Only the close icon dismisses the sheet here; action rows leave that to the
 * callback. onDestroyView clears the cache so views from a destroyed hierarchy are not handed out
 * after the view is recreated.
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

public final class BottomShareSheet extends BottomSheetDialogFragment {
    /**
     * Holds the caller's handler. It is null until setCallback runs and is read on every tap, so
     * taps made before it is registered do nothing.
     */
    private Function1<? super ShareTarget, Unit> callback;
    private final String title;
    private HashMap viewCache;

    /**
     * The callback receives one of these constants, so it can tell rows apart without knowing
     * layout ids.
     */
    public enum ShareTarget {
        SMS,
        KAKAO,
        BAND,
        SHARE,
        JOIN,
        ADD,
        DEL
    }

    public BottomShareSheet(String str) {
        Intrinsics.checkParameterIsNotNull(str, "title");
        this.title = str;
    }

    /**
     * Gives the anonymous listeners the current callback, which may still be null.
     */
    public static final Function1 access$getCallback$p(BottomShareSheet bottomShareSheet) {
        return bottomShareSheet.callback;
    }

    public final void setCallback(Function1<? super ShareTarget, Unit> callback) {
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
     * Creates the cache on first use and answers repeated ids from it. On a miss it searches under
     * getView() and records the result. With no fragment view it returns null without caching, and
     * a stored null from a failed search is retried on the next call.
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
        return layoutInflater.inflate(R.layout.bottom_card_info, viewGroup, false);
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super.onDestroyView drops references to the old views, so if the view is
        // created again, every lookup goes to the new hierarchy.
        _$_clearFindViewByIdCache();
    }

    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // Runs after onCreateView, so getView() is the inflated layout and ids can be resolved.
        // The following check throws if the layout has no tv_name view.
        TextView textView = (TextView) _$_findCachedViewById(R.id.tv_name);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tv_name");
        textView.setText(this.title);
        ((ImageView) _$_findCachedViewById(R.id.iv_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BottomShareSheet.this.dismiss();
            }
        });
        ((LinearLayout) _$_findCachedViewById(R.id.layout_sms)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Each action row fetches the callback at tap time and passes its own constant,
                // here SMS. With no callback the tap is ignored and the sheet stays open.
                Function1 listener = BottomShareSheet.access$getCallback$p(BottomShareSheet.this);
                if (listener != null) {
                    listener.invoke(ShareTarget.SMS);
                }
            }
        });
        ((LinearLayout) _$_findCachedViewById(R.id.layout_kakao)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Function1 listener = BottomShareSheet.access$getCallback$p(BottomShareSheet.this);
                if (listener != null) {
                    listener.invoke(ShareTarget.KAKAO);
                }
            }
        });
        ((LinearLayout) _$_findCachedViewById(R.id.layout_band)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Function1 listener = BottomShareSheet.access$getCallback$p(BottomShareSheet.this);
                if (listener != null) {
                    listener.invoke(ShareTarget.BAND);
                }
            }
        });
        ((LinearLayout) _$_findCachedViewById(R.id.layout_share)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Function1 listener = BottomShareSheet.access$getCallback$p(BottomShareSheet.this);
                if (listener != null) {
                    listener.invoke(ShareTarget.SHARE);
                }
            }
        });
        ((LinearLayout) _$_findCachedViewById(R.id.layout_add)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Function1 listener = BottomShareSheet.access$getCallback$p(BottomShareSheet.this);
                if (listener != null) {
                    listener.invoke(ShareTarget.ADD);
                }
            }
        });
        ((LinearLayout) _$_findCachedViewById(R.id.layout_del)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Function1 listener = BottomShareSheet.access$getCallback$p(BottomShareSheet.this);
                if (listener != null) {
                    listener.invoke(ShareTarget.DEL);
                }
            }
        });
    }
}
