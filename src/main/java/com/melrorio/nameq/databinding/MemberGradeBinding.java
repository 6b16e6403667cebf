/*
 * Connects a GradeFriendlyDialog to a layout of nine selectable rows and two buttons, turning each
 * tap into a call on one of the dialog's selection, confirm or cancel methods. The constructor
 * maps 34 view slots, splits them between the superclass and private row views, and marks
 * everything dirty. setViewModel stores the dialog, sets a dirty bit and requests a rebind.
 * executeBindings then takes the flags under a lock, binds eleven cached listeners to the dialog
 * and assigns them to the views. Each row's layout, its icon or circle and one text view share a
 * listener, and a null dialog clears every handler.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;
import com.melrorio.nameq.dialog.GradeFriendlyDialog;
import com.melrorio.nameq.objects.CircularTextView;

@SuppressWarnings("unchecked")
public class MemberGradeBinding extends ActionPanelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * The header, title and two layouts are found by id in slots 30 to 33. Slots 0 to 29 come from
   * binding tags, which gives the 34 slots requested in the constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.header, 30);
    sViewsWithIds.put(R.id.tvTitle, 31);
    sViewsWithIds.put(R.id.loGrade, 32);
    sViewsWithIds.put(R.id.loFriendly, 33);
  }
  // views
  @NonNull
  private final LinearLayout loTop;
  /**
   * Eleven listener caches, one per dialog method. Each is created on the first bind with a
   * non-null dialog and reused afterwards, with bind changing only the dialog it calls.
   */
  private GradeClickListener mGradeListener;
  private NoticeClickListener mNoticeListener;
  private ProfileClickListener mProfileListener;
  private CallClickListener mCallListener;
  private EditClickListener mEditListener;
  private DetailClickListener mDetailListener;
  private MemberClickListener mMemberListener;
  private ShareClickListener mShareListener;
  private WebClickListener mWebListener;
  private MapClickListener mMapListener;
  private MailClickListener mMailListener;
  /**
   * Bit 0x1 marks a new dialog and bit 0x2 a full invalidation. The initial -1 means pending until
   * the constructor's invalidateAll sets the value to exactly 0x2.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout loFirst;
  @NonNull
  private final LinearLayout loSecond;
  @NonNull
  private final CircularTextView tvFirst;
  @NonNull
  private final LinearLayout loThird;
  @NonNull
  private final ImageView ivThird;
  @NonNull
  private final LinearLayout loFourth;
  @NonNull
  private final ImageView ivFourth;
  @NonNull
  private final LinearLayout loFifth;
  @NonNull
  private final CircularTextView tvFifth;
  @NonNull
  private final ImageView ivFifth;
  @NonNull
  private final LinearLayout loSixth;
  @NonNull
  private final ImageView ivSixth;
  @NonNull
  private final LinearLayout loSeventh;
  @NonNull
  private final ImageView ivSeventh;
  @NonNull
  private final LinearLayout loEighth;
  @NonNull
  private final CircularTextView tvEighth;
  @NonNull
  private final LinearLayout loNinth;
  @NonNull
  private final CircularTextView tvNinth;

  public MemberGradeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
  }
  private MemberGradeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Every one of the 34 slots is used exactly once, either in this superclass call or in the
    // private fields assigned below, with slot 0 as the root loTop.
    super(bindingComponent, root, 0
      , (Button) bindings[28]
      , (Button) bindings[29]
      , (RelativeLayout) bindings[30]
      , (LinearLayout) bindings[33]
      , (LinearLayout) bindings[32]
      , (TextView) bindings[15]
      , (TextView) bindings[18]
      , (TextView) bindings[21]
      , (TextView) bindings[24]
      , (TextView) bindings[27]
      , (TextView) bindings[3]
      , (TextView) bindings[6]
      , (TextView) bindings[9]
      , (TextView) bindings[12]
      , (TextView) bindings[31]
      );
    // The tags were needed only so mapBindings could place each view. They are cleared once the
    // references are held.
    this.saveButton.setTag(null);
    this.cancelButton.setTag(null);
    this.loTop = (LinearLayout) bindings[0];
    this.loTop.setTag(null);
    this.loFirst = (LinearLayout) bindings[1];
    this.loFirst.setTag(null);
    this.loSecond = (LinearLayout) bindings[10];
    this.loSecond.setTag(null);
    this.tvFirst = (CircularTextView) bindings[11];
    this.tvFirst.setTag(null);
    this.loThird = (LinearLayout) bindings[13];
    this.loThird.setTag(null);
    this.ivThird = (ImageView) bindings[14];
    this.ivThird.setTag(null);
    this.loFourth = (LinearLayout) bindings[16];
    this.loFourth.setTag(null);
    this.ivFourth = (ImageView) bindings[17];
    this.ivFourth.setTag(null);
    this.loFifth = (LinearLayout) bindings[19];
    this.loFifth.setTag(null);
    this.tvFifth = (CircularTextView) bindings[2];
    this.tvFifth.setTag(null);
    this.ivFifth = (ImageView) bindings[20];
    this.ivFifth.setTag(null);
    this.loSixth = (LinearLayout) bindings[22];
    this.loSixth.setTag(null);
    this.ivSixth = (ImageView) bindings[23];
    this.ivSixth.setTag(null);
    this.loSeventh = (LinearLayout) bindings[25];
    this.loSeventh.setTag(null);
    this.ivSeventh = (ImageView) bindings[26];
    this.ivSeventh.setTag(null);
    this.loEighth = (LinearLayout) bindings[4];
    this.loEighth.setTag(null);
    this.tvEighth = (CircularTextView) bindings[5];
    this.tvEighth.setTag(null);
    this.loNinth = (LinearLayout) bindings[7];
    this.loNinth.setTag(null);
    this.tvNinth = (CircularTextView) bindings[8];
    this.tvNinth.setTag(null);
    this.firstText.setTag(null);
    this.secondText.setTag(null);
    this.thirdText.setTag(null);
    this.fourthText.setTag(null);
    this.fifthText.setTag(null);
    this.sixthText.setTag(null);
    this.seventhText.setTag(null);
    this.eighthText.setTag(null);
    this.ninthText.setTag(null);
    // setRootTag links the root view to this binding. invalidateAll then sets the flags to 0x2 so
    // that the first pass attaches every listener.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    switch (variableId) {
        // Only id 12 is handled. Its value is cast to GradeFriendlyDialog, which throws
        // ClassCastException for another type. Any other id returns false.
        case 12: {
          setViewModel((GradeFriendlyDialog) variable);
          return true;
        }
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable GradeFriendlyDialog ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Example: after construction the flags are 0x2, and this OR makes them 0x3. Either bit
      // alone would still pass the 0x3 test in executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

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
      return false;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
          return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Reading and zeroing under the lock lets a dialog set during this pass mark a new bit, so
      // it is picked up by a later pass and not lost.
      mDirtyFlags = 0;
    }
    GradeFriendlyDialog ViewModel = this.viewModel;
    ShareClickListener shareListener = null;
    EditClickListener editListener = null;
    NoticeClickListener noticeListener = null;
    MapClickListener mapListener = null;
    WebClickListener webListener = null;
    CallClickListener callListener = null;
    ProfileClickListener profileListener = null;
    GradeClickListener gradeListener = null;
    MemberClickListener memberListener = null;
    MailClickListener mailListener = null;
    DetailClickListener detailListener = null;

    // Both flag bits lead to the same work. Every listener is rebound to the current dialog,
    // because none of the wiring depends on only one bit.
    if ((dirtyFlags & 0x3L) != 0) {

        // Each block reuses its cached listener or creates it, then binds it. With a null dialog
        // all eleven locals stay null.
        if (ViewModel != null) {
            // read viewModel::selectFriendly5
            shareListener = (mShareListener == null) ? (mShareListener = new ShareClickListener()) : mShareListener;
            shareListener = shareListener.bind(ViewModel);
        }
        if (ViewModel != null) {
            // read viewModel::selectGradeA
            editListener = (mEditListener == null) ? (mEditListener = new EditClickListener()) : mEditListener;
            editListener = editListener.bind(ViewModel);
        }
        if (ViewModel != null) {
            // read viewModel::selectGradeC
            noticeListener = (mNoticeListener == null) ? (mNoticeListener = new NoticeClickListener()) : mNoticeListener;
            noticeListener = noticeListener.bind(ViewModel);
        }
        if (ViewModel != null) {
            // read viewModel::onConfirmClick
            mapListener = (mMapListener == null) ? (mMapListener = new MapClickListener()) : mMapListener;
            mapListener = mapListener.bind(ViewModel);
        }
        if (ViewModel != null) {
            // read viewModel::selectFriendly2
            webListener = (mWebListener == null) ? (mWebListener = new WebClickListener()) : mWebListener;
            webListener = webListener.bind(ViewModel);
        }
        if (ViewModel != null) {
            // read viewModel::selectFriendly3
            callListener = (mCallListener == null) ? (mCallListener = new CallClickListener()) : mCallListener;
            callListener = callListener.bind(ViewModel);
        }
        if (ViewModel != null) {
            // read viewModel::onCancelClick
            profileListener = (mProfileListener == null) ? (mProfileListener = new ProfileClickListener()) : mProfileListener;
            profileListener = profileListener.bind(ViewModel);
        }
        if (ViewModel != null) {
            // read viewModel::selectGradeB
            gradeListener = (mGradeListener == null) ? (mGradeListener = new GradeClickListener()) : mGradeListener;
            gradeListener = gradeListener.bind(ViewModel);
        }
        if (ViewModel != null) {
            // read viewModel::selectFriendly1
            memberListener = (mMemberListener == null) ? (mMemberListener = new MemberClickListener()) : mMemberListener;
            memberListener = memberListener.bind(ViewModel);
        }
        if (ViewModel != null) {
            // read viewModel::selectFriendly4
            mailListener = (mMailListener == null) ? (mMailListener = new MailClickListener()) : mMailListener;
            mailListener = mailListener.bind(ViewModel);
        }
        if (ViewModel != null) {
            // read viewModel::selectGradeD
            detailListener = (mDetailListener == null) ? (mDetailListener = new DetailClickListener()) : mDetailListener;
            detailListener = detailListener.bind(ViewModel);
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The two buttons each have a listener of their own. Every row layout shares a listener
        // with one icon or circle view and one of the nine text views. Null locals remove earlier
        // handlers.
        this.cancelButton.setOnClickListener(profileListener);
        this.saveButton.setOnClickListener(mapListener);
        this.loFirst.setOnClickListener(editListener);
        this.loSecond.setOnClickListener(detailListener);
        this.tvFirst.setOnClickListener(detailListener);
        this.loThird.setOnClickListener(memberListener);
        this.ivThird.setOnClickListener(memberListener);
        this.loFourth.setOnClickListener(webListener);
        this.ivFourth.setOnClickListener(webListener);
        this.loFifth.setOnClickListener(callListener);
        this.tvFifth.setOnClickListener(editListener);
        this.ivFifth.setOnClickListener(callListener);
        this.loSixth.setOnClickListener(mailListener);
        this.ivSixth.setOnClickListener(mailListener);
        this.loSeventh.setOnClickListener(shareListener);
        this.ivSeventh.setOnClickListener(shareListener);
        this.loEighth.setOnClickListener(gradeListener);
        this.tvEighth.setOnClickListener(gradeListener);
        this.loNinth.setOnClickListener(noticeListener);
        this.tvNinth.setOnClickListener(noticeListener);
        this.firstText.setOnClickListener(memberListener);
        this.secondText.setOnClickListener(webListener);
        this.thirdText.setOnClickListener(callListener);
        this.fourthText.setOnClickListener(mailListener);
        this.fifthText.setOnClickListener(shareListener);
        this.sixthText.setOnClickListener(editListener);
        this.seventhText.setOnClickListener(gradeListener);
        this.eighthText.setOnClickListener(noticeListener);
        this.ninthText.setOnClickListener(detailListener);
    }
  }
    // Listener Stub Implementations
  public static class GradeClickListener implements View.OnClickListener{
        private GradeFriendlyDialog item;

        /**
         * bind returns null for a null dialog, so the views that use this listener get no handler.
         * Set on loEighth, tvEighth and seventhText.
         */
        public GradeClickListener bind(GradeFriendlyDialog item) { this.item = item; return item == null ? null : this; }

        @Override
        public void onClick(View arg0) {
            // Assumes the dialog stored by bind is non-null, which holds whenever this listener is
            // attached to a view.
            this.item.selectGradeB(arg0);
        }
    }
  /**
   * Set on loNinth, tvNinth and eighthText.
   */
  public static class NoticeClickListener implements View.OnClickListener{
        private GradeFriendlyDialog item;

        public NoticeClickListener bind(GradeFriendlyDialog item) { this.item = item; return item == null ? null : this; }

        @Override
        public void onClick(View arg0) {
            this.item.selectGradeC(arg0);
        }
    }
  /**
   * Set only on cancelButton.
   */
  public static class ProfileClickListener implements View.OnClickListener{
        private GradeFriendlyDialog item;

        public ProfileClickListener bind(GradeFriendlyDialog item) { this.item = item; return item == null ? null : this; }

        @Override
        public void onClick(View arg0) {
            this.item.onCancelClick(arg0);
        }
    }
  /**
   * Set on loFifth, ivFifth and thirdText.
   */
  public static class CallClickListener implements View.OnClickListener{
        private GradeFriendlyDialog item;

        public CallClickListener bind(GradeFriendlyDialog item) { this.item = item; return item == null ? null : this; }

        @Override
        public void onClick(View arg0) {
            this.item.selectFriendly3(arg0);
        }
    }
  /**
   * Set on loFirst, tvFifth and sixthText.
   */
  public static class EditClickListener implements View.OnClickListener{
        private GradeFriendlyDialog item;

        public EditClickListener bind(GradeFriendlyDialog item) { this.item = item; return item == null ? null : this; }

        @Override
        public void onClick(View arg0) {
            this.item.selectGradeA(arg0);
        }
    }
  /**
   * Set on loSecond, tvFirst and ninthText.
   */
  public static class DetailClickListener implements View.OnClickListener{
        private GradeFriendlyDialog item;

        public DetailClickListener bind(GradeFriendlyDialog item) { this.item = item; return item == null ? null : this; }

        @Override
        public void onClick(View arg0) {
            this.item.selectGradeD(arg0);
        }
    }
  /**
   * Set on loThird, ivThird and firstText.
   */
  public static class MemberClickListener implements View.OnClickListener{
        private GradeFriendlyDialog item;

        public MemberClickListener bind(GradeFriendlyDialog item) { this.item = item; return item == null ? null : this; }

        @Override
        public void onClick(View arg0) {
            this.item.selectFriendly1(arg0);
        }
    }
  /**
   * Set on loSeventh, ivSeventh and fifthText.
   */
  public static class ShareClickListener implements View.OnClickListener{
        private GradeFriendlyDialog item;

        public ShareClickListener bind(GradeFriendlyDialog item) { this.item = item; return item == null ? null : this; }

        @Override
        public void onClick(View arg0) {
            this.item.selectFriendly5(arg0);
        }
    }
  /**
   * Set on loFourth, ivFourth and secondText.
   */
  public static class WebClickListener implements View.OnClickListener{
        private GradeFriendlyDialog item;

        public WebClickListener bind(GradeFriendlyDialog item) { this.item = item; return item == null ? null : this; }

        @Override
        public void onClick(View arg0) {
            this.item.selectFriendly2(arg0);
        }
    }
  /**
   * Set only on saveButton.
   */
  public static class MapClickListener implements View.OnClickListener{
        private GradeFriendlyDialog item;

        public MapClickListener bind(GradeFriendlyDialog item) { this.item = item; return item == null ? null : this; }

        @Override
        public void onClick(View arg0) {
            this.item.onConfirmClick(arg0);
        }
    }
  /**
   * Set on loSixth, ivSixth and fourthText.
   */
  public static class MailClickListener implements View.OnClickListener{
        private GradeFriendlyDialog item;

        public MailClickListener bind(GradeFriendlyDialog item) { this.item = item; return item == null ? null : this; }

        @Override
        public void onClick(View arg0) {
            this.item.selectFriendly4(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
