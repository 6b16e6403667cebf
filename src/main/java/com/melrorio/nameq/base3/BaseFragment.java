/*
 * Fragment counterpart of the base activity. onCreateView inflates the data-bound layout, binds
 * the view model from getViewModel2 and makes the fragment the binding's lifecycle owner.
 * onViewCreated then starts showing the view model's messages as toasts and runs init,
 * initListener and initDatabinding in that order. A private view cache is cleared when the view is
 * destroyed.
 */
package com.melrorio.nameq.base3;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import java.util.HashMap;

public abstract class BaseFragment<T extends ViewDataBinding,VM extends BaseViewModel> extends Fragment implements ViewModelHolder<VM> {
    abstract public int getLayoutResourceId();
    public VM getViewModel2() { return getViewModel(); }
    protected final String TAG = getClass().getSimpleName();

    protected abstract void init();

    protected abstract void initListener();
    protected abstract void initDatabinding();

    public final String getTAG() {
        return TAG;
    }
    public T viewDataBinding;

    private HashMap findViewCache;

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        T t =  DataBindingUtil.inflate(inflater, this.getLayoutResourceId(), container, false);
        this.viewDataBinding = t;
        // 13 is the binding variable id of the view model
        t.setVariable(13, this.getViewModel2());
        T t2 = this.viewDataBinding;
        t2.setLifecycleOwner(this);
        T t3 = this.viewDataBinding;
        return t3.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.observeMsg();

        this.init();
        this.initListener();
        this.initDatabinding();
    }


    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    private void observeMsg() {
        // Observing with the view lifecycle owner removes the observer in onDestroyView, so a
        // recreated view does not register a second one.
        this.getViewModel2().getMsg().observe(this.getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public final void onChanged(String str) {
                showToast(str);
            }
        });
    }

    public final void showToast(String str) {
        Toast.makeText(this.getContext(), str, Toast.LENGTH_LONG).show();
        // Each message is also logged under the literal tag "TAG", not the TAG field.
        Log.d("TAG", "showToast: " + str);
    }
}
