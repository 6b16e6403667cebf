/*
 * Holds direct references to the views of a share card layout: a name TextView, a cancel image and
 * six LinearLayout actions. The static bind method finds each child by id under the given root and
 * builds the holder only when every lookup succeeds. Otherwise it throws a NullPointerException
 * that names the first id it could not find.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrorio.nameq.R;

public final class ShareCardBinding {
    public final LinearLayout btnAddPhone;
    public final LinearLayout btnBand;
    public final LinearLayout btnDelete;
    public final ImageView btnImageCancel;
    public final LinearLayout btnKakao;
    public final LinearLayout btnShare;
    public final LinearLayout btnSmsSend;
    /**
     * The same view as rootLayout; it is kept private and exposed through no method here.
     */
    private final LinearLayout rootView;
    public final LinearLayout rootLayout;

    public final TextView textName;

    private ShareCardBinding(LinearLayout rootView, LinearLayout rootLayout, LinearLayout btnAddPhone, LinearLayout btnBand, LinearLayout btnDelete, ImageView btnImageCancel, LinearLayout btnKakao, LinearLayout btnShare, LinearLayout btnSmsSend, TextView textName) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.btnAddPhone = btnAddPhone;
        this.btnBand = btnBand;
        this.btnDelete = btnDelete;
        this.btnImageCancel = btnImageCancel;
        this.btnKakao = btnKakao;
        this.btnShare = btnShare;
        this.btnSmsSend = btnSmsSend;
        this.textName = textName;
    }

    public static ShareCardBinding bind(View view) {
        // The root must be a LinearLayout or this cast throws ClassCastException before any
        // lookup.
        LinearLayout rootLayout = (LinearLayout) view;
        // id always holds the id being looked up, so when a lookup fails the exception names the
        // view that is missing.
        int id = R.id.btn_add_phone;
        LinearLayout btnAddPhone = (LinearLayout) view.findViewById(R.id.btn_add_phone);
        if (btnAddPhone != null) {
            // Each lookup runs only if the previous one found its view, so the order of these
            // lookups decides which missing view is reported first.
            id = R.id.btn_band;
            LinearLayout btnBand = (LinearLayout) view.findViewById(R.id.btn_band);
            if (btnBand != null) {
                id = R.id.btn_del;
                LinearLayout btnDelete = (LinearLayout) view.findViewById(R.id.btn_del);
                if (btnDelete != null) {
                    id = R.id.btn_img_cancel;
                    ImageView btnImageCancel = (ImageView) view.findViewById(R.id.btn_img_cancel);
                    if (btnImageCancel != null) {
                        id = R.id.btn_kakao;
                        LinearLayout btnKakao = (LinearLayout) view.findViewById(R.id.btn_kakao);
                        if (btnKakao != null) {
                            id = R.id.btn_share;
                            LinearLayout btnShare = (LinearLayout) view.findViewById(R.id.btn_share);
                            if (btnShare != null) {
                                id = R.id.btn_sms_send;
                                LinearLayout btnSmsSend = (LinearLayout) view.findViewById(R.id.btn_sms_send);
                                if (btnSmsSend != null) {
                                    id = R.id.tv_name;
                                    TextView textName = (TextView) view.findViewById(R.id.tv_name);
                                    if (textName != null) {
                                        // The root view is passed twice, as rootView and as
                                        // rootLayout.
                                        return new ShareCardBinding((LinearLayout) view, rootLayout, btnAddPhone, btnBand, btnDelete, btnImageCancel, btnKakao, btnShare, btnSmsSend, textName);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; for example, if btn_add_phone and btn_band are
        // found but btn_del is not, id is R.id.btn_del and the message gives that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
