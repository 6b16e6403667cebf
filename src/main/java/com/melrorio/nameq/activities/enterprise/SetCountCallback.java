/*
 * Observes the setcount reply started from a confirmation dialog. It keeps the listener that sent
 * the request, and none of its callbacks act on a success, an error or the subscription.
 */
package com.melrorio.nameq.activities.enterprise;

import android.content.DialogInterface;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

class SetCountCallback implements SingleObserver<com.google.gson.JsonElement>{

    final DialogInterface.OnClickListener listener;

    SetCountCallback(DetailConfirmListener listener) {
        this.listener = listener;
    }

    SetCountCallback(ConfirmClickListener confirmClickListener) {
        listener = confirmClickListener;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(com.google.gson.JsonElement jsonElement) {

    }

    @Override
    public void onError(Throwable e) {

    }
}
