/*
 * Handles the buttons of the company-detail confirmation dialog. Cancel calls the activity's back
 * handling, which steps the web view back or closes the screen. Confirm reveals the hidden web
 * view and sends the setcount request with the same headers and params as the count check. The
 * request runs on the io scheduler, and its reply is delivered on the main thread to
 * SetCountCallback.
 */
package com.melrorio.nameq.activities.enterprise;

import android.content.DialogInterface;
import android.view.View;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class DetailConfirmListener implements DialogInterface.OnClickListener{
    final CompanyCountCallback callback;

    DetailConfirmListener(CompanyCountCallback countCallback){
        callback = countCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        switch (i) {
            case DialogInterface.BUTTON_NEGATIVE:       // 취소
                callback.activity.onBackPressed();
                break;
            case DialogInterface.BUTTON_POSITIVE:       // 확인
                callback.activity.binding.webView.setVisibility(View.VISIBLE);
                callback.activity.apiClient.getJson("company/service/setcount", callback.headers, callback.params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .singleOrError().subscribe(new SetCountCallback(this));
                break;
        }
    }
}
