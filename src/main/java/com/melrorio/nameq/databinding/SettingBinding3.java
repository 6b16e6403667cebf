/*
 * Binds the settings screen: a LinearLayout root holding a header and a FrameLayout. The public
 * constructor maps three slots, the root at 0 and the two ids in sViewsWithIds at 1 and 2, and
 * passes the header and frame to the superclass. setVariable routes id 12 to setActivity, which
 * only stores the activity, and executeBindings clears the dirty flags without touching any view.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.setting.views.SettingActivity;
import com.melrorio.nameq.objects.DefaultHeader;

public class SettingBinding3 extends ActivitySettingBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.header, 1);
    sViewsWithIds.put(R.id.loFrame, 2);
  }

  // views
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public SettingBinding3(DataBindingComponent bindingComponent, View root) {
    // The count of three is the root plus the two ids registered in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SettingBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (DefaultHeader) bindings[1]
        , (FrameLayout) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Any id other than 12 returns false, so the caller can tell the variable was not applied.
    if (12 == variableId) {
      setActivity((SettingActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void invalidateAll() {
    synchronized(this) {
      // Overwrites the initial -1 with 2, so hasPendingBindings stays true until executeBindings
      // resets the flags to 0.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  public void setActivity(SettingActivity Activity) {
    // Leaves mDirtyFlags untouched and requests no rebind; executeBindings never reads activity.
    this.activity = Activity;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
