/*
 * Plain view binding over a LinearLayout root that finds a CardView and a title TextView by id and
 * throws if either is missing.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.melrorio.nameq.R;

public final class ReportCardBinding {
    private final LinearLayout rootView;
    public final CardView reportCard;
    public final TextView titleText;

    private ReportCardBinding(LinearLayout linearLayout, CardView cardView, TextView textView) {
        this.rootView = linearLayout;
        this.reportCard = cardView;
        this.titleText = textView;
    }

    /**
     * i tracks the id being searched, so the message names the first missing view; a missing
     * creportLayout is reported before the title is even looked up. The view passed in must itself
     * be the LinearLayout root.
     */
    public static ReportCardBinding bind(View view) {
        int i = R.id.creportLayout;
        CardView cardView = (CardView) view.findViewById(R.id.creportLayout);
        if (cardView != null) {
            i = R.id.newCustomerTitleTxt;
            TextView textView = (TextView) view.findViewById(R.id.newCustomerTitleTxt);
            if (textView != null) {
                return new ReportCardBinding((LinearLayout) view, cardView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
