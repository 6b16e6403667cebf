/*
 * Base for the settings screens. Each instance carries the shared SettingViewModel and a title. It
 * reaches its host through getActivity(), cast to SettingActivity, to push or pop screens and to
 * show or hide toasts. Subclasses call insertFragment to open a nested screen and finish to leave
 * it, so these helpers need the fragment to be attached to a SettingActivity. It also keeps a
 * per-view lookup cache, which onDestroyView empties.
 */
package com.melrorio.nameq.activities.setting.views;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.melrorio.nameq.activities.setting.viewmodel.SettingViewModel;
import com.melrorio.nameq.base2.BaseActivity;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public class BaseSettingFragment extends Fragment {
    private final SettingViewModel viewModel;
    private final String title;
    protected String TAG;
    private HashMap viewCache;

    public BaseSettingFragment(SettingViewModel viewModel, String title) {
        // A null view model fails here, so subclasses never see one; title is not checked and may
        // be null.
        if (viewModel == null) throw new NullPointerException();
        this.viewModel = viewModel;
        this.title = title;
        // Defaults to the runtime class's simple name, so each subclass gets its own tag; setTAG
        // can replace it.
        TAG = getClass().getSimpleName();
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    // Looks a view up by id, caching the result until the view is destroyed
    public View _$_findCachedViewById(int id) {
        // The map is created lazily on the first lookup and is keyed by the boxed view id.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            // Before onCreateView has produced a view, or after it is destroyed, there is no root,
            // so null is returned and nothing is cached.
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            // An id that isn't found is stored as null, which reads back as a miss, so it is
            // searched again on the next call.
            this.viewCache.put(id, view);
        }

        return view;
    }

    protected final void finish() {
        // Throws ClassCastException if the host is another activity type, and throwNpe below if
        // the fragment is detached.
        SettingActivity activity = (SettingActivity)this.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }

        activity.popFragment();
    }

    public final String getTAG() {
        return this.TAG;
    }

    public final String getTitle() {
        return this.title;
    }

    protected final SettingViewModel getViewModel() {
        return this.viewModel;
    }

    protected final void hideToast() {
        SettingActivity activity = (SettingActivity)this.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }

        BaseActivity baseActivity = activity;
        baseActivity.hideToast();
    }

    public final void insertFragment(BaseSettingFragment fragment) {
        SettingActivity activity = (SettingActivity)this.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }

        if (fragment == null) {
            Intrinsics.throwNpe();
        }

        activity.pushFragment(fragment);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views so that lookups after the view is recreated don't return views from
        // the old hierarchy.
        this._$_clearFindViewByIdCache();
    }

    public final void onRefresh() {
    }

    public final void setTAG(String tag) {
        this.TAG = tag;
    }

    protected final void showToast(String msg) {
        SettingActivity activity = (SettingActivity)this.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }

        BaseActivity baseActivity = activity;
        baseActivity.showToast(msg);
    }
}
