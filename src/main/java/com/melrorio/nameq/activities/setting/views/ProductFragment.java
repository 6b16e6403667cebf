/*
 * Inflates the product layout, binds itself as the layout's setting variable, and keeps a per-id
 * cache of views found in its root view. The cache fills lazily in _$_findCachedViewById and is
 * emptied in onDestroyView. After the view is recreated, lookups therefore search the new
 * hierarchy instead of returning views from the old one.
 */
package com.melrorio.nameq.activities.setting.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;
import com.melrorio.nameq.databinding.SettingItemBaseBinding;

import java.util.HashMap;

public final class ProductFragment extends BaseSettingFragment {

    /**
     * Passes null for both the view model and the name that BaseSettingFragment takes.
     */
    protected ProductFragment() {
        super(null, null);
    }

    public static final Companion Companion = new Companion();
    public SettingItemBaseBinding binding;

    private final void init() {
    }


    private HashMap viewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if(hashMap != null)
            hashMap.clear();
    }

    /**
     * Returns null when the fragment has no view yet. A lookup that finds nothing stores null, so
     * the next call for that id searches the view again.
     */
    @Override
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null)
            this.viewCache = new HashMap();
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    public final void onRetryClick(View view) {
        reload();
    }

    public final void reload() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ViewDataBinding inflate = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_product, viewGroup, false);
        // The cast assumes fragment_product generates a SettingItemBaseBinding; any other binding
        // type throws ClassCastException here.
        SettingItemBaseBinding binding = (SettingItemBaseBinding) inflate;
        this.binding = binding;
        binding.setSetting(this);
        ViewDataBinding viewDataBinding = this.binding;
        viewDataBinding.setLifecycleOwner(this);
        init();
        ViewDataBinding viewDataBinding2 = this.binding;
        return viewDataBinding2.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    public static final class Companion {
        private Companion() {
        }
    }

}
