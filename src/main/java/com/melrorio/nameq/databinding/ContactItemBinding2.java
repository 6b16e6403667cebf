/*
 * Binds a checkable contact-card row through CheckableNameCardBinding. mapBindings fills nine
 * slots, with slot 0 as the root and eight views listed in viewsWithIds, and the constructor hands
 * them to the superclass by index. The row has no variables or expressions. A synchronized flags
 * word is raised by invalidateAll, cleared by executeBindings and read by hasPendingBindings.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

public class ContactItemBinding2 extends CheckableNameCardBinding {
  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  /**
   * Starts at -1, so the row reports pending bindings until the first pass; 0 means none are
   * pending.
   */
  private long flags = -1L;

  static {
    // Slots 1 to 8; slot 0 is the root, which is why mapBindings is asked for 9 entries.
    viewsWithIds.put(R.id.loImage, 1);
    viewsWithIds.put(R.id.ivProfile, 2);
    viewsWithIds.put(R.id.tvProfile, 3);
    viewsWithIds.put(R.id.loText, 4);
    viewsWithIds.put(R.id.tvName, 5);
    viewsWithIds.put(R.id.tvPosition, 6);
    viewsWithIds.put(R.id.tvCompany, 7);
    viewsWithIds.put(R.id.cbSelect, 8);
  }

  /**
   * The array is built first and then forwarded, because a constructor cannot run code before its
   * this(...) call.
   */
  public ContactItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
  }

  private ContactItemBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is passed in as a RelativeLayout, so the row's root view must be a RelativeLayout or
    // the cast fails.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[8]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (com.melrorio.nameq.objects.CircularOutLineTextView) bindings[3]
        );
    // contentLayout is inherited from the superclass; its tag is cleared once mapping is done, and
    // setRootTag then ties root to this binding.
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Returns true for any id and stores nothing.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object object) {
    return true;
  }

  /**
   * Sets the flag to 1 and schedules a pass; executeBindings only resets it.
   */
  public void invalidateAll() {
    synchronized(this) {
      flags = 1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      flags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (flags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
    }
}
