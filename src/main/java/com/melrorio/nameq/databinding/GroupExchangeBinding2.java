/*
 * Maps the group-exchange views into GroupExchangeBinding and routes four clickable views to four
 * handler methods on the activity. The activity arrives through setActivity, or setVariable with
 * id 12, which sets dirty bit 0x1 and asks for a rebind. invalidateAll, called by the constructor,
 * sets 0x2. executeBindings takes and clears both bits under the lock, then either points each
 * reused listener at the activity or, when the activity is null, clears all four listeners.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.namecard.views.GroupExchangeActivity;

public class GroupExchangeBinding2 extends GroupExchangeBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.header, 5);
        viewsWithIds.put(R.id.tvTitle, 6);
        viewsWithIds.put(R.id.swipeContainer, 7);
        viewsWithIds.put(R.id.rvList, 8);
        viewsWithIds.put(R.id.loNothing, 9);
        // Slots 5 to 10 come from these ids. Slots 0 to 4 are the root, the image button, tvHeader
        // and the two buttons, which carry tags instead and are cleared in the constructor.
        viewsWithIds.put(R.id.loButtons, 10);
    }
    /**
     * One listener object per handler, created on the first rebind that has an activity and kept
     * for later rebinds.
     */
    private GroupExchangeHelpListener helpListener;
    private GroupExchangeCreateListener createListener;
    private GroupExchangeEnterListener enterListener;
    private GroupExchangeBackListener backListener;
    private final LinearLayout rootLayout;
    private final TextView tvHeader;
    /**
     * All bits are set at start; the constructor's invalidateAll narrows this to 0x2.
     */
    private long dirtyFlags = -1;
    public GroupExchangeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11,
                includes, viewsWithIds));
    }
    private GroupExchangeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (android.widget.ImageButton) bindings[1]
                , (android.widget.Button) bindings[3]
                , (android.widget.Button) bindings[4]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
                , (android.widget.TextView) bindings[6]
        );
        // Clears the mapping tags. backButton, shareButton, inviteButton and tvHeader are the
        // views that later receive click listeners.
        this.backButton.setTag(null);
        this.shareButton.setTag(null);
        this.inviteButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvHeader = (android.widget.TextView) bindings[2];
        this.tvHeader.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 12 is handled, and other ids return false. A non-activity value under 12 throws
        // ClassCastException.
        if (12 == variableId) {
            setActivity((GroupExchangeActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(GroupExchangeActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Property 12 observers are notified before the rebind request, which schedules
        // executeBindings rather than running it.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the flags under one lock, so a bit set while the bindings run is
            // kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final GroupExchangeActivity mActivity = this.mActivity;
        GroupExchangeCreateListener activityOnCreateButtonClickAndroidViewViewNullException = null;
        GroupExchangeHelpListener activityOnHelpButtonClickAndroidViewViewNullException = null;
        GroupExchangeEnterListener activityOnEnterButtonClickAndroidViewViewNullException = null;
        GroupExchangeBackListener activityOnBackButtonClickAndroidViewViewNullException = null;

        // Example: the constructor leaves 0x2 and setActivity adds 0x1, giving 0x3. Any non-zero
        // result of the 0x3 mask rebuilds all four listeners together.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no activity all four locals stay null, so each view below loses its click
                // listener.
                if (mActivity != null) {
                    if (helpListener == null) {
                        helpListener = new GroupExchangeHelpListener();
                    }
                    activityOnHelpButtonClickAndroidViewViewNullException = helpListener.setActivity(mActivity);
                    if (createListener == null) {
                        createListener = new GroupExchangeCreateListener();
                    }
                    activityOnCreateButtonClickAndroidViewViewNullException = createListener.setActivity(mActivity);
                    if (enterListener == null) {
                        enterListener = new GroupExchangeEnterListener();
                    }
                    activityOnEnterButtonClickAndroidViewViewNullException = enterListener.setActivity(mActivity);
                    if (backListener == null) {
                        backListener = new GroupExchangeBackListener();
                    }
                    activityOnBackButtonClickAndroidViewViewNullException = backListener.setActivity(mActivity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Pairing: backButton goes to onBackButtonClick, shareButton to onCreateButtonClick,
            // inviteButton to onEnterButtonClick, and the header text to onHelpButtonClick.
            this.backButton.setOnClickListener(activityOnBackButtonClickAndroidViewViewNullException);
            this.shareButton.setOnClickListener(activityOnCreateButtonClickAndroidViewViewNullException);
            this.inviteButton.setOnClickListener(activityOnEnterButtonClickAndroidViewViewNullException);
            this.tvHeader.setOnClickListener(activityOnHelpButtonClickAndroidViewViewNullException);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Listener Stub Implementations
    // callbacks android.view.View.OnClickListener com.melrorio.nameq.activities.namecard.views.GroupExchangeActivity::onBackButtonClick
    public static class GroupExchangeBackListener implements android.view.View.OnClickListener {
        private GroupExchangeActivity value;
        public GroupExchangeBackListener setActivity(GroupExchangeActivity value) {
            this.value = value;
            // Null in, null out: a null activity gives the view no listener rather than one
            // holding nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to the handler on whichever activity setActivity
            // last stored.
            this.value.onBackButtonClick(arg0);
        }
    }
    // callbacks android.view.View.OnClickListener com.melrorio.nameq.activities.namecard.views.GroupExchangeActivity::onEnterButtonClick
    public static class GroupExchangeEnterListener implements android.view.View.OnClickListener {
        private GroupExchangeActivity value;
        public GroupExchangeEnterListener setActivity(GroupExchangeActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onEnterButtonClick; this listener is set on inviteButton.
            this.value.onEnterButtonClick(arg0);
        }
    }
    // callbacks android.view.View.OnClickListener com.melrorio.nameq.activities.namecard.views.GroupExchangeActivity::onCreateButtonClick
    public static class GroupExchangeCreateListener implements android.view.View.OnClickListener {
        private GroupExchangeActivity value;
        public GroupExchangeCreateListener setActivity(GroupExchangeActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onCreateButtonClick; this listener is set on shareButton.
            this.value.onCreateButtonClick(arg0);
        }
    }
    // callbacks android.view.View.OnClickListener com.melrorio.nameq.activities.namecard.views.GroupExchangeActivity::onHelpButtonClick
    public static class GroupExchangeHelpListener implements android.view.View.OnClickListener {
        private GroupExchangeActivity value;
        public GroupExchangeHelpListener setActivity(GroupExchangeActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onHelpButtonClick; this listener is set on the header text view.
            this.value.onHelpButtonClick(arg0);
        }
    }
}
