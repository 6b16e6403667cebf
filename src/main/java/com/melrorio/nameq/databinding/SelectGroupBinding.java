/*
 * Binds a shared-group selection layout and routes six click targets to handler methods on a
 * SelectFromSharedGroupActivity. mapBindings fills a 14-slot array. The private constructor gives
 * ten slots to the SelectFromSharedGroupBinding parent, keeps three buttons and the root itself,
 * clears the tags of those views and schedules a first rebind. setActivity marks bit 0x1 dirty and
 * requests a rebind; executeBindings then takes and clears the flags under the lock, points one
 * cached listener per target at the activity and installs them. With no activity set, each
 * target's click listener is set to null.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.enterprise.SelectFromSharedGroupActivity;

public class SelectGroupBinding extends SelectFromSharedGroupBinding {
  private static final IncludedLayouts sIncludes = null;
  /**
   * Only slots 7 to 13 are found by id; slots 0 to 6 have no entry here, so mapBindings fills them
   * from the views' binding tags, which the constructor later clears with setTag(null).
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.header, 7);
    sViewsWithIds.put(R.id.tvTitle, 8);
    sViewsWithIds.put(R.id.loSearchBar, 9);
    sViewsWithIds.put(R.id.spnGroup, 10);
    sViewsWithIds.put(R.id.etSearch, 11);
    sViewsWithIds.put(R.id.rvList, 12);
    sViewsWithIds.put(R.id.loMember, 13);
  }
  /**
   * Bit 0x1 marks a new activity and bit 0x2 a full invalidation; the initial -1 has both bits
   * set, so even a bind before invalidateAll would pass the 0x3 test.
   */
  private long mDirtyFlags = -1L;
  // views
  private final LinearLayout mRootLayout;
  private final Button addMemberButton;
  private final Button exceptMemberButton;
  private final Button selectionButton;
  // listeners
  private ExceptMemberClickListener mExceptMemberListener;
  /**
   * Each listener object is created on first need and kept; later rebinds only call bind with the
   * current activity instead of allocating a new listener.
   */
  private AddClickListener mAddListener;
  private AddMemberClickListener mAddMemberListener;
  private BackClickListener mBackListener;
  private SelectionClickListener mSelectionListener;
  private SelectAllClickListener mSelectAllListener;

  public SelectGroupBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
  }
  private SelectGroupBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0
      , (TextView) bindings[2]
      , (ImageButton) bindings[1]
      , (CheckBox) bindings[3]
      , (EditText) bindings[11]
      , (RelativeLayout) bindings[7]
      , (LinearLayout) bindings[13]
      , (LinearLayout) bindings[9]
      , (RecyclerView) bindings[12]
      , (Spinner) bindings[10]
      , (TextView) bindings[8]
      );
    // Clears the tags on the views that were located by tag, now that the binding holds them in
    // fields.
    this.enterpriseSelectFromGroups.setTag(null);
    this.enterpriseSelectFromSharedGroupBack.setTag(null);
    this.enterpriseSelectFromSharedGroupCheckbox.setTag(null);
    this.mRootLayout = (LinearLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.addMemberButton = (Button) bindings[4];
    this.addMemberButton.setTag(null);
    this.exceptMemberButton = (Button) bindings[5];
    this.exceptMemberButton.setTag(null);
    this.selectionButton = (Button) bindings[6];
    this.selectionButton.setTag(null);
    setRootTag(view);
    // invalidateAll sets the flags to 2, so the first executeBindings passes the 0x3 test and sets
    // every click listener, to null if no activity has been set yet.
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        return mDirtyFlags != 0;
    }
  }
  @Override
  public boolean setVariable(final int variableId, final Object variable) {
    boolean variableSet = true;
    switch(variableId) {
      // Id 12 is the only variable this layout takes; it goes through setActivity, which also
      // marks the listeners dirty rather than just storing the value.
      case 12:
        setActivity((SelectFromSharedGroupActivity) variable);
        break;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }

  @Override
  public void setActivity(SelectFromSharedGroupActivity Activity) {
    this.activity = Activity;
    // Or-ing in 0x1 keeps a pending 0x2 from invalidateAll, so both reasons survive until the next
    // executeBindings reads them.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies any property callbacks registered for id 12 before the rebind is requested.
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }
  @Override
  protected boolean onFieldChange(final int variableId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the flags under the same lock that setActivity uses means an activity
    // change arriving during this pass sets a fresh bit and requests another pass instead of being
    // lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Reading the field once into a local keeps all six listeners aimed at the same activity even
    // if setActivity runs during this pass.
    SelectFromSharedGroupActivity activity = this.activity;
    AddClickListener androidViewViewOnClickListenerAtSharedGroupComBsniNameqActivitiesEnterpriseSelectFromSharedGroupActivityAddButtonClickAndroidViewView = null;
    AddMemberClickListener androidViewViewOnClickListenerAtSharedGroupComBsniNameqActivitiesEnterpriseSelectFromSharedGroupActivityAddMemberButtonClickAndroidViewView = null;
    BackClickListener androidViewViewOnClickListenerAtSharedGroupComBsniNameqActivitiesEnterpriseSelectFromSharedGroupActivityBackButtonClickAndroidViewView = null;
    SelectionClickListener androidViewViewOnClickListenerAtSharedGroupComBsniNameqActivitiesEnterpriseSelectFromSharedGroupActivitySelectionButtonClickAndroidViewView = null;
    SelectAllClickListener androidViewViewOnClickListenerAtSharedGroupComBsniNameqActivitiesEnterpriseSelectFromSharedGroupActivitySelectAllButtonClickAndroidViewView = null;
    ExceptMemberClickListener androidViewViewOnClickListenerAtSharedGroupComBsniNameqActivitiesEnterpriseSelectFromSharedGroupActivityExceptMemberButtonClickAndroidViewView = null;

    // The mask 0x3 covers both the activity bit and the invalidateAll bit; for example,
    // setActivity after construction leaves the flags at 2|1 = 3, and 3 & 3 is nonzero, so the
    // listeners are rebuilt.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null activity this block is skipped and every local stays null, which the block
        // below then uses to remove the views' click listeners.
        if (activity != null) {
            // activity::onExceptMemberButtonClick
            androidViewViewOnClickListenerAtSharedGroupComBsniNameqActivitiesEnterpriseSelectFromSharedGroupActivityExceptMemberButtonClickAndroidViewView = (mExceptMemberListener == null) ? (mExceptMemberListener = new ExceptMemberClickListener()) : mExceptMemberListener;
            // bind returns the listener itself for a non-null activity, so the local ends up
            // holding the cached object, now aimed at this activity.
            androidViewViewOnClickListenerAtSharedGroupComBsniNameqActivitiesEnterpriseSelectFromSharedGroupActivityExceptMemberButtonClickAndroidViewView = androidViewViewOnClickListenerAtSharedGroupComBsniNameqActivitiesEnterpriseSelectFromSharedGroupActivityExceptMemberButtonClickAndroidViewView.bind(activity);
            // activity::onAddButtonClick
            androidViewViewOnClickListenerAtSharedGroupComBsniNameqActivitiesEnterpriseSelectFromSharedGroupActivityAddButtonClickAndroidViewView = (mAddListener == null) ? (mAddListener = new AddClickListener()) : mAddListener;
            androidViewViewOnClickListenerAtSharedGroupComBsniNameqActivitiesEnterpriseSelectFromSharedGroupActivityAddButtonClickAndroidViewView = androidViewViewOnClickListenerAtSharedGroupComBsniNameqActivitiesEnterpriseSelectFromSharedGroupActivityAddButtonClickAndroidViewView.bind(activity);
            // activity::onAddMemberButtonClick
            androidViewViewOnClickListenerAtSharedGroupComBsniNameqActivitiesEnterpriseSelectFromSharedGroupActivityAddMemberButtonClickAndroidViewView = (mAddMemberListener == null) ? (mAddMemberListener = new AddMemberClickListener()) : mAddMemberListener;
            androidViewViewOnClickListenerAtSharedGroupComBsniNameqActivitiesEnterpriseSelectFromSharedGroupActivityAddMemberButtonClickAndroidViewView = androidViewViewOnClickListenerAtSharedGroupComBsniNameqActivitiesEnterpriseSelectFromSharedGroupActivityAddMemberButtonClickAndroidViewView.bind(activity);
            // activity::onBackButtonClick
            androidViewViewOnClickListenerAtSharedGroupComBsniNameqActivitiesEnterpriseSelectFromSharedGroupActivityBackButtonClickAndroidViewView = (mBackListener == null) ? (mBackListener = new BackClickListener()) : mBackListener;
            androidViewViewOnClickListenerAtSharedGroupComBsniNameqActivitiesEnterpriseSelectFromSharedGroupActivityBackButtonClickAndroidViewView = androidViewViewOnClickListenerAtSharedGroupComBsniNameqActivitiesEnterpriseSelectFromSharedGroupActivityBackButtonClickAndroidViewView.bind(activity);
            // activity::onSelectionButtonClick
            androidViewViewOnClickListenerAtSharedGroupComBsniNameqActivitiesEnterpriseSelectFromSharedGroupActivitySelectionButtonClickAndroidViewView = (mSelectionListener == null) ? (mSelectionListener = new SelectionClickListener()) : mSelectionListener;
            androidViewViewOnClickListenerAtSharedGroupComBsniNameqActivitiesEnterpriseSelectFromSharedGroupActivitySelectionButtonClickAndroidViewView = androidViewViewOnClickListenerAtSharedGroupComBsniNameqActivitiesEnterpriseSelectFromSharedGroupActivitySelectionButtonClickAndroidViewView.bind(activity);
            // activity::onSelectAllButtonClick
            androidViewViewOnClickListenerAtSharedGroupComBsniNameqActivitiesEnterpriseSelectFromSharedGroupActivitySelectAllButtonClickAndroidViewView = (mSelectAllListener == null) ? (mSelectAllListener = new SelectAllClickListener()) : mSelectAllListener;
            androidViewViewOnClickListenerAtSharedGroupComBsniNameqActivitiesEnterpriseSelectFromSharedGroupActivitySelectAllButtonClickAndroidViewView = androidViewViewOnClickListenerAtSharedGroupComBsniNameqActivitiesEnterpriseSelectFromSharedGroupActivitySelectAllButtonClickAndroidViewView.bind(activity);
        }
    }
    // Runs on the same condition as the block above, so the views receive exactly the listeners
    // just computed, null ones included.
    if ((dirtyFlags & 0x3L) != 0) {

        // The parent's view fields get the add, back and select-all handlers, and the three
        // buttons held here get add-member, except-member and selection.
        this.enterpriseSelectFromGroups.setOnClickListener(androidViewViewOnClickListenerAtSharedGroupComBsniNameqActivitiesEnterpriseSelectFromSharedGroupActivityAddButtonClickAndroidViewView);
        this.enterpriseSelectFromSharedGroupBack.setOnClickListener(androidViewViewOnClickListenerAtSharedGroupComBsniNameqActivitiesEnterpriseSelectFromSharedGroupActivityBackButtonClickAndroidViewView);
        this.enterpriseSelectFromSharedGroupCheckbox.setOnClickListener(androidViewViewOnClickListenerAtSharedGroupComBsniNameqActivitiesEnterpriseSelectFromSharedGroupActivitySelectAllButtonClickAndroidViewView);
        this.addMemberButton.setOnClickListener(androidViewViewOnClickListenerAtSharedGroupComBsniNameqActivitiesEnterpriseSelectFromSharedGroupActivityAddMemberButtonClickAndroidViewView);
        this.exceptMemberButton.setOnClickListener(androidViewViewOnClickListenerAtSharedGroupComBsniNameqActivitiesEnterpriseSelectFromSharedGroupActivityExceptMemberButtonClickAndroidViewView);
        this.selectionButton.setOnClickListener(androidViewViewOnClickListenerAtSharedGroupComBsniNameqActivitiesEnterpriseSelectFromSharedGroupActivitySelectionButtonClickAndroidViewView);
    }
  }

  // Listener classes
  public static class AddClickListener implements android.view.View.OnClickListener{
    private SelectFromSharedGroupActivity activity;
    /**
     * Stores the activity and returns this, or null when the activity is null, so executeBindings
     * can pass the result straight to setOnClickListener and clear the handler in that case.
     */
    public AddClickListener bind(SelectFromSharedGroupActivity activity) {
        this.activity = activity;
        return this.activity == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
        // Relies on bind having stored a non-null activity; executeBindings only installs this
        // listener after such a bind.
        this.activity.onAddButtonClick(arg0);
    }
  }
  /**
   * Same pattern as AddClickListener, forwarding the clicked view to onAddMemberButtonClick.
   */
  public static class AddMemberClickListener implements android.view.View.OnClickListener{
    private SelectFromSharedGroupActivity activity;
    public AddMemberClickListener bind(SelectFromSharedGroupActivity activity) {
        this.activity = activity;
        return this.activity == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
        this.activity.onAddMemberButtonClick(arg0);
    }
  }
  /**
   * Same pattern, forwarding the clicked view to onBackButtonClick.
   */
  public static class BackClickListener implements android.view.View.OnClickListener{
    private SelectFromSharedGroupActivity activity;
    public BackClickListener bind(SelectFromSharedGroupActivity activity) {
        this.activity = activity;
        return this.activity == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
        this.activity.onBackButtonClick(arg0);
    }
  }
  /**
   * Same pattern, forwarding the clicked view to onSelectionButtonClick.
   */
  public static class SelectionClickListener implements android.view.View.OnClickListener{
    private SelectFromSharedGroupActivity activity;
    public SelectionClickListener bind(SelectFromSharedGroupActivity activity) {
        this.activity = activity;
        return this.activity == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
        this.activity.onSelectionButtonClick(arg0);
    }
  }
  /**
   * Same pattern, forwarding the clicked view to onSelectAllButtonClick.
   */
  public static class SelectAllClickListener implements android.view.View.OnClickListener{
    private SelectFromSharedGroupActivity activity;
    public SelectAllClickListener bind(SelectFromSharedGroupActivity activity) {
        this.activity = activity;
        return this.activity == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
        this.activity.onSelectAllButtonClick(arg0);
    }
  }
  /**
   * Same pattern, forwarding the clicked view to onExceptMemberButtonClick.
   */
  public static class ExceptMemberClickListener implements android.view.View.OnClickListener{
    private SelectFromSharedGroupActivity activity;
    public ExceptMemberClickListener bind(SelectFromSharedGroupActivity activity) {
        this.activity = activity;
        return this.activity == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
        this.activity.onExceptMemberButtonClick(arg0);
    }
  }
}
