/*
 * Wraps a view that must be a LinearLayout as the root of a binding with no child views: bind
 * throws NullPointerException naming rootView on null and ClassCastException for any other view
 * type.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class LinearRootBinding2  {
    @NonNull
    private final LinearLayout rootView;

    private LinearRootBinding2(@NonNull LinearLayout rootView
    ) {
        this.rootView = rootView;
    }

    @NonNull
    public static LinearRootBinding2 bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }


        return new LinearRootBinding2((LinearLayout) rootView
        );
    }
}
