/*
 * Connects a name input and a list of duplicates to the parent binding and stores a
 * DuplicatedSearchFragment passed in as id 12, without binding any values to the views. The
 * constructor maps three slots (root at 0, input at 1, list at 2), then invalidateAll sets bit 2
 * and requests a pass whose executeBindings only zeros the flags.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.setting.views.DuplicatedSearchFragment;

public class NameDuplicateBinding extends SearchListBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.etName, 1);
        VIEWS_WITH_IDS.put(R.id.rvDuplicated, 2);
    }

    private long dirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;

    public NameDuplicateBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }
    private NameDuplicateBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] objects) {
        // objects[1] is etName and objects[2] is rvDuplicated per the id table; a local field
        // count of 0 means nothing is observed.
        super(bindingComponent, root, 0, (EditText) objects[1], (RecyclerView) objects[2]);
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean _flag = true;
        // Any id other than 12 is reported as unhandled.
        if (12 == variableId) {
            this.setViewModel((DuplicatedSearchFragment) object);
        } else {
            _flag = false;
        }

        return _flag;
    }

    @Override
    public void setViewModel(@Nullable DuplicatedSearchFragment viewModel) {
        // Only the field changes; no dirty bit is set and no rebind is requested.
        this.viewModel = viewModel;
    }

    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the field is what makes hasPendingBindings return false once the scheduled
            // pass has run.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
