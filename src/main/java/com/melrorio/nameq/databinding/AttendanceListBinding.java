/*
 * Binds the attendance layout. The constructor maps the root, the header and the list view into an
 * Object array, passes the typed views to the superclass and then marks everything dirty with
 * invalidateAll. The activity variable arrives through setVariable or setActivity, but no binding
 * step reads it, so executeBindings only clears the dirty flags. hasPendingBindings reports
 * whether that clear is still outstanding.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.main.views.association.AttendanceActivity;
import com.melrorio.nameq.objects.DefaultHeader;

public class AttendanceListBinding extends AttendanceActivityBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Array slot 0 is the root layout and slots 1 and 2 come from these ids, which is why 3 is
        // passed to mapBindings in the constructor.
        viewIds.put(R.id.header, 1);
        viewIds.put(R.id.listView, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // util methods
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only variable id 12 is accepted; any other id returns false so the caller can see it was
        // not handled here.
        if (12 == variableId) {
            setActivity((AttendanceActivity) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets the attendance activity without requesting a rebind.
     */
    @Override
    public void setActivity(@Nullable AttendanceActivity activity) {
        this.activity = activity;
    }

    // 0x2: everything needs to be rebound
    private long dirtyFlags = -1;
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 2 is nonzero, so hasPendingBindings stays true until the
            // next executeBindings.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Bind variables
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no bound expressions, so binding amounts to clearing the flags under the
            // same lock that hasPendingBindings reads them with.
            this.dirtyFlags = 0;
        }
    }

    // dirty flag
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (localFieldCount 0), so no field change
        // can ever call for a rebind.
        return false;
    }

    public AttendanceListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 3-slot array, which the private
        // constructor then unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private AttendanceListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (DefaultHeader) bindings[1]
                , (ListView) bindings[2]
        );
        // Slot 0 is the layout's root; its binding tag is cleared so that setRootTag can mark the
        // root view as owned by this binding.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set dirtyFlags to -1, so the flags end at 2 and the
        // first rebind is requested.
        invalidateAll();
    }
}
