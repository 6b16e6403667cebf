/*
 * Abstract binding base for the association-notice detail screen. It holds eighteen public view
 * references that a subclass passes in once through the constructor, plus an activity variable.
 * Only the first three constructor arguments reach ViewDataBinding, and the rest are just stored.
 * The class declares no setter for activity, so any code that fills it must assign the protected
 * field.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.activities.main.views.AssociationNoticeDetailActivity;

public abstract class AssociationNoticeDetailBinding extends ViewDataBinding {
  /**
   * All view fields are final and marked non-null, so a subclass must resolve every one of them
   * before calling this constructor.
   */
  @NonNull
  public final RelativeLayout loTop;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout loBottom;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final WebView webContent;

  @NonNull
  public final LinearLayout loMeeting;

  @NonNull
  public final LinearLayout loAttached;

  @NonNull
  public final LinearLayout loReply;

  @NonNull
  public final TextView tvReplyCount;

  @NonNull
  public final TextView tvWriteDate;

  @NonNull
  public final TextView tvShowDate;

  @NonNull
  public final TextView tvFooter;

  @Bindable
  protected AssociationNoticeDetailActivity activity;

  /**
   * Parameter order is the contract with subclasses. Many neighbours share a type (eight
   * TextViews, three LinearLayouts), so the compiler cannot catch two swapped arguments.
   */
  protected AssociationNoticeDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout loTop, ImageButton btnClose, Button btnConfirm,
      LinearLayout loBottom, ImageView ivIcon, TextView tvTitle, TextView tvDate, Button btnShare,
      TextView tvPlace, TextView tvPeriod, WebView webContent, LinearLayout loMeeting,
      LinearLayout loAttached, LinearLayout loReply, TextView tvReplyCount, TextView tvWriteDate,
      TextView tvShowDate, TextView tvFooter) {
    // Must come first; it hands the binding component, root view and local field count to
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.loTop = loTop;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.loBottom = loBottom;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvDate = tvDate;
    this.btnShare = btnShare;
    this.tvPlace = tvPlace;
    this.tvPeriod = tvPeriod;
    this.webContent = webContent;
    this.loMeeting = loMeeting;
    this.loAttached = loAttached;
    this.loReply = loReply;
    this.tvReplyCount = tvReplyCount;
    this.tvWriteDate = tvWriteDate;
    this.tvShowDate = tvShowDate;
    this.tvFooter = tvFooter;
  }
}
