/*
 * Binds the post item layout's views to fields, with no bound variables or expressions. The public
 * constructor has mapBindings collect the layout's views into an 11-slot array: slot 0 holds the
 * root LinearLayout and slots 1 to 10 hold the views listed in sViewsWithIds. The private
 * constructor then casts each slot and passes it to the superclass. The dirty-flag methods keep
 * the rebind cycle working, but executeBindings only clears the flags because there is nothing to
 * write into the views.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

public class PostItemBinding extends ReportItemBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the bindings array. The slot numbers must match the indices
   * cast in the private constructor; for example, btn_del is slot 9 and arrives as the first
   * LinearLayout argument.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.created_date, 1);
    sViewsWithIds.put(R.id.creator, 2);
    sViewsWithIds.put(R.id.cont_title, 3);
    sViewsWithIds.put(R.id.description, 4);
    sViewsWithIds.put(R.id.img_filesCount, 5);
    sViewsWithIds.put(R.id.filesCount, 6);
    sViewsWithIds.put(R.id.img_repliesCount, 7);
    sViewsWithIds.put(R.id.repliesCount, 8);
    sViewsWithIds.put(R.id.btn_del, 9);
    sViewsWithIds.put(R.id.divider4, 10);
  }
  // views
  private final LinearLayout mboundView0;

  public PostItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private PostItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (LinearLayout) bindings[9]
      , (TextView) bindings[3]
      , (TextView) bindings[1]
      , (TextView) bindings[2]
      , (TextView) bindings[4]
      , (View) bindings[10]
      , (TextView) bindings[6]
      , (ImageView) bindings[5]
      , (ImageView) bindings[7]
      , (TextView) bindings[8]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
   }


  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0x0L;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
