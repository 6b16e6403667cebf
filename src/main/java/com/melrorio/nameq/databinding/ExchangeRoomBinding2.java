/*
 * Binds the exchange room screen: a LinearLayout root holding a header, two further linear
 * layouts, a spinner, a search field and a recycler view inside a swipe-to-refresh container. The
 * public constructor maps eight slots: the root at 0 and the seven ids in sViewsWithIds at 1 to 7.
 * The private constructor passes slots 1 to 7 to the superclass in that constructor's parameter
 * order. setVariable routes id 12 to setActivity, which only stores the activity, and
 * executeBindings just clears the dirty flags, so binding changes no view.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.namecard.views.ExchangeRoomActivity;
import com.melrorio.nameq.objects.DefaultHeader;

public class ExchangeRoomBinding2 extends ExchangeRoomBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.header, 1);
    sViewsWithIds.put(R.id.loSearchBar, 2);
    sViewsWithIds.put(R.id.spnStatus, 3);
    sViewsWithIds.put(R.id.etSearch, 4);
    sViewsWithIds.put(R.id.swipeContainer, 5);
    sViewsWithIds.put(R.id.rvList, 6);
    sViewsWithIds.put(R.id.loNothing, 7);
  }

  // views
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ExchangeRoomBinding2(DataBindingComponent bindingComponent, View root) {
    // The count of eight is the root plus the seven ids registered in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ExchangeRoomBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (EditText) bindings[4]
        , (DefaultHeader) bindings[1]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[2]
        , (RecyclerView) bindings[6]
        , (Spinner) bindings[3]
        , (SwipeRefreshLayout) bindings[5]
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
    // Any id other than 12 returns false and leaves the binding as it was.
    if (12 == variableId) {
      setActivity((ExchangeRoomActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(ExchangeRoomActivity Activity) {
    // Leaves mDirtyFlags untouched and requests no rebind; nothing in executeBindings reads
    // activity.
    this.activity = Activity;
  }

  public void invalidateAll() {
    synchronized(this) {
      // Overwrites the initial -1 with 2, so hasPendingBindings reports true until the next
      // executeBindings pass.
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
