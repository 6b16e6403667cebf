/*
 * Wires click listeners on two image views to a PaymentFragment held as the binding's variable.
 * setSetting stores the fragment, sets bit 0 and requests a rebind. executeBindings then binds the
 * fragment into two reusable handler objects and attaches them, so a tap on ivFirst calls
 * onStartPackClick and a tap on ivSecond calls onPartialFeeClick. A null fragment leaves both
 * listeners null, which clears them from the views.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ImageRowBinding extends ImagePairBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Each handler is created on the first pass that has a fragment and is reused afterwards;
     * later passes only rebind its fragment.
     */
    private ImageRowSecondClickHandler secondClickHandler;
    private ImageRowFirstClickHandler firstClickHandler;
    // bit 0: setting changed, bit 1: everything invalidated
    private long mDirtyFlags = -1L;

    public ImageRowBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 3 slots: the root at 0, ivFirst at 1 and ivSecond at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ImageRowBinding(final androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
        );
        // Clears the tags on both image views once they have been located.
        ivFirst.setTag(null);
        ivSecond.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            // Only variable id 12 is accepted, and its value must be a PaymentFragment or the cast
            // throws. Any other id returns false.
            setSetting((com.melrorio.nameq.activities.setting.views.PaymentFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setSetting(@Nullable com.melrorio.nameq.activities.setting.views.PaymentFragment settingRow) {
        this.setting = settingRow;
        synchronized (this) {
            // Bit 0 makes the next pass rebuild the listeners. Combined with the constructor's 0x2
            // the flags become 0x3, and the 0x3 mask in executeBindings matches either way.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }


    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setSetting call that races
            // with the pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrorio.nameq.activities.setting.views.PaymentFragment localSettingRow = this.setting;
        ImageRowFirstClickHandler firstListener = null;
        ImageRowSecondClickHandler secondListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null fragment, neither handler is touched and both listener locals stay
                // null.
                if (localSettingRow != null) {
                    if (( secondClickHandler == null)) {
                        secondClickHandler = new ImageRowSecondClickHandler () ;
                    }
                    secondListener =  secondClickHandler.bindViewModel(localSettingRow) ;

                    if (( firstClickHandler == null)) {
                        firstClickHandler = new ImageRowFirstClickHandler ( ) ;
                    }
                    firstListener =  firstClickHandler.bindViewModel(localSettingRow) ;
                }
            }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on every pass that had either bit set. For example, flags 0x1 with a null
            // setting set both listeners to null, detaching the old handlers.
            this.ivFirst.setOnClickListener(firstListener);
            this.ivSecond.setOnClickListener(secondListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Listener Stub Implementations
    public static class ImageRowFirstClickHandler implements android.view.View.OnClickListener {
        private com.melrorio.nameq.activities.setting.views.PaymentFragment value;
        /**
         * Stores the fragment and returns this handler only when the fragment is non-null. A
         * handler is therefore attached only while it holds a fragment, which onClick relies on
         * when it calls value directly.
         */
        public ImageRowFirstClickHandler bindViewModel(com.melrorio.nameq.activities.setting.views.PaymentFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onStartPackClick(arg0);
        }
    }
    public static class ImageRowSecondClickHandler implements android.view.View.OnClickListener {
        private com.melrorio.nameq.activities.setting.views.PaymentFragment value;
        /**
         * Same contract as the first handler: a null fragment returns null, so no listener is
         * attached.
         */
        public ImageRowSecondClickHandler bindViewModel(com.melrorio.nameq.activities.setting.views.PaymentFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPartialFeeClick(arg0);
        }
    }
}
