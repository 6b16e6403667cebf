/*
 * Binds a header layout by finding its children with findViewById, outside the data binding
 * machinery. It fails at once with the resource name of the first child it cannot find.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrorio.nameq.R;

public final class HeaderBinding {
    private final FrameLayout rootView;
    public final ImageView btnBack;
    public final FrameLayout container;
    public final TextView subBtn;
    public final TextView tvTitle;
    private HeaderBinding(FrameLayout rootView
            , android.widget.ImageView btnBack
            , android.widget.FrameLayout container
            , android.widget.TextView subBtn
            , android.widget.TextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.container = container;
        this.subBtn = subBtn;
        this.tvTitle = tvTitle;
    }

    public static HeaderBinding bind(View rootView) {
        int id;
        // Each lookup sets id before testing the result, so breaking out of this block leaves id
        // naming the missing view for the error below. Example: if btn_back and subBtn exist but
        // tvTitle does not, id is R.id.tvTitle when the exception is built.
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            // The root itself serves as the container, so rootView must be a FrameLayout or this
            // cast throws ClassCastException.
            FrameLayout container = (FrameLayout) rootView;

            id = R.id.subBtn;
            TextView subBtn = rootView.findViewById(id);
            if (subBtn == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new HeaderBinding((FrameLayout) rootView, btnBack, container, subBtn, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
