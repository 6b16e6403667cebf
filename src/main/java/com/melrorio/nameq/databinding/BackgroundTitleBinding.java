/*
 * Plain view binding over a LinearLayout root that finds a background ImageView and a title
 * TextView by id and throws at once if either is absent.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrorio.nameq.R;

public final class BackgroundTitleBinding {
    public final ImageView backgroundImage;
    private final LinearLayout rootView;
    public final TextView titleText;

    private BackgroundTitleBinding(LinearLayout linearLayout, ImageView imageView, TextView textView) {
        this.rootView = linearLayout;
        this.backgroundImage = imageView;
        this.titleText = textView;
    }

    /**
     * i always holds the id being searched, so the exception names the first missing view: if bg
     * is found but the title is not, the message reports newCustomerTitleTxt. The view passed in
     * must itself be the LinearLayout root, or the cast fails.
     */
    public static BackgroundTitleBinding bind(View view) {
        int i = R.id.bg;
        ImageView imageView = (ImageView) view.findViewById(R.id.bg);
        if (imageView != null) {
            i = R.id.newCustomerTitleTxt;
            TextView textView = (TextView) view.findViewById(R.id.newCustomerTitleTxt);
            if (textView != null) {
                return new com.melrorio.nameq.databinding.BackgroundTitleBinding((LinearLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
