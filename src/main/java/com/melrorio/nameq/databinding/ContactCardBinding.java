/*
 * Binds the views of a contact-editing layout into fields held by its parent EditCardBinding, and
 * keeps a dirty-flag word that the data binding runtime polls. The public constructor walks the
 * view tree once through mapBindings. The private constructor casts each array slot to its view
 * type and hands them to the parent, then clears the root tag and forces a first rebind. The view
 * model set here is only stored; executeBindings writes nothing to the views and just clears the
 * flags.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.melrorio.nameq.R;
import com.melrorio.nameq.viewmodel.ContactViewModel;
import com.google.android.material.textfield.TextInputEditText;

public class ContactCardBinding extends EditCardBinding {
  private static final IncludedLayouts sIncludes = null;
  /**
   * Pairs each view id with its slot in the array that mapBindings fills; slot 0 is left for the
   * root layout, and slot 1's view is wrapped as a HeaderBinding.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.header, 1);
    sViewsWithIds.put(R.id.cardImageLayout, 2);
    sViewsWithIds.put(R.id.img_card, 3);
    sViewsWithIds.put(R.id.ed_name, 4);
    sViewsWithIds.put(R.id.image_photo, 5);
    sViewsWithIds.put(R.id.ed_level, 6);
    sViewsWithIds.put(R.id.ed_part, 7);
    sViewsWithIds.put(R.id.ed_company, 8);
    sViewsWithIds.put(R.id.btn_search, 9);
    sViewsWithIds.put(R.id.ed_phone, 10);
    sViewsWithIds.put(R.id.ed_email, 11);
    sViewsWithIds.put(R.id.ed_tel, 12);
    sViewsWithIds.put(R.id.ed_fax, 13);
    sViewsWithIds.put(R.id.ed_address, 14);
  }
  /**
   * Starts at -1 so hasPendingBindings reports work before the constructor's invalidateAll sets it
   * to 2; executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;
  // views
  private final LinearLayout rootLayout;

  public ContactCardBinding(DataBindingComponent bindingComponent, View view) {
    // The array size of 15 is one more than the highest id slot, 14, so every mapped index fits.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
  }
  private ContactCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0
      , (ImageView) bindings[9]
      , (FrameLayout) bindings[2]
      , (TextInputEditText) bindings[14]
      , (TextInputEditText) bindings[8]
      , (TextInputEditText) bindings[11]
      , (TextInputEditText) bindings[13]
      , (TextInputEditText) bindings[6]
      , (TextInputEditText) bindings[4], (TextInputEditText) bindings[7], (TextInputEditText) bindings[10], (TextInputEditText) bindings[12]     , bindings[1] != null ? HeaderBinding.bind((View) bindings[1]) : null, (ImageView) bindings[5]
      , (ImageView) bindings[3]
      );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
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
    // Only id 13 is accepted; any other id returns false, so the caller knows this layout has no
    // such variable.
    switch(variableId) {
      case 13:
        setViewModel((ContactViewModel) variable);
        break;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }

  public void setViewModel(ContactViewModel ViewModel) {
    this.viewModel = ViewModel;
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
