/*
 * Binds a list layout with a DefaultHeader and a RecyclerView to the MapListBinding parent, and
 * keeps the dirty-flag state the binding runtime checks. mapBindings fills a three-slot array, and
 * the private constructor hands slots 1 and 2 to the parent, clears the root tag and calls
 * invalidateAll. Setting the activity only stores it; executeBindings writes nothing to the views
 * and just resets the flags to 0.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.namecard.views.MapListActivity;
import com.melrorio.nameq.objects.DefaultHeader;

public class MapListBinding2 extends MapListBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.header, 1);
    sViewsWithIds.put(R.id.rvList, 2);
  }
  /**
   * Holds -1 until invalidateAll sets it to 2, then 0 after executeBindings; any nonzero value
   * makes hasPendingBindings return true.
   */
  private long mDirtyFlags = -1L;
  // views
  private final LinearLayout mRootLayout;

  public MapListBinding2(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
  }
  private MapListBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0
      , (DefaultHeader) bindings[1]
      , (RecyclerView) bindings[2]
      );
    this.mRootLayout = (LinearLayout) bindings[0];
    this.mRootLayout.setTag(null);
    setRootTag(view);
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
      // Id 12 is the only variable id this layout accepts; an object of the wrong type under this
      // id fails the cast with a ClassCastException.
      case 12:
        setActivity((MapListActivity) variable);
        break;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }

  @Override
  public void setActivity(MapListActivity Activity) {
    this.activity = Activity;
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
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
