package com.melrorio.nameq.base3;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.r;

import e.a.m.a;
import e.a.m.b_2;

public class BaseViewModel extends ViewModel {
    private final a compositeDisposable = new a();
    private String TAG = getClass().getSimpleName();

    /**
     * getMsg returns this same object typed as LiveData. Subclasses reach it through get_msg.
     */
    private r<String> _msg = new r();

    protected final r<String>  get_msg() {
        return _msg;
    }

    /**
     * Observers already attached through getMsg stay on the replaced object and miss values sent
     * to the new one.
     */
    protected final void set_msg(r<String>  r) {
        _msg = r;
    }

    public final LiveData<String>  getMsg() {
        return _msg;
    }

    public final String getTAG() {
        return TAG;
    }

    protected final void setTAG( String str) {
        this.TAG = str;
    }

    @Override
    protected void onCleared() {
        compositeDisposable.d();
        super.onCleared();
    }

    public final void addDisposable(b_2 disposable) {
        compositeDisposable.c(disposable);
    }

}
