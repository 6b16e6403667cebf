/*
 * Base activity that inflates a data-bound layout, gives the binding the subclass's view model and
 * makes the activity its lifecycle owner. It then runs setup in a fixed order: initDefault first,
 * then init, initListener and initDatabinding. initDefault wires an optional toolbar back button
 * and shows every message posted to the view model's msg LiveData as a long toast. Views looked up
 * by id are cached in a map keyed by id. Helpers show toasts and snackbars and reformat date
 * strings.
 */
package com.melrorio.nameq.base3;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.melrorio.nameq.R;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public abstract class BaseActivity<T extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity implements ViewModelHolder<VM> {
    abstract public int getLayoutResourceId();
    abstract public VM getViewModel();
    protected final String TAG = getClass().getSimpleName();

    protected abstract void init();
    protected abstract void initListener();
    protected abstract void initDatabinding();

    public final String getTAG() {
        return TAG;
    }

    public T viewDataBinding;

    public final T getViewDataBinding() {
        T t = this.viewDataBinding;
        return t;
    }

    public final void setViewDataBinding(T t) {
        this.viewDataBinding = t;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be attached here, before any view lookup, because initDefault's cached
        // finder relies on it.
        T t = DataBindingUtil.setContentView(this, getLayoutResourceId());
        this.viewDataBinding = t;
        // 13 is the binding variable id of the view model
        t.setVariable(13, getViewModel());
        T t2 = this.viewDataBinding;
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        t2.setLifecycleOwner(this);

        initDefault();
        init();
        initListener();
        initDatabinding();
    }

    private void initDefault() {
        // This is null when the layout has no view with this id, so layouts without a back button
        // skip the listener.
        ImageView toolbarBack = (ImageView) _$_findCachedViewById(R.id.iv_toolbar_back);
        if (toolbarBack != null) {
            toolbarBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    BaseActivity.this.finish();
                }
            });
        }
        getViewModel().getMsg().observe(BaseActivity.this, new Observer<String>() {
            @Override
            public final void onChanged(String str) {
                showToast(str);
            }
        });

    }

    /**
     * Map from boxed view id to the found View, created lazily on the first lookup.
     */
    private HashMap _$_findViewCache;

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Caches each lookup by id. A null result is stored too, but a stored null reads as a miss, so
     * ids with no view are looked up again on every call.
     */
    public View _$_findCachedViewById(int view) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View findViewById = (View) this._$_findViewCache.get(view);
        if (findViewById == null) {
            findViewById = findViewById(view);
            this._$_findViewCache.put(view, findViewById);
        }
        return findViewById;
    }


    public final void showToast(String str) {
        Toast.makeText(getApplicationContext(), str, Toast.LENGTH_LONG).show();
    }

    public final void snackbarShow(String str) {
        Window window = getWindow();
        View decorView = window.getDecorView();
        // A duration of 0 equals Snackbar.LENGTH_LONG.
        Snackbar.make(decorView.getRootView(), str, 0).show();
    }

    /**
     * Parses the text with the Date(String) constructor and formats it as year.month.day with a
     * trailing space. If parsing or formatting throws, the exception's text is returned instead of
     * a date, so callers cannot assume the result is a date.
     */
    public final String strDateToDate(String strDate) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd ");
            String format = simpleDateFormat.format(new Date(strDate));
            return format;
        } catch (Exception e) {
            return e.toString();
        }
    }
}
