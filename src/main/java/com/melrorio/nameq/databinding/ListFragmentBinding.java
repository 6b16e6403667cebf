/*
 * Wires a list screen to a GroupListDialog view model, set through setVariable under id 12 or
 * directly through setViewModel. mapBindings fills eight slots, and the constructor splits them
 * between the SearchResultBinding constructor and two local fields. Each executeBindings pass
 * takes a snapshot of the synchronized flags. If bit 0 (view model changed) or bit 1 (full
 * invalidate) is set, it rebuilds three click listeners around the current view model and attaches
 * them. A null view model detaches all three.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.dialog.GroupListDialog;

/**
 * Binding that wires three click listeners to a GroupListDialog set as mViewModel.
 */
public class ListFragmentBinding extends SearchResultBinding {
  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  /**
   * Listener instances are created on first use inside executeBindings and then reused; each later
   * pass only swaps the GroupListDialog they call.
   */
  private ThirdClickListener thirdClickListener;

  private SecondClickListener secondClickListener;

  private ToggleModeClickListener toggleModeClickListener;

  /**
   * Bit 0 is set by setViewModel and bit 1 by invalidateAll. The initial -1 has every bit set, so
   * a pass is pending from construction.
   */
  private long flags = -1L;

  /**
   * Slot 0 of the bindings array, kept locally because the superclass does not receive it.
   */
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Slot 2 carries the add-group listener; the superclass does not receive it either.
   */
  @NonNull
  private final Button addButton;

  static {
    // Slots 1 to 3 have no entry here, so mapBindings finds those views by their layout tags,
    // which the constructor then clears.
    viewsWithIds.put(R.id.header, 4);
    viewsWithIds.put(R.id.tvTitle, 5);
    viewsWithIds.put(R.id.rvList, 6);
    viewsWithIds.put(R.id.progressBar, 7);
  }

  public ListFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
  }

  /**
   * Superclass argument order matters: slots 1 and 5 are both TextViews, so swapping them compiles
   * but moves the title click to the wrong view.
   */
  private ListFragmentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[3]
        , (RelativeLayout) bindings[4]
        , (ContentLoadingProgressBar) bindings[7]
        , (RecyclerView) bindings[6]
        , (TextView) bindings[1]
        , (TextView) bindings[5]
        );
    // Clears the tag on each tag-found view once mapping is done, then ties root to this binding.
    this.actionButton.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.addButton = (Button) bindings[2];
    this.addButton.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Only id 12 is handled, and it must carry a GroupListDialog or the cast throws; any other id
   * returns false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object object) {
    boolean result = true;
    if (12== variableId) {
      setViewModel((GroupListDialog) object);
    }
    else {
      result = false;
    }
    return result;
  }

  /**
   * Stores the model, marks bit 0 dirty, announces property 12 to observers and schedules a pass.
   */
  @Override
  public void setViewModel(@Nullable GroupListDialog mViewModel) {
    this.mViewModel = mViewModel;
    synchronized(this) {
      // ORs rather than assigns, so a pending invalidateAll bit survives. For example, 2 | 1 = 3,
      // and both bits are then cleared together.
      flags |= 1;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  /**
   * Assigns 2, replacing any pending bits. Because bit 1 falls within mask 3, the next pass
   * rebinds all listeners.
   */
  public void invalidateAll() {
    synchronized(this) {
      flags = 2;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies flags and zeroes them under the lock, so a change that arrives while this pass runs
      // sets flags again and causes another pass.
      dirtyFlags = flags;
      flags = 0;
    }
    // Read once, so all three listeners in this pass refer to the same model even if setViewModel
    // runs concurrently.
    GroupListDialog item = mViewModel;
    android.view.View.OnClickListener itemJavaLangObjectNullItem = null;
    ListFragmentBinding.SecondClickListener itemObject = null;
    ListFragmentBinding.ThirdClickListener itemObjectJavaLangObjectNullItem = null;

    // Mask 3 covers both bits. For example, after setViewModel the snapshot is 1 and 1 & 3 = 1, so
    // the listeners are rebuilt.
    if ((dirtyFlags & 3) != 0) {

      // When the model is null, all three locals stay null, and the calls below remove any
      // listeners attached earlier.
      if (item != null) {
          // read item::onCloseClick
        itemObjectJavaLangObjectNullItem = (((thirdClickListener == null) ? (thirdClickListener = new ListFragmentBinding.ThirdClickListener()) : thirdClickListener).withItem(item));
          // read item::onAddGroupClick
        itemObject = (((secondClickListener == null) ? (secondClickListener = new ListFragmentBinding.SecondClickListener()) : secondClickListener).withItem(item));
          // read item::onToggleModeClick
        itemJavaLangObjectNullItem = (((toggleModeClickListener == null) ? (toggleModeClickListener = new ListFragmentBinding.ToggleModeClickListener()) : toggleModeClickListener).withItem(item));
      }
    }
    // actionButton gets the toggle-mode listener, addButton the add-group listener, and titleText
    // the close listener.
    if ((dirtyFlags & 3) != 0) {
      this.actionButton.setOnClickListener(itemJavaLangObjectNullItem);
      addButton.setOnClickListener(itemObject);
      this.titleText.setOnClickListener(itemObjectJavaLangObjectNullItem);
    }
  }
  /**
   * Nonzero flags include the initial -1, so this is true until the first pass completes.
   */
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
  /**
   * Forwards a click to onToggleModeClick on the stored GroupListDialog.
   */
  public static class ToggleModeClickListener implements android.view.View.OnClickListener{
    private GroupListDialog value;

    /**
     * Returns null for a null item, so the caller attaches nothing; otherwise it returns this with
     * value updated.
     */
    public ListFragmentBinding.ToggleModeClickListener withItem(GroupListDialog item) {
      this.value = item;
      return (item == null) ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      // value is non-null here because the listener is only attached when withItem received a
      // non-null model.
      this.value.onToggleModeClick(arg0);
    }
  }
  /**
   * Forwards a click to onAddGroupClick; it follows the same withItem rule as the toggle listener.
   */
  public static class SecondClickListener implements android.view.View.OnClickListener{
    private GroupListDialog value;

    public ListFragmentBinding.SecondClickListener withItem(GroupListDialog item) {
      this.value = item;
      return (item == null) ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.onAddGroupClick(arg0);
    }
  }
  /**
   * Forwards a click to onCloseClick; it follows the same withItem rule as the toggle listener.
   */
  public static class ThirdClickListener implements android.view.View.OnClickListener{
    private GroupListDialog value;

    public ListFragmentBinding.ThirdClickListener withItem(GroupListDialog item) {
      this.value = item;
      return (item == null) ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.onCloseClick(arg0);
    }
  }
}
