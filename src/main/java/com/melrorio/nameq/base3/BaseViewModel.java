/*
 * Base view model that collects Rx subscriptions in one CompositeDisposable, which is disposed
 * when the view model is cleared. Subclasses get the mutable message LiveData, while screens get
 * it read-only through getMsg; the base activity and fragment observe it to show toasts.
 */
package com.melrorio.nameq.base3;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BaseViewModel extends ViewModel {
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    protected String TAG = getClass().getSimpleName();

    private MutableLiveData<String> _msg = new MutableLiveData();

    protected final MutableLiveData<String>  get_msg() {
        return _msg;
    }

    /**
     * Replacing the LiveData does not move observers already attached to the old instance.
     */
    protected final void set_msg(MutableLiveData<String>  r) {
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
        compositeDisposable.dispose();
        super.onCleared();
    }

    /**
     * Once onCleared has run, any disposable added here is disposed immediately by the
     * already-disposed composite.
     */
    public final void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

}
