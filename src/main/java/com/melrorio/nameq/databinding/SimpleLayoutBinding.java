/*
 * Wraps the LinearLayout root of a layout that has no child views with ids; bind checks the view
 * for null and casts it before storing it.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.LinearLayout;

import java.util.Objects;

public final class SimpleLayoutBinding {
    private final LinearLayout rootView;

    private SimpleLayoutBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    public static SimpleLayoutBinding bind(View view) {
        // A null view fails here with the message "rootView" before the cast; a view that is not a
        // LinearLayout throws ClassCastException on the next line.
        Objects.requireNonNull(view, "rootView");
        return new SimpleLayoutBinding((LinearLayout) view);
    }
}
