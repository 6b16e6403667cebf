/*
 * Settings screen that only inflates the fragment_lng layout, with no binding or listeners. It is
 * built through the static FACTORY's create, which passes the view model and title to the base
 * class. It keeps its own lookup map, separate from the base class's, and its overrides of the
 * cache methods read and clear only that map; onDestroyView empties it.
 */
package com.melrorio.nameq.activities.setting.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.setting.viewmodel.SettingViewModel;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageFragment extends BaseSettingFragment {
    public static final Factory FACTORY = new Factory((DefaultConstructorMarker)null);
    private static final String LOG_TAG = LanguageFragment.class.getSimpleName();
    private HashMap viewCache;

    public LanguageFragment(SettingViewModel viewModel, String title) {
        super(viewModel, title);
        // The base constructor has already thrown NullPointerException for a null view model, so
        // this check never sees null.
        if (viewModel == null) {
            Intrinsics.throwNpe();
        }

    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // With a null parent, the root gets no layout parameters from container and is not
        // attached here; the fragment manager adds the returned view.
        View view = inflater.inflate(R.layout.fragment_lng, (ViewGroup)null);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * The static entry point for building this screen; it passes both arguments straight to
         * the constructor.
         */
        public final LanguageFragment create(SettingViewModel viewModel, String title) {
            return new LanguageFragment(viewModel, title);
        }

        /**
         * This public constructor lets the static FACTORY field be created while the no-argument
         * constructor stays private; the marker itself is ignored.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
