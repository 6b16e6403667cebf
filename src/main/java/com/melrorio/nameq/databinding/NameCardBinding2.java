/*
 * Abstract binding base for a name-card detail and edit screen, with a bindable
 * NameCardDetailActivity named item. The constructor receives thirty-two views and stores each in
 * a public final field: two buttons, nine EditTexts, nine LinearLayouts, two RelativeLayouts and
 * header, paging, progress and text views. It passes only the binding component, root and local
 * field count on to ViewDataBinding. Subclasses resolve the views and implement setItem.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melrorio.nameq.activities.namecard.views.NameCardDetailActivity;
import com.melrorio.nameq.objects.CircularTextView;
import com.melrorio.nameq.objects.DefaultHeader;
import com.viewpagerindicator.CirclePageIndicator;

public abstract class NameCardBinding2 extends ViewDataBinding {
  /**
   * Every view field is final and annotated non-null, so a subclass must supply a resolved view
   * for each one; none can be filled in later.
   */
  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnCancel;

  /**
   * The nine EditText fields share one type, so only their order in the constructor decides which
   * input each field refers to.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final EditText etCompany;

  @NonNull
  public final EditText etPosition;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etMemo;

  @NonNull
  public final EditText etWebsite;

  @NonNull
  public final DefaultHeader header;

  /**
   * The page indicator and the viewPager field are separate references; nothing in this class
   * connects them.
   */
  @NonNull
  public final CirclePageIndicator pageIndicator;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout loName;

  @NonNull
  public final LinearLayout loTitle;

  @NonNull
  public final LinearLayout loCompany;

  @NonNull
  public final LinearLayout loPosition;

  @NonNull
  public final LinearLayout loPhone;

  @NonNull
  public final LinearLayout loEmail;

  @NonNull
  public final LinearLayout loAddress;

  @NonNull
  public final LinearLayout loMemo;

  @NonNull
  public final RelativeLayout loHeader;

  @NonNull
  public final RelativeLayout loFooter;

  @NonNull
  public final LinearLayout loWebsite;

  /**
   * A ContentLoadingProgressBar, kept here so the screen can show or hide loading state.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CircularTextView circularText;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected NameCardDetailActivity item;

  /**
   * Thirty-two view parameters in a fixed order. Long runs share a type (nine EditTexts, then nine
   * LinearLayouts split by two RelativeLayouts), so two swapped arguments compile but point fields
   * at the wrong views.
   */
  protected NameCardBinding2(Object _bindingComponent, View _root, int _localFieldCount, Button btnSave,
      Button btnCancel, EditText etName, EditText etTitle, EditText etCompany, EditText etPosition,
      EditText etPhone, EditText etEmail, EditText etAddress, EditText etMemo, EditText etWebsite,
      DefaultHeader header, CirclePageIndicator pageIndicator, ImageView ivProfile, ImageView ivLogo,
      LinearLayout loName, LinearLayout loTitle, LinearLayout loCompany, LinearLayout loPosition,
      LinearLayout loPhone, LinearLayout loEmail, LinearLayout loAddress, LinearLayout loMemo,
      RelativeLayout loHeader, RelativeLayout loFooter, LinearLayout loWebsite,
      ContentLoadingProgressBar progressBar, TextView tvTitle, CircularTextView circularText,
      TextView tvName, TextView tvSubtitle, ViewPager viewPager) {
    // Must run first; the fields below are assigned only after ViewDataBinding is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.btnCancel = btnCancel;
    this.etName = etName;
    this.etTitle = etTitle;
    this.etCompany = etCompany;
    this.etPosition = etPosition;
    this.etPhone = etPhone;
    this.etEmail = etEmail;
    this.etAddress = etAddress;
    this.etMemo = etMemo;
    this.etWebsite = etWebsite;
    this.header = header;
    this.pageIndicator = pageIndicator;
    this.ivProfile = ivProfile;
    this.ivLogo = ivLogo;
    this.loName = loName;
    this.loTitle = loTitle;
    this.loCompany = loCompany;
    this.loPosition = loPosition;
    this.loPhone = loPhone;
    this.loEmail = loEmail;
    this.loAddress = loAddress;
    this.loMemo = loMemo;
    this.loHeader = loHeader;
    this.loFooter = loFooter;
    this.loWebsite = loWebsite;
    this.progressBar = progressBar;
    this.tvTitle = tvTitle;
    this.circularText = circularText;
    this.tvName = tvName;
    this.tvSubtitle = tvSubtitle;
    this.viewPager = viewPager;
  }

  /**
   * The class has no getter, so subclasses own how item is read and whether setting it marks
   * bindings dirty.
   */
  public abstract void setItem(@Nullable NameCardDetailActivity item);
}
