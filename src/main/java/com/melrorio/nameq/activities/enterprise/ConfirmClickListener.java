/*
 * Handles the buttons of the dialog that shows the current lookup count. The positive button
 * reveals the hidden web view and calls the setcount endpoint with the same headers and params the
 * count request used, passing the reply to SetCountCallback. The negative button goes back through
 * the activity's onBackPressed.
 */
package com.melrorio.nameq.activities.enterprise;

import android.content.DialogInterface;
import android.view.View;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final ServiceCountCallback callback;

    ConfirmClickListener(ServiceCountCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Any button code other than positive or negative does nothing.
        switch (i) {
            case DialogInterface.BUTTON_POSITIVE:
                callback.activity.binding.webView.setVisibility(View.VISIBLE);
                callback.activity.apiService.getJson("company/service/setcount", callback.headers, callback.params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .singleOrError().subscribe(new SetCountCallback(this));
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                callback.activity.onBackPressed();
                break;
        }
    }
}
