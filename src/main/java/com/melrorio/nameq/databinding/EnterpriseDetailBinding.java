/*
 * Wires click handling on the expense report writing screen to methods of a
 * WriteExpenseReportActivity. The public constructor has mapBindings fill 21 slots from the root.
 * The private constructor passes 18 of them to the superclass, keeps the root and slots 3 and 4
 * locally, clears the tags on every view that will get a listener, and schedules a first pass.
 * setHandler, reached directly or through setVariable with id 12, stores the activity, marks bit
 * 0x1 dirty and requests a rebind. executeBindings then copies and clears the flags, reuses or
 * creates one cached listener per handler method aimed at the activity, and sets these listeners
 * on eleven views; each nested listener class forwards onClick to a single activity method.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.enterprise.WriteExpenseReportActivity;

/**
 * Fields such as btnLeft, img1, txtName and activity are declared in EnterpriseBinding; this class
 * fills them and attaches click behavior.
 */
public class EnterpriseDetailBinding extends EnterpriseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Holds only the views that are found by id, in slots 12 to 20. Slots 1 to 11, the views that
   * get listeners, are absent, so mapBindings finds them by their layout tags, which the
   * constructor then clears.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.header, 12);
    sViewsWithIds.put(R.id.tvTitle, 13);
    sViewsWithIds.put(R.id.tvDate, 14);
    sViewsWithIds.put(R.id.textView1, 15);
    sViewsWithIds.put(R.id.textView2, 16);
    sViewsWithIds.put(R.id.textView3, 17);
    sViewsWithIds.put(R.id.etDescription, 18);
    sViewsWithIds.put(R.id.textView4, 19);
    sViewsWithIds.put(R.id.rvAttached, 20);
  }

  // views
  private final LinearLayout mboundView0;
  /**
   * Slots 3 and 4 are kept here because no superclass field holds them; slot 3 gets the calendar
   * listener and slot 4 the add-customer listener.
   */
  private final ImageView mboundView3;
  private final TextView mboundView4;
  // listeners
  private AddCustomerClickListener mActivityAddCustomerBtnClickAndroidViewViewOnClickListener;
  /**
   * Together with the add-customer field above, these ten fields cache one listener per handler
   * method, so each rebind reuses the same object and only changes the activity it targets.
   */
  private AddParticipantClickListener mActivityAddParticipantBtnClickAndroidViewViewOnClickListener;
  private AddSharedClickListener mActivityAddSharedBtnClickAndroidViewViewOnClickListener;
  private AttachButtonClickListener mActivityAttachButtonClickAndroidViewViewOnClickListener;
  private BackButtonClickListener mActivityBackButtonClickAndroidViewViewOnClickListener;
  private CalendarButtonClickListener mActivityCalendarButtonClickAndroidViewViewOnClickListener;
  private CustomerTextClickListener mActivityCustomerTextClickAndroidViewViewOnClickListener;
  private ParticipantTextClickListener mActivityParticipantTextClickAndroidViewViewOnClickListener;
  private SharedTextClickListener mActivitySharedTextClickAndroidViewViewOnClickListener;
  private WriteButtonClickListener mActivityWriteButtonClickAndroidViewViewOnClickListener;

  /**
   * A value of -1 sets every bit, so the binding counts as pending as soon as it exists;
   * invalidateAll in the constructor then narrows the flags to 2.
   */
  private long mDirtyFlags = -1L;

  public EnterpriseDetailBinding(DataBindingComponent bindingComponent, View root) {
    // The 21 slots are the root at 0, the eleven clickable views at 1 to 11 and the nine id-only
    // views at 12 to 20.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private EnterpriseDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageButton) bindings[11]
        , (ImageButton) bindings[1]
        , (EditText) bindings[18]
        , (RelativeLayout) bindings[12]
        , (ImageView) bindings[6]
        , (ImageView) bindings[8]
        , (ImageView) bindings[10]
        , (RecyclerView) bindings[20]
        , (TextView) bindings[15]
        , (TextView) bindings[16]
        , (TextView) bindings[17]
        , (TextView) bindings[19]
        , (TextView) bindings[5]
        , (TextView) bindings[14]
        , (TextView) bindings[7]
        , (TextView) bindings[9]
        , (TextView) bindings[2]
        , (TextView) bindings[13]
        );
    // The tags are cleared after the views are already in the slot array, so the tags are no
    // longer needed to find them.
    this.btnLeft.setTag(null);
    this.btnRight.setTag(null);
    this.img1.setTag(null);
    this.img2.setTag(null);
    this.img3.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.dateText.setTag(null);
    this.statusText.setTag(null);
    this.typeText.setTag(null);
    this.txtName.setTag(null);
    // Tags the root with this binding so the library can return the same binding again for this
    // view.
    setRootTag(root);
    // Listeners appear only when the pass scheduled here runs, and that pass attaches them only if
    // setHandler has supplied an activity by then.
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true right after construction (flags 2) and after setHandler (bit 0x1); it returns
      // false only once executeBindings has reset the flags to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 12 is the handler variable; any other id leaves the binding untouched and returns false,
    // so the caller knows the variable was not applied.
    if (12 == variableId) {
      setHandler((WriteExpenseReportActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(WriteExpenseReportActivity Enterprise) {
    this.activity = Enterprise;
    synchronized(this) {
      // The OR keeps a pending invalidate bit: flags of 0x2 become 0x3, and both bits fall inside
      // the 0x3 mask that executeBindings tests.
      mDirtyFlags |= 0x1L;
    }
    // Tells callbacks registered on this binding that property 12 changed.
    notifyPropertyChanged(12);
    // Only schedules executeBindings; the views' listeners change when that pass runs, not at this
    // point.
    super.requestRebind();
  }

  public void invalidateAll() {
    synchronized(this) {
      // Assigning 2 drops a pending 0x1 bit, which is harmless because the 0x3 mask in
      // executeBindings covers both bits.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copy and clear under the lock. A setHandler during this pass then sets a fresh bit and
    // schedules another pass, so its change is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reading the field once gives the whole pass a single activity, even if setHandler replaces
    // it meanwhile.
    WriteExpenseReportActivity activity = this.activity;
    // These locals stay null when activity is null, and passing null to setOnClickListener below
    // removes any listener a view had.
    AddSharedClickListener activityAddSharedBtnClickAndroidViewViewOnClickListener = null;
    AddCustomerClickListener activityAddCustomerBtnClickAndroidViewViewOnClickListener = null;
    AddParticipantClickListener activityAddParticipantBtnClickAndroidViewViewOnClickListener = null;
    SharedTextClickListener activitySharedTextClickAndroidViewViewOnClickListener = null;
    CustomerTextClickListener activityCustomerTextClickAndroidViewViewOnClickListener = null;
    AttachButtonClickListener activityAttachButtonClickAndroidViewViewOnClickListener = null;
    BackButtonClickListener activityBackButtonClickAndroidViewViewOnClickListener = null;
    CalendarButtonClickListener activityCalendarButtonClickAndroidViewViewOnClickListener = null;
    ParticipantTextClickListener activityParticipantTextClickAndroidViewViewOnClickListener = null;
    WriteButtonClickListener activityWriteButtonClickAndroidViewViewOnClickListener = null;

    // Example: after setHandler on clean flags, dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so
    // listeners are rebuilt. A null activity skips this block.
    if ((dirtyFlags & 0x3L) != 0 && activity != null) {
      // read activity::onAddSharedBtnClick
      activityAddSharedBtnClickAndroidViewViewOnClickListener = (((mActivityAddSharedBtnClickAndroidViewViewOnClickListener == null) ? (mActivityAddSharedBtnClickAndroidViewViewOnClickListener = new AddSharedClickListener()) : mActivityAddSharedBtnClickAndroidViewViewOnClickListener).setValue(activity));
      // read activity::onAddCustomerBtnClick
      activityAddCustomerBtnClickAndroidViewViewOnClickListener = (((mActivityAddCustomerBtnClickAndroidViewViewOnClickListener == null) ? (mActivityAddCustomerBtnClickAndroidViewViewOnClickListener = new AddCustomerClickListener()) : mActivityAddCustomerBtnClickAndroidViewViewOnClickListener).setValue(activity));
      // read activity::onAddParticipantBtnClick
      activityAddParticipantBtnClickAndroidViewViewOnClickListener = (((mActivityAddParticipantBtnClickAndroidViewViewOnClickListener == null) ? (mActivityAddParticipantBtnClickAndroidViewViewOnClickListener = new AddParticipantClickListener()) : mActivityAddParticipantBtnClickAndroidViewViewOnClickListener).setValue(activity));
      // read activity::onSharedTextClick
      activitySharedTextClickAndroidViewViewOnClickListener = (((mActivitySharedTextClickAndroidViewViewOnClickListener == null) ? (mActivitySharedTextClickAndroidViewViewOnClickListener = new SharedTextClickListener()) : mActivitySharedTextClickAndroidViewViewOnClickListener).setValue(activity));
      // read activity::onCustomerTextClick
      activityCustomerTextClickAndroidViewViewOnClickListener = (((mActivityCustomerTextClickAndroidViewViewOnClickListener == null) ? (mActivityCustomerTextClickAndroidViewViewOnClickListener = new CustomerTextClickListener()) : mActivityCustomerTextClickAndroidViewViewOnClickListener).setValue(activity));
      // read activity::onAttachButtonClick
      activityAttachButtonClickAndroidViewViewOnClickListener = (((mActivityAttachButtonClickAndroidViewViewOnClickListener == null) ? (mActivityAttachButtonClickAndroidViewViewOnClickListener = new AttachButtonClickListener()) : mActivityAttachButtonClickAndroidViewViewOnClickListener).setValue(activity));
      // read activity::onBackButtonClick
      activityBackButtonClickAndroidViewViewOnClickListener = (((mActivityBackButtonClickAndroidViewViewOnClickListener == null) ? (mActivityBackButtonClickAndroidViewViewOnClickListener = new BackButtonClickListener()) : mActivityBackButtonClickAndroidViewViewOnClickListener).setValue(activity));
      // read activity::onCalendarButtonClick
      activityCalendarButtonClickAndroidViewViewOnClickListener = (((mActivityCalendarButtonClickAndroidViewViewOnClickListener == null) ? (mActivityCalendarButtonClickAndroidViewViewOnClickListener = new CalendarButtonClickListener()) : mActivityCalendarButtonClickAndroidViewViewOnClickListener).setValue(activity));
      // read activity::onParticipantTextClick
      activityParticipantTextClickAndroidViewViewOnClickListener = (((mActivityParticipantTextClickAndroidViewViewOnClickListener == null) ? (mActivityParticipantTextClickAndroidViewViewOnClickListener = new ParticipantTextClickListener()) : mActivityParticipantTextClickAndroidViewViewOnClickListener).setValue(activity));
      // read activity::onWriteButtonClick
      activityWriteButtonClickAndroidViewViewOnClickListener = (((mActivityWriteButtonClickAndroidViewViewOnClickListener == null) ? (mActivityWriteButtonClickAndroidViewViewOnClickListener = new WriteButtonClickListener()) : mActivityWriteButtonClickAndroidViewViewOnClickListener).setValue(activity));
    }
    // Unlike the block above, this one also runs when activity is null, so clearing the handler
    // detaches all eleven listeners.
    if ((dirtyFlags & 0x3L) != 0) {
      this.btnLeft.setOnClickListener(activityAttachButtonClickAndroidViewViewOnClickListener);
      this.btnRight.setOnClickListener(activityBackButtonClickAndroidViewViewOnClickListener);
      this.img1.setOnClickListener(activityAddCustomerBtnClickAndroidViewViewOnClickListener);
      this.img2.setOnClickListener(activityAddParticipantBtnClickAndroidViewViewOnClickListener);
      this.img3.setOnClickListener(activityAddSharedBtnClickAndroidViewViewOnClickListener);
      this.mboundView3.setOnClickListener(activityCalendarButtonClickAndroidViewViewOnClickListener);
      // Shares img1's listener, so both views call onAddCustomerBtnClick.
      this.mboundView4.setOnClickListener(activityAddCustomerBtnClickAndroidViewViewOnClickListener);
      this.dateText.setOnClickListener(activityCustomerTextClickAndroidViewViewOnClickListener);
      this.statusText.setOnClickListener(activityParticipantTextClickAndroidViewViewOnClickListener);
      this.typeText.setOnClickListener(activitySharedTextClickAndroidViewViewOnClickListener);
      this.txtName.setOnClickListener(activityWriteButtonClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class AddCustomerClickListener implements android.view.View.OnClickListener{
    private WriteExpenseReportActivity value;
    /**
     * Returns this for a non-null activity and null otherwise, so the expression in
     * executeBindings yields either the cached listener or null. executeBindings calls it only
     * inside the block that requires a non-null activity.
     */
    public AddCustomerClickListener setValue(WriteExpenseReportActivity value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // value is non-null here, because a listener reaches a view only through a setValue call
      // made with a non-null activity.
      this.value.onAddCustomerBtnClick(arg0); 
    }
  }
  /**
   * Follows the same setValue and forwarding pattern as the add-customer listener; executeBindings
   * puts it on img2.
   */
  public static class AddParticipantClickListener implements android.view.View.OnClickListener{
    private WriteExpenseReportActivity value;
    public AddParticipantClickListener setValue(WriteExpenseReportActivity value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onAddParticipantBtnClick(arg0); 
    }
  }
  /**
   * Follows the same setValue and forwarding pattern as the add-customer listener; executeBindings
   * puts it on img3.
   */
  public static class AddSharedClickListener implements android.view.View.OnClickListener{
    private WriteExpenseReportActivity value;
    public AddSharedClickListener setValue(WriteExpenseReportActivity value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onAddSharedBtnClick(arg0); 
    }
  }
  /**
   * Follows the same setValue and forwarding pattern as the add-customer listener; executeBindings
   * puts it on btnLeft.
   */
  public static class AttachButtonClickListener implements android.view.View.OnClickListener{
    private WriteExpenseReportActivity value;
    public AttachButtonClickListener setValue(WriteExpenseReportActivity value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onAttachButtonClick(arg0); 
    }
  }
  /**
   * Follows the same setValue and forwarding pattern as the add-customer listener; executeBindings
   * puts it on btnRight.
   */
  public static class BackButtonClickListener implements android.view.View.OnClickListener{
    private WriteExpenseReportActivity value;
    public BackButtonClickListener setValue(WriteExpenseReportActivity value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onBackButtonClick(arg0); 
    }
  }
  /**
   * Follows the same setValue and forwarding pattern as the add-customer listener; executeBindings
   * puts it on the slot 3 image view.
   */
  public static class CalendarButtonClickListener implements android.view.View.OnClickListener{
    private WriteExpenseReportActivity value;
    public CalendarButtonClickListener setValue(WriteExpenseReportActivity value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onCalendarButtonClick(arg0); 
    }
  }
  /**
   * Follows the same setValue and forwarding pattern as the add-customer listener; executeBindings
   * puts it on dateText.
   */
  public static class CustomerTextClickListener implements android.view.View.OnClickListener{
    private WriteExpenseReportActivity value;
    public CustomerTextClickListener setValue(WriteExpenseReportActivity value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onCustomerTextClick(arg0); 
    }
  }
  /**
   * Follows the same setValue and forwarding pattern as the add-customer listener; executeBindings
   * puts it on statusText.
   */
  public static class ParticipantTextClickListener implements android.view.View.OnClickListener{
    private WriteExpenseReportActivity value;
    public ParticipantTextClickListener setValue(WriteExpenseReportActivity value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onParticipantTextClick(arg0); 
    }
  }
  /**
   * Follows the same setValue and forwarding pattern as the add-customer listener; executeBindings
   * puts it on typeText.
   */
  public static class SharedTextClickListener implements android.view.View.OnClickListener{
    private WriteExpenseReportActivity value;
    public SharedTextClickListener setValue(WriteExpenseReportActivity value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onSharedTextClick(arg0); 
    }
  }
  /**
   * Follows the same setValue and forwarding pattern as the add-customer listener; executeBindings
   * puts it on txtName.
   */
  public static class WriteButtonClickListener implements android.view.View.OnClickListener{
    private WriteExpenseReportActivity value;
    public WriteButtonClickListener setValue(WriteExpenseReportActivity value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onWriteButtonClick(arg0); 
    }
  }
}
