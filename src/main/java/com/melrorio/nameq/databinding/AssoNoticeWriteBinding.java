/*
 * Binds a notice-writing form to the view fields declared by NoticeWriteBinding, with no variables
 * or expressions to evaluate. The static table maps each view id to a slot in the array that
 * mapBindings fills from the inflated root. The private constructor casts those slots into the
 * parent's constructor arguments, keeps slot 0 as the root LinearLayout and then schedules a first
 * binding pass. invalidateAll, hasPendingBindings and executeBindings share only the dirty-flag
 * field, read and written under the instance lock.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

public class AssoNoticeWriteBinding extends NoticeWriteBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot index. Slot 0 is the root and is not listed, so the ids fill
   * slots 1 to 21 and the array size given to mapBindings is 22.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header, 1);
    sViewsWithIds.put(R.id.divider5, 2);
    sViewsWithIds.put(R.id.layout_name, 3);
    sViewsWithIds.put(R.id.tv_name, 4);
    sViewsWithIds.put(R.id.et_title, 5);
    sViewsWithIds.put(R.id.divider6, 6);
    sViewsWithIds.put(R.id.layout_type, 7);
    sViewsWithIds.put(R.id.textView12, 8);
    sViewsWithIds.put(R.id.radioGroup, 9);
    sViewsWithIds.put(R.id.NormalTypeBtn, 10);
    sViewsWithIds.put(R.id.MeetingNoticeBtn, 11);
    sViewsWithIds.put(R.id.InfoBtn, 12);
    sViewsWithIds.put(R.id.divider7, 13);
    sViewsWithIds.put(R.id.layout_description, 14);
    sViewsWithIds.put(R.id.tv_contents, 15);
    sViewsWithIds.put(R.id.et_contents, 16);
    sViewsWithIds.put(R.id.divider10, 17);
    sViewsWithIds.put(R.id.layout_image, 18);
    sViewsWithIds.put(R.id.add_file, 19);
    sViewsWithIds.put(R.id.file_list, 20);
    sViewsWithIds.put(R.id.AssoNoticeWriteBtn, 21);
  }

  // views
  private final LinearLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings reports true before the first pass. After
   * that, 0x1 is the only flag this class sets.
   */
  private long mDirtyFlags = -1L;

  public AssoNoticeWriteBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the root and fills a 22-slot array, putting each view whose id is in
    // sViewsWithIds at its mapped slot. For example, R.id.et_title lands in slot 5, which the
    // private constructor passes up as the titleEditText argument.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private AssoNoticeWriteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the parent's parameter order, not slot order. Slot 21, the submit
    // button, comes first, and slot 2, divider5, follows the divider10 from slot 17.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[21]
        , (android.widget.RadioButton) bindings[12]
        , (android.widget.RadioButton) bindings[11]
        , (android.widget.RadioButton) bindings[10]
        , (android.widget.TextView) bindings[19]
        , (android.view.View) bindings[17]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[13]
        , (android.widget.EditText) bindings[16]
        , (android.widget.EditText) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[20]
        , (com.melrorio.nameq.objects.DefaultHeader) bindings[1]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.RadioGroup) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Resets the root's tag before setRootTag attaches this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so executeBindings runs at least once after
    // construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because a full invalidation replaces any earlier flag.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // Stores nothing: every id, known or not, yields true.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor passes a local field count of 0, so there is no observed field whose change
    // could need handling.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass, since no view takes a bound value.
      // hasPendingBindings then returns false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
