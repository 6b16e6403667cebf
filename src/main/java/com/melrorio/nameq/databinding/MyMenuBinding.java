/*
 * Binds a menu of four rows to a MyServiceFragment and wires three of the rows to fragment click
 * handlers. setViewModel or invalidateAll sets dirty bits and requests a rebind. executeBindings
 * takes and clears the bits under the lock, then builds or reuses one listener per handler and
 * points each at the current fragment. When no fragment is set, all three listeners stay null, so
 * the rows lose any earlier click handlers. firstLayout receives no click listener.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.main.views.my.MyServiceFragment;

public class MyMenuBinding extends MyItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Each listener field is created when first needed in executeBindings and kept for later
     * passes, so a rebind repoints the existing object instead of allocating a new one.
     */
    @Nullable
    private UseClickListener usageListener;
    @Nullable
    private DeliverClickListener deliverListener;
    @Nullable
    private ActionClickListener actionListener;

    @NonNull
    private final LinearLayout firstLayout;
    @NonNull
    private final LinearLayout secondLayout;
    @NonNull
    private final LinearLayout thirdLayout;
    @NonNull
    private final LinearLayout fourthLayout;
    /**
     * Bit 0 (1) marks a new fragment and bit 1 (2) a full invalidation. The constructor's
     * invalidateAll replaces the -1 start value with 2.
     */
    private long dirtyFlags = -1L;

    static {
        // imageView and tvUsing fill slots 4 and 5 of the six-slot array. Slots 0 to 3 are the
        // four LinearLayouts, found by tag, in order from first to fourth.
        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(R.id.tvUsing, 5);
    }

    public MyMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MyMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the image view and the text view go to the superclass. The four layouts stay
        // private, and their binding tags are cleared once they are mapped.
        super(bindingComponent, root, 0, (ImageView)bindings[4], (TextView)bindings[5]);
        this.firstLayout = (LinearLayout)bindings[0];
        this.firstLayout.setTag(null);
        this.secondLayout = (LinearLayout)bindings[1];
        this.secondLayout.setTag(null);
        this.thirdLayout = (LinearLayout)bindings[2];
        this.thirdLayout.setTag(null);
        this.fourthLayout = (LinearLayout)bindings[3];
        this.fourthLayout.setTag(null);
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
        // Only id 12 is recognised. Other ids report false, and a value that is not a
        // MyServiceFragment throws ClassCastException.
        if (12 == variableId) {
            setViewModel((MyServiceFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MyServiceFragment viewModel) {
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

        UseClickListener viewModelOnLinkRecommend = null;
        DeliverClickListener viewModelOnDeliverButtonClick = null;
        ActionClickListener viewModelOnUsageInfoClick = null;
        MyServiceFragment viewModel = this.viewModel;

        // Example: after setViewModel on a fresh binding the flags read 3, 3 & 3 is non-zero and a
        // fragment is present, so all three listeners are bound.
        if ((dirtyFlags & 3L) != 0 && viewModel != null) {
            ActionClickListener newListener = actionListener;
            if (newListener == null) {
                actionListener = newListener = new ActionClickListener();
            }
            viewModelOnUsageInfoClick = newListener.bindItem(viewModel);

            DeliverClickListener deliverListener = this.deliverListener;
            if (deliverListener == null) {
                this.deliverListener = deliverListener = new DeliverClickListener();
            }
            viewModelOnDeliverButtonClick = deliverListener.bindItem(viewModel);

            UseClickListener usageListener = this.usageListener;
            if (usageListener == null) {
                this.usageListener = usageListener = new UseClickListener();
            }
            viewModelOnLinkRecommend = usageListener.bindItem(viewModel);
        }

        // secondLayout goes to onUsageInfoClick via ActionClickListener, thirdLayout to
        // onLinkRecommendClick via UseClickListener, and fourthLayout to onDeliverButtonClick via
        // DeliverClickListener.
        if ((dirtyFlags & 3L) != 0) {
            this.secondLayout.setOnClickListener(viewModelOnUsageInfoClick);
            this.thirdLayout.setOnClickListener(viewModelOnLinkRecommend);
            this.fourthLayout.setOnClickListener(viewModelOnDeliverButtonClick);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public static class DeliverClickListener implements View.OnClickListener {
        private MyServiceFragment item;

        public DeliverClickListener bindItem(MyServiceFragment item) {
            this.item = item;
            // Returns null for a null fragment, so the result can go directly to
            // setOnClickListener; the other two listeners do the same.
            return item == null ? null : this;
        }

        public void onClick(View arg0) {
            item.onDeliverButtonClick(arg0);
        }
    }

    public static class UseClickListener implements View.OnClickListener {
        private MyServiceFragment item;

        public UseClickListener bindItem(MyServiceFragment item) {
            this.item = item;
            return item == null ? null : this;
        }

        public void onClick(View arg0) {
            item.onLinkRecommendClick(arg0);
        }
    }
    public static class ActionClickListener implements View.OnClickListener {
        private MyServiceFragment item;

        public ActionClickListener bindItem(MyServiceFragment item) {
            this.item = item;
            return item == null ? null : this;
        }

        public void onClick(View arg0) {
            item.onUsageInfoClick(arg0);
        }
    }
}
