/*
 * Binds a configurable dialog layout to a DialogItem3. setItem, or setVariable with id 2, stores
 * the item and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings then turns the item's
 * strings and array into text and visibility on the dialog's views. A button label or title that
 * equals the empty string hides its view. A non-null array shows the list and divider and hides
 * the container in slot 4. An empty edit hint replaces the input field with a plain text view.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.v3.mypage.DialogItem3;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

/**
 * Extends the class that holds the view fields and mItem. This subclass adds the dirty-flag state
 * and the bind logic.
 */
public class DialogItem3Binding extends DialogItem3Binding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final LinearLayout mboundView4;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Both tables are null: the layout has no includes and no views that are looked up only by id.
    // mapBindings therefore fills every slot from views marked for binding.
    sViewsWithIds = null;
  }

  public DialogItem3Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 11 slots are indices 0 to 10, and the private constructor casts each one to the type the
    // superclass expects.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private DialogItem3Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed by position to the superclass constructor. The order of the arguments, not
    // the slot numbers, decides which field receives each view.
    super(bindingComponent, root, 0
        , (TextView) bindings[8]
        , (TextView) bindings[10]
        , (TextView) bindings[9]
        , (View) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[1]
        , (TextInputLayout) bindings[6]
        , (TextInputEditText) bindings[7]
        , (RecyclerView) bindings[3]
        );
    // Every bound view's lookup tag is cleared, including the root and the inner container in slot
    // 4.
    this.firstTextView.setTag(null);
    this.secondTextView.setTag(null);
    this.thirdTextView.setTag(null);
    this.divider.setTag(null);
    this.fourthTextView.setTag(null);
    this.fifthTextView.setTag(null);
    this.inputLayout.setTag(null);
    this.inputEditText.setTag(null);
    this.list.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // invalidateAll replaces the initial -1 with 0x2, which guarantees that the first
    // executeBindings passes the 0x3 check.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 2 sets the item, and any other id returns false.
    if (2 == variableId) {
      setItem((DialogItem3) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setItem(@Nullable DialogItem3 Item) {
    // notifyPropertyChanged(2) tells listeners on this binding that the item changed, and
    // requestRebind schedules executeBindings.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags under the lock means a concurrent setItem sets a new bit and
    // gets its own pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DialogItem3 item = mItem;
    String textContent = null;
    String title = null;
    String cancelBtnName = null;
    ArrayList array = null;
    String editHint = null;
    String closeBtnName = null;
    String sendBtnName = null;
    int cancelVisibility = 0;
    int closeVisibility = 0;
    int sendVisibility = 0;
    int arrayVisibility = 0;
    int noArrayVisibility = 0;
    int textVisibility = 0;
    int inputVisibility = 0;
    int titleVisibility = 0;

    // With a null item every string and the array stay null, and each equals("") test yields
    // false. The three buttons, the title and the input layout are then visible (0) with null
    // text. The list, divider and fourthTextView are hidden (8), and the slot-4 container is
    // shown.
    if ((dirtyFlags & 0x3L) != 0) {

        if (item != null) {
          // read item.textContent
          textContent = item.getTextContent();
          // read item.title
          title = item.getTitle();
          // read item.cancelBtnName
          cancelBtnName = item.getCancelBtnName();
          // read item.array
          array = item.getArray();
          // read item.editHint
          editHint = item.getEditHint();
          // read item.closeBtnName
          closeBtnName = item.getCloseBtnName();
          // read item.sendBtnName
          sendBtnName = item.getSendBtnName();
        }

        // read item.title.equals("")
        boolean titleEmpty = title != null?title.equals(""):false;
        // read item.cancelBtnName.equals("")
        boolean cancelEmpty = cancelBtnName != null?cancelBtnName.equals(""):false;
        if((dirtyFlags & 0x3L) != 0) {
          // A null label does not count as empty, so only a label equal to the empty string hides
          // the cancel view.
          if(cancelEmpty) {
                dirtyFlags |= 0x20000L;
          }
          else {
                dirtyFlags |= 0x10000L;
          }
        }

        // read item.array != null
        boolean hasArray = (array) != (null);
        // The array is tested only for null, so an empty list still counts as present and shows
        // the list.
        if((dirtyFlags & 0x3L) != 0) {
          if(hasArray) {
                dirtyFlags |= 0x800L;
                dirtyFlags |= 0x2000L;
          }
          else {
                dirtyFlags |= 0x400L;
                dirtyFlags |= 0x1000L;
          }
        }

        // read item.editHint.equals("")
        boolean editHintEmpty = editHint != null?editHint.equals(""):false;
        // An empty hint selects the read-only text view for textContent. Any other hint, including
        // null, shows the input layout with that hint.
        if((dirtyFlags & 0x3L) != 0) {
          if(editHintEmpty) {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
          }
          else {
                dirtyFlags |= 0x4L;
                dirtyFlags |= 0x10L;
          }
        }

        // read item.closeBtnName.equals("")
        boolean closeEmpty = closeBtnName != null?closeBtnName.equals(""):false;
        if((dirtyFlags & 0x3L) != 0) {
          if(closeEmpty) {
                dirtyFlags |= 0x8000L;
          }
          else {
                dirtyFlags |= 0x4000L;
          }
        }

        // read item.sendBtnName.equals("")
        boolean sendEmpty = sendBtnName != null?sendBtnName.equals(""):false;
        if((dirtyFlags & 0x3L) != 0) {
          if(sendEmpty) {
                dirtyFlags |= 0x200L;
          }
          else {
                dirtyFlags |= 0x100L;
          }
        }

        // Example: title "Notice" gives titleEmpty false, titleNotEmpty true and titleVisibility 0
        // (View.VISIBLE). Title "" gives titleVisibility 8 (View.GONE).
        boolean titleNotEmpty = !titleEmpty;
        // read item.cancelBtnName.equals("")?8:0
        cancelVisibility = (cancelEmpty) ? (8) : (0);
        // read item.array != null?8:0
        noArrayVisibility = (hasArray) ? (8) : (0);
        // read item.array != null?0:8
        arrayVisibility = (hasArray) ? (0) : (8);
        // read item.editHint.equals("")?0:8
        textVisibility = (editHintEmpty) ? (0) : (8);
        // read item.editHint.equals("")?8:0
        inputVisibility = (editHintEmpty) ? (8) : (0);
        // read item.closeBtnName.equals("")?8:0
        closeVisibility = (closeEmpty) ? (8) : (0);
        // read item.sendBtnName.equals("")?8:0
        sendVisibility = (sendEmpty) ? (8) : (0);
        if((dirtyFlags & 0x3L) != 0) {
          if(titleNotEmpty) {
                dirtyFlags |= 0x80L;
          }
          else {
                dirtyFlags |= 0x40L;
          }
        }
        // read !item.title.equals("")?0:8
        titleVisibility = (titleNotEmpty) ? (0) : (8);

    }
    // These writes run only when bit 0x1 or 0x2 was set. textContent goes to both fourthTextView
    // and inputEditText, so whichever of the two is visible shows it.
    if ((dirtyFlags & 0x3L) != 0) {
      this.firstTextView.setVisibility(cancelVisibility);
      TextViewBindingAdapter.setText(this.firstTextView, cancelBtnName);
      this.secondTextView.setVisibility(closeVisibility);
      TextViewBindingAdapter.setText(this.secondTextView, closeBtnName);
      this.thirdTextView.setVisibility(sendVisibility);
      TextViewBindingAdapter.setText(this.thirdTextView, sendBtnName);
      this.divider.setVisibility(arrayVisibility);
      TextViewBindingAdapter.setText(this.fourthTextView, textContent);
      this.fourthTextView.setVisibility(textVisibility);
      this.fifthTextView.setVisibility(titleVisibility);
      TextViewBindingAdapter.setText(this.fifthTextView, title);
      this.inputLayout.setVisibility(inputVisibility);
      this.inputLayout.setHint(editHint);
      TextViewBindingAdapter.setText(this.inputEditText, textContent);
      // The list and divider share arrayVisibility, while the slot-4 container gets the opposite
      // value. Exactly one side is therefore shown.
      this.list.setVisibility(arrayVisibility);
      this.mboundView4.setVisibility(noArrayVisibility);
    }
  }
}
