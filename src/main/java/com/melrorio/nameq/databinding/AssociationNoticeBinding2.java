/*
 * Binds the association-notice layout. The public constructor has ViewDataBinding.mapBindings
 * locate seventeen views: the root plus the sixteen listed in viewsWithIds. It passes them by
 * array index to the AssociationNoticeBinding constructor. The only variable accepted is the
 * activity, under id 12. A single flags word, guarded by synchronizing on this, tracks pending
 * work: invalidateAll raises it, executeBindings clears it without writing any view, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.main.views.association.AssociationNoticeActivity;

public class AssociationNoticeBinding2 extends AssociationNoticeBinding {
  /**
   * No included layouts, so mapBindings looks only at this layout's own views.
   */
  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  /**
   * Starts at -1, so hasPendingBindings already returns true before invalidateAll runs; 0 means
   * nothing is pending.
   */
  private long flags = -1L;

  @NonNull
  private final LinearLayout rootLayout;

  static {
    // Each view id maps to its slot in the bindings array, and slot 0 is kept for the root. The
    // size passed to mapBindings must therefore stay one above the highest slot here: 16 + 1 = 17.
    viewsWithIds.put(R.id.header, 1);
    viewsWithIds.put(R.id.tvContentType, 2);
    viewsWithIds.put(R.id.tvContentTitle, 3);
    viewsWithIds.put(R.id.tvWriteDate, 4);
    viewsWithIds.put(R.id.tvShowDate, 5);
    viewsWithIds.put(R.id.loMeeting, 6);
    viewsWithIds.put(R.id.tvPeriod, 7);
    viewsWithIds.put(R.id.tvPlace, 8);
    viewsWithIds.put(R.id.webView, 9);
    viewsWithIds.put(R.id.loAttached, 10);
    viewsWithIds.put(R.id.lvAttached, 11);
    viewsWithIds.put(R.id.loReply, 12);
    viewsWithIds.put(R.id.tvReplyCount, 13);
    viewsWithIds.put(R.id.lvReplies, 14);
    viewsWithIds.put(R.id.etReply, 15);
    viewsWithIds.put(R.id.btnWrite, 16);
  }

  public AssociationNoticeBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
  }

  private AssociationNoticeBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments must follow the superclass parameter order. Seven of them are TextViews, so two
    // swapped indices still compile and bind the wrong views.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[16]
        , (android.widget.EditText) bindings[15]
        , (com.melrorio.nameq.objects.DefaultHeader) bindings[1]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.ListView) bindings[11]
        , (android.widget.ListView) bindings[14]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.webkit.WebView) bindings[9]
        );
    // Slot 0 is the root LinearLayout. Its tag is cleared after mapping, and setRootTag then ties
    // root to this binding.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object object) {
    boolean result = true;
    // Only id 12 is handled; any other id returns false to tell the caller it was not consumed. An
    // object of another type under id 12 throws ClassCastException.
    if (12== variableId) {
      setActivity((AssociationNoticeActivity) object);
    }
    else {
      result = false;
    }
    return result;
  }

  /**
   * Assigns rather than ORs, so any earlier bits are replaced, then schedules a pass with
   * requestRebind.
   */
  public void invalidateAll() {
    synchronized(this) {
      flags = 2L;
    }
    requestRebind();
  }

  /**
   * Only stores the reference in the inherited field; flags are not touched and no rebind is
   * requested.
   */
  public void setActivity(@Nullable AssociationNoticeActivity activity) {
    this.activity = activity;
  }

  /**
   * Only clears the pending state; no view is written in this pass.
   */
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
