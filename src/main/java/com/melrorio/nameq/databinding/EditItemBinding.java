/*
 * Binds an edit row (a text view, an edit text and a delete button) through
 * GroupListDialogBinding. mapBindings fills four slots, with slot 0 as the root. The constructor
 * passes slots 3, 2 and 1 to the superclass in that order and keeps the root RelativeLayout
 * itself. It declares no variables, so each pass only moves the synchronized flags word from
 * nonzero to 0.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

public class EditItemBinding extends GroupListDialogBinding {
  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  /**
   * -1 until the first invalidateAll, so hasPendingBindings is true from construction on.
   */
  private long flags = -1L;

  @NonNull
  private final RelativeLayout rootLayout;

  static {
    // Slots 1 to 3 are the children; the root takes slot 0, giving an array of 4.
    viewsWithIds.put(R.id.textView, 1);
    viewsWithIds.put(R.id.editText, 2);
    viewsWithIds.put(R.id.btnDelete, 3);
  }

  /**
   * mapBindings must finish before the private constructor can cast its slots.
   */
  public EditItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }

  private EditItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[3]
        , (android.widget.EditText) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // The root must be a RelativeLayout; its tag is cleared before setRootTag ties it to this
    // binding.
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Any variable id is reported as handled, and nothing is stored.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object object) {
    return true;
  }

  /**
   * Replaces flags with 1 and asks for a rebind, which executeBindings answers by resetting flags
   * to 0.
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
