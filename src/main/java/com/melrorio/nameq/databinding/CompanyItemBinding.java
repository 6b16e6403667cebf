/*
 * Binds a company row to an AuthCompanyFragment, so that tapping the row's button calls authorize
 * on that fragment. setViewModel or invalidateAll marks the binding dirty and requests a rebind.
 * executeBindings later reads and clears the dirty bits under the object lock, then attaches the
 * click listener or removes it. A single CompanyClickListener is created on first need and pointed
 * at the current fragment on every rebind.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.setting.views.AuthCompanyFragment;

public class CompanyItemBinding extends SettingItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @Nullable
    private CompanyClickListener listener;

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bit 0 (value 1) records a new view model and bit 1 (value 2) a full invalidation. The -1
     * start value is replaced by 2 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        // Views with these ids land in slots 2 and 3 of the four-slot array that mapBindings
        // returns; slots 0 and 1 are filled from the views' binding tags.
        sViewsWithIds.put(R.id.loCompany, 2);
        sViewsWithIds.put(R.id.tvCompany, 3);
    }

    public CompanyItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CompanyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button)bindings[1], (RelativeLayout)bindings[2], (TextView)bindings[3]);
        this.button.setTag(null);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 12 is accepted. Any other id returns false so the caller knows it was
        // ignored, and a value of the wrong type throws ClassCastException.
        if (12 == variableId) {
            setViewModel((AuthCompanyFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AuthCompanyFragment viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CompanyClickListener viewModelOnCompanyClick = null;
        AuthCompanyFragment viewModel = this.viewModel;

        // Example: with dirtyFlags 3 and a non-null fragment, the listener is bound. With a null
        // fragment the local stays null, and setOnClickListener(null) below removes any earlier
        // listener.
        if ((dirtyFlags & 3L) != 0 && viewModel != null) {
            if((dirtyFlags & 3L) != 0) {
                CompanyClickListener newListener = listener;
                if (newListener == null) {
                    listener = newListener = new CompanyClickListener();
                }
                viewModelOnCompanyClick = newListener.withCompanyView(viewModel);
            }
        }

        if ((dirtyFlags & 3L) != 0) {
            this.button.setOnClickListener(viewModelOnCompanyClick);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static class CompanyClickListener implements android.view.View.OnClickListener {
        private AuthCompanyFragment companyView;

        public CompanyClickListener withCompanyView(AuthCompanyFragment event) {
            companyView = event;
            // Returns null for a null fragment, so the result can go straight to
            // setOnClickListener.
            return companyView == null ? null : this;
        }

        public void onClick(View arg0) {
            companyView.authorize(arg0);
        }
    }
}
