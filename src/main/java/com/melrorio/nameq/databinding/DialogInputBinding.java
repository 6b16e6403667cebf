/*
 * Binds an InquiryDialog to a dialog layout so its two buttons forward clicks to the dialog's
 * close and submit handlers. The constructor maps the layout into an eight-slot array, hands the
 * views to the parent and calls invalidateAll to schedule a first pass. setViewModel and
 * invalidateAll set bits in dirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits under the object lock and, if either low bit was set, attaches reused listener
 * objects that wrap the current dialog, or null when there is none.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;
import com.melrorio.nameq.dialog.InquiryDialog;

public class DialogInputBinding extends AccountDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Views found by id land in slots 3 to 7, while slots 0 to 2 (the root and both buttons)
        // are found by their binding tags, which is why only those three have their tags cleared
        // in the constructor.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.header, 3);
        VIEWS_WITH_IDS.put(R.id.tvTitle, 4);
        VIEWS_WITH_IDS.put(R.id.tvText, 5);
        VIEWS_WITH_IDS.put(R.id.tvLength, 6);
        VIEWS_WITH_IDS.put(R.id.etInput, 7);
    }

    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    public DialogInputBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }
    private DialogInputBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] objects) {
        // Each cast takes a fixed slot, for example objects[7] is etInput and objects[3] is
        // header, so the argument order must match the parent constructor's parameters.
        super(bindingComponent, root, 0, (Button) objects[1], (Button) objects[2], (EditText) objects[7], (RelativeLayout) objects[3], (TextView) objects[6]
            , (TextView) objects[5], (TextView) objects[4]);
        this.dirtyFlags = -1L;
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean _flag = true;
        // Only id 12 is accepted; returning false for any other id tells the caller the variable
        // was not handled here.
        if (12 == variableId) {
            this.setViewModel((InquiryDialog) object);
        } else {
            _flag = false;
        }

        return _flag;
    }

    @Override
    public void setViewModel(@Nullable InquiryDialog viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 1 records a new dialog; executeBindings tests it with mask 3 together with bit 2
            // from invalidateAll, so after this call alone 1 & 3 = 1 and the listeners are
            // rebuilt.
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        FirstClickListener viewModelOnCloseClickAndroidViewViewOnClickListener = null;
        SecondClickListener viewModelOnSubmitClickAndroidViewViewOnClickListener = null;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and zeroing the flags inside the lock means a change made while the views
            // are being updated sets fresh bits and triggers another pass instead of being lost.
            this.dirtyFlags = 0L;
        }

        InquiryDialog viewModel = this.viewModel;
        long l = dirtyFlags & 3L;
        if ((l != 0) && (viewModel != null)) {
            if (this.secondListener == null) {
                this.secondListener = new SecondClickListener();
            }
            // withPresenter returns null only for a null dialog, and this branch already ensures
            // one exists, so each button receives the shared listener instance.
            viewModelOnSubmitClickAndroidViewViewOnClickListener = this.secondListener.withPresenter(viewModel);
            if (this.firstListener == null) {
                this.firstListener = new FirstClickListener();
            }
            viewModelOnCloseClickAndroidViewViewOnClickListener = this.firstListener.withPresenter(viewModel);

        }
        if (l != 0) {
            // When bits are set but the dialog is null, both listeners are still null here, so any
            // earlier click handler is removed from the buttons.
            this.positiveButton.setOnClickListener(viewModelOnCloseClickAndroidViewViewOnClickListener);
            this.negativeButton.setOnClickListener(viewModelOnSubmitClickAndroidViewViewOnClickListener);
        }

    }

    private SecondClickListener secondListener;

    private FirstClickListener firstListener;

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

    public static class FirstClickListener implements View.OnClickListener{
        private InquiryDialog presenter;

        public FirstClickListener withPresenter(InquiryDialog presenter){
            this.presenter = presenter;
            // Returning null for a null dialog lets the caller clear a click listener instead of
            // installing one that would call into no dialog.
            return this.presenter == null ? null : this;
        }

        @Override
        public void onClick(View v) {
            this.presenter.onCloseClick(v);
        }
    }

    public static class SecondClickListener implements View.OnClickListener{
        private InquiryDialog presenter;

        public SecondClickListener withPresenter(InquiryDialog presenter){
            this.presenter = presenter;
            return this.presenter == null ? null : this;
        }

        @Override
        public void onClick(View v) {
            this.presenter.onSubmitClick(v);
        }
    }

}
