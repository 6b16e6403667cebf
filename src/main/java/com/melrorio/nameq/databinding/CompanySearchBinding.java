/*
 * Two-way binds a search field to the searchText LiveData of a CompanySearchViewModel and passes
 * the layout's other views to TabListBinding. setViewModel sets bit 1 and requests a rebind.
 * executeBindings then reads searchText, registers it as observed field 0 and writes its value
 * into etSearch. When that LiveData changes, onFieldChange routes to onSearchTextChanged, which
 * sets bit 0 so the next pass rewrites the text. Text the user types goes the other way: a text
 * watcher, installed on a full pass, runs a callback that writes the field's text back into the
 * LiveData.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.google.android.material.tabs.TabLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class CompanySearchBinding extends TabListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are not listed here. The constructor reads slot 1 as the search field and
        // slot 2, which may be null, as the header view. The 11 passed to mapBindings sizes the
        // array for slots 0 to 10.
        sViewsWithIds.put(R.id.spinner, 3);
        sViewsWithIds.put(R.id.btn_search_layout, 4);
        sViewsWithIds.put(R.id.img_search, 5);
        sViewsWithIds.put(R.id.layout_search, 6);
        sViewsWithIds.put(R.id.btn_search, 7);
        sViewsWithIds.put(R.id.tabs, 8);
        sViewsWithIds.put(R.id.swipyrefreshlayout, 9);
        sViewsWithIds.put(R.id.list_company_card, 10);
    }

    @Nullable
    private final HeaderBinding header;
    @NonNull
    private final LinearLayout rootLayout;
    // bit 0: search text changed, bit 1: view model changed, bit 2: everything invalidated
    private long dirtyFlags = -1L;

    public CompanySearchBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CompanySearchBinding(final androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class there is one observed field, the searchText LiveData at index
        // 0, which both updateLiveDataRegistration and onFieldChange use.
        super(bindingComponent, root, 1
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[4]
                , (EditText) bindings[1]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[6]
                , (RecyclerView) bindings[10]
                , (AppCompatSpinner) bindings[3]
                , (SwipyRefreshLayout) bindings[9]
                , (TabLayout) bindings[8]
        );
        this.etSearch.setTag(null);
        // The header view is optional: when slot 2 is null, header stays null rather than going
        // through HeaderBinding.bind.
        this.header = bindings[2] != null ? com.melrorio.nameq.databinding.HeaderBinding.bind((android.view.View) bindings[2]) : null;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Reached through onFieldChange for field 0. Only fieldId 0 is handled: it sets bit 0 and
     * returns true so the base class treats the binding as dirty. Any other fieldId returns false
     * and changes nothing.
     */
    private boolean onSearchTextChanged(androidx.lifecycle.MutableLiveData<String> item, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((com.melrorio.nameq.modules.company.search.viewmodel.CompanySearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public void setViewModel(@Nullable com.melrorio.nameq.modules.company.search.viewmodel.CompanySearchViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 1 makes the next pass re-read searchText from the new model. For example,
            // construction leaves 0x4 and this call makes 0x6, so the first pass both sets the
            // text and installs the watcher.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String searchTextGet = null;
        com.melrorio.nameq.modules.company.search.viewmodel.CompanySearchViewModel localItem = this.viewModel;
        androidx.lifecycle.MutableLiveData<String> itemSearchText = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // read item.searchText
            itemSearchText = (localItem != null) ? localItem.getSearchText() : null;


            // Moves the observer in slot 0 to the current LiveData. When the model or its
            // searchText is null, the field is set to null text.
            updateLiveDataRegistration(0, itemSearchText);
            // read item.searchText.getValue()
            searchTextGet = (itemSearchText != null) ? itemSearchText.getValue() : null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged.
            // Writing back a value the user has just typed therefore does not reset the field or
            // start a loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, (java.lang.String) searchTextGet);
        }
        // Only a full invalidate (bit 2) installs the watcher, so ordinary text or model changes
        // never replace it.
        if ((dirtyFlags & 0x4L) != 0) {
            // two-way binding: edits in the search field are written back to the view model
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, null, null, null, propertyChangedCallback);
        }
    }

    /**
     * Runs on every edit of etSearch. It reads the field's current text and stores it with
     * setValue, but only when both the view model and its searchText are non-null; otherwise the
     * edit is not stored. The change then comes back through onSearchTextChanged.
     */
    private androidx.databinding.InverseBindingListener propertyChangedCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String searchTextGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // item.searchText != null
            boolean itemSearchTextJavaLangObjectNull = false;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.searchText
            androidx.lifecycle.MutableLiveData<String> itemSearchText = null;
            // item
            com.melrorio.nameq.modules.company.search.viewmodel.CompanySearchViewModel localItem = viewModel;


            itemJavaLangObjectNull = (localItem) != (null);
            if (itemJavaLangObjectNull) {


                // read item.searchText
                itemSearchText = localItem.getSearchText();

                itemSearchTextJavaLangObjectNull = (itemSearchText) != (null);
                if (itemSearchTextJavaLangObjectNull) {




                    itemSearchText.setValue((searchTextGet));
                }
            }
        }
    };

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The unchecked cast relies on slot 0 having been registered with the searchText
                // LiveData in executeBindings.
                return onSearchTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
}
