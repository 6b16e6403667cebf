/*
 * Holds the views of a title layout whose root is a linear layout. The views are found by id
 * lookup rather than by slot mapping. bind looks up the background image, a relative layout and a
 * title text view in that order, and builds the holder only if all three are found. Otherwise it
 * throws with the resource name of the first id not found.
 */
package com.melrorio.nameq.databinding;

import com.melrorio.nameq.R;

public final class CreportTitleBinding {
    public final android.widget.ImageView background;

    public final android.widget.RelativeLayout creportLayout;

    public final android.widget.TextView newCustomerTitle;

    private final android.widget.LinearLayout root;

    /**
     * Private, so bind is the only way to create an instance.
     */
    private CreportTitleBinding(android.widget.LinearLayout root
        , android.widget.ImageView background
        , android.widget.RelativeLayout creportLayout
        , android.widget.TextView newCustomerTitle
    ) {
        this.root = root;
        this.background = background;
        this.creportLayout = creportLayout;
        this.newCustomerTitle = newCustomerTitle;
    }

    public static CreportTitleBinding bind(android.view.View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        missingId: {
            android.widget.ImageView background = rootView.findViewById(R.id.bg);
            if (background == null) {
                id = R.id.bg;
                break missingId;
            }
            android.widget.RelativeLayout creportLayout = rootView.findViewById(R.id.creportLayout);
            if (creportLayout == null) {
                id = R.id.creportLayout;
                break missingId;
            }
            android.widget.TextView newCustomerTitle = rootView.findViewById(R.id.newCustomerTitleTxt);
            if (newCustomerTitle == null) {
                id = R.id.newCustomerTitleTxt;
                break missingId;
            }
            // The cast requires rootView to be a LinearLayout; any other view type throws
            // ClassCastException here.
            return new CreportTitleBinding((android.widget.LinearLayout) rootView, background, creportLayout, newCustomerTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
