/*
 * Holds final, typed references to a profile detail layout's views: an ImageView, three
 * LinearLayouts, a NestedScrollView, nine TextViews and a ViewPager, plus a MyInfoViewModel
 * reference for subclasses. The constructor first passes the component, root and observable-field
 * count to ViewDataBinding, then stores each argument once in the field of the same name. No
 * setter for viewModel is declared, so it stays null unless a subclass assigns it.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ProfileDetailBinding extends ViewDataBinding {
  protected com.melrorio.nameq.mypage.viewmodel.MyInfoViewModel viewModel;
  public final ImageView avatarImage;
  public final LinearLayout infoLayout;
  public final LinearLayout statsLayout;
  public final NestedScrollView scrollView;
  public final TextView nameText;
  public final TextView emailText;
  public final TextView phoneText;
  public final TextView addressText;
  public final TextView companyText;
  public final TextView jobText;
  public final TextView websiteText;
  public final TextView bioText;
  public final TextView tagText;
  public final ViewPager pager;
  public final LinearLayout footerLayout;

  /**
   * With nine TextView parameters in a row, a subclass that swaps two of them still compiles but
   * fills the wrong field.
   */
  protected ProfileDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, LinearLayout infoLayout, LinearLayout statsLayout,
      NestedScrollView scrollView, TextView nameText, TextView emailText, TextView phoneText,
      TextView addressText, TextView companyText, TextView jobText, TextView websiteText,
      TextView bioText, TextView tagText, ViewPager pager, LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.infoLayout = infoLayout;
    this.statsLayout = statsLayout;
    this.scrollView = scrollView;
    this.nameText = nameText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.companyText = companyText;
    this.jobText = jobText;
    this.websiteText = websiteText;
    this.bioText = bioText;
    this.tagText = tagText;
    this.pager = pager;
    this.footerLayout = footerLayout;
  }

}
