/*
 * Activity on the base3 BaseActivity, typed with ListHeaderBinding and ExchangeViewModel2, and
 * showing activity_exchange2. Its view model comes from a Lazy wrapping
 * ExchangeActivity2ViewModelInitializer, so it is resolved through Koin on first access and reused
 * after that. The init, binding and listener hooks are empty. Views are looked up through a
 * HashMap cache that memoizes findViewById by id.
 */
package com.melrorio.nameq.activities.namecard.views;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.namecard.view_models.ExchangeViewModel2;
import com.melrorio.nameq.base3.BaseActivity;
import com.melrorio.nameq.databinding.ListHeaderBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

public final class ExchangeActivity2 extends BaseActivity<ListHeaderBinding, ExchangeViewModel2> {

    // created lazily on first access
    private final Lazy viewModelLazy = LazyKt.lazy(new ExchangeActivity2ViewModelInitializer(this, null, null));

    /**
     * The first call runs the initializer; later calls return the same instance held by the Lazy.
     */
    @Override
    public ExchangeViewModel2 getViewModel() {
        Lazy lazy = this.viewModelLazy;
        KProperty property = propertyDelegates[0];
        return (ExchangeViewModel2) lazy.getValue();
    }
    static final KProperty[] propertyDelegates = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ExchangeActivity2.class), "viewModel", "getViewModel()Lcom/melrorio/nameq/activities/namecard/view_models/ExchangeViewModel2;"))};

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_exchange2;
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initDatabinding() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public final void onBackButtonClick(View view) {
        finish();
    }

    /**
     * Looks the progress bar up through the view cache, hides it, and shows a toast.
     */
    public final void onHelpButtonClick(View v) {
        ((ContentLoadingProgressBar)this._$_findCachedViewById(R.id.loadingProgressBar)).hide();
        this.showToast("수정중");
    }

    public final void onRefreshButtonClick(View view) {
    }

    /**
     * Emptying the cache makes the next lookups query the view hierarchy again.
     */
    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * The map is created on first use. A miss calls findViewById and stores the result; a stored
     * null reads back as null, so that id is looked up again next time.
     */
    @Override
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Keyed by view id; null until the first cached lookup.
     */
    private HashMap viewCache;
}
