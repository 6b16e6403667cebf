/*
 * Binds the contact edit form: a LinearLayout root with an included header, three image views, a
 * text view and nine text input fields. The public constructor maps fifteen slots: the root at 0,
 * the included header at 1 and the thirteen ids in sViewsWithIds at 2 to 14. The private
 * constructor passes those thirteen slots to the superclass in that constructor's parameter order.
 * setVariable routes id 13 to setViewModel, which only stores the view model, and executeBindings
 * clears the dirty flags without writing anything to the views.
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
import com.melrorio.nameq.mypage.viewmodel.ContactFormViewModel;
import com.google.android.material.textfield.TextInputEditText;

public class NameCardEditBinding extends ContactEditBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 1 is not in this map and sIncludes is null; the constructor reads that slot as a plain
    // View and wraps it with HeaderBinding.
    sViewsWithIds.put(R.id.img_card, 2);
    sViewsWithIds.put(R.id.ed_name, 3);
    sViewsWithIds.put(R.id.image_photo, 4);
    sViewsWithIds.put(R.id.ed_level, 5);
    sViewsWithIds.put(R.id.ed_part, 6);
    sViewsWithIds.put(R.id.ed_company, 7);
    sViewsWithIds.put(R.id.btn_search, 8);
    sViewsWithIds.put(R.id.ed_phone, 9);
    sViewsWithIds.put(R.id.ed_email, 10);
    sViewsWithIds.put(R.id.ed_tel, 11);
    sViewsWithIds.put(R.id.ed_fax, 12);
    sViewsWithIds.put(R.id.ed_address, 13);
    sViewsWithIds.put(R.id.btn_send, 14);
  }

  // views
  private final LinearLayout mboundView0;
  private final HeaderBinding mboundView1;

  private long mDirtyFlags = -1L;

  public NameCardEditBinding(DataBindingComponent bindingComponent, View root) {
    // The count of fifteen is the root, the header slot and the thirteen ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private NameCardEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[8]
        , (TextView) bindings[14]
        , (TextInputEditText) bindings[13]
        , (TextInputEditText) bindings[7]
        , (TextInputEditText) bindings[10]
        , (TextInputEditText) bindings[12]
        , (TextInputEditText) bindings[5]
        , (TextInputEditText) bindings[3]
        , (TextInputEditText) bindings[6]
        , (TextInputEditText) bindings[9]
        , (TextInputEditText) bindings[11]
        , (ImageView) bindings[4]
        , (ImageView) bindings[2]
        );
    // An empty slot leaves mboundView1 null instead of passing null to HeaderBinding.bind.
    this.mboundView1 = bindings[1] != null ? HeaderBinding.bind((View) bindings[1]) : null;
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
    // Any id other than 13 returns false and leaves the binding unchanged.
    if (13 == variableId) {
      setViewModel((ContactFormViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  public void setViewModel(ContactFormViewModel ViewModel) {
    // Stores the view model without setting a dirty bit or requesting a rebind; executeBindings
    // never reads it.
    this.viewModel = ViewModel;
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
