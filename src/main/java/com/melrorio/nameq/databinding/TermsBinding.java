/*
 * Holds the views of a terms screen as final fields: two buttons, three check boxes, three linear
 * layouts, a header, a title and two WebViews. A subclass passes every view by position and
 * implements setActivity, which takes a nullable TermsActivity for the protected activity field.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.activities.intro.views.TermsActivity;
import com.melrorio.nameq.objects.DefaultHeader;

/**
 * Abstract because it fixes only the view fields and their types.
 */
public abstract class TermsBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final CheckBox agreeCheck;

  @NonNull
  public final CheckBox privacyCheck;

  @NonNull
  public final CheckBox marketingCheck;

  @NonNull
  public final DefaultHeader header;

  @NonNull
  public final LinearLayout layoutTerms;

  @NonNull
  public final LinearLayout layoutPrivacy;

  @NonNull
  public final LinearLayout layoutMarketing;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WebView termsWeb;

  @NonNull
  public final WebView privacyWeb;

  /**
   * Left null by this constructor until subclass code assigns it.
   */
  protected TermsActivity activity;

  /**
   * The three CheckBoxes, the three LinearLayouts and the two WebViews each sit side by side in
   * the parameter list. Swapping two of the same type still compiles but stores each view in the
   * wrong field.
   */
  protected TermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button doneButton, CheckBox agreeCheck, CheckBox privacyCheck,
      CheckBox marketingCheck, DefaultHeader header, LinearLayout layoutTerms,
      LinearLayout layoutPrivacy, LinearLayout layoutMarketing, TextView titleText, WebView termsWeb,
      WebView privacyWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.doneButton = doneButton;
    this.agreeCheck = agreeCheck;
    this.privacyCheck = privacyCheck;
    this.marketingCheck = marketingCheck;
    this.header = header;
    this.layoutTerms = layoutTerms;
    this.layoutPrivacy = layoutPrivacy;
    this.layoutMarketing = layoutMarketing;
    this.titleText = titleText;
    this.termsWeb = termsWeb;
    this.privacyWeb = privacyWeb;
  }

  /**
   * Accepts null, and the implementing subclass decides what a null value does.
   */
  public abstract void setActivity(@Nullable TermsActivity activity);
}
