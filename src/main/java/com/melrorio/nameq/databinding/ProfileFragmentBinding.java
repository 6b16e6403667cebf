/*
 * Holds final references to a profile fragment layout's views, plus a ProfileFragment2 reference
 * that a subclass stores via setFragment. The constructor passes the component, root and
 * observable-field count to ViewDataBinding, then assigns each view argument to its primary field
 * and, for eleven of them, also to a second alias field. Because an alias holds the same object, a
 * change made through one name shows through the other. avatarImage, statsLayout, scrollView,
 * nameText and dotsIndicator have no alias.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melrorio.nameq.v3.mypage.ProfileFragment2;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

public abstract class ProfileFragmentBinding extends ViewDataBinding {
  protected ProfileFragment2 fragment;
  public final ImageView avatarImage;
  public final LinearLayout infoLayout;
  public final LinearLayout statsLayout;
  public final NestedScrollView scrollView;
  public final TextView nameText;
  public final SpringDotsIndicator dotsIndicator;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView emailText;
  public final TextView phoneText;
  public final TextView addressText;
  public final TextView companyText;
  public final TextView jobText;
  public final TextView websiteText;
  public final ViewPager pager;
  public final LinearLayout footerLayout;
  // The same views under their ids, as ProfileFragment2 reads them.
  public final LinearLayout layoutNoNamecard;
  public final TextView tvAddress;
  public final TextView tvCompany;
  public final TextView tvEmail;
  public final TextView tvFax;
  public final TextView tvHp;
  public final TextView tvName;
  public final TextView tvPartandlevel;
  public final TextView tvTel;
  public final ViewPager viewPager;
  public final LinearLayout viewPagerLayout;

  protected ProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, LinearLayout infoLayout, LinearLayout statsLayout,
      NestedScrollView scrollView, TextView nameText, SpringDotsIndicator dotsIndicator,
      TextView titleText, TextView subtitleText, TextView emailText, TextView phoneText,
      TextView addressText, TextView companyText, TextView jobText, TextView websiteText,
      ViewPager pager, LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.infoLayout = infoLayout;
    // The pairing is by position, not by name: layoutNoNamecard is infoLayout, tvAddress is
    // titleText, tvName is companyText and tvTel is websiteText. A change to either side must keep
    // these assignments in step.
    this.layoutNoNamecard = infoLayout;
    this.statsLayout = statsLayout;
    this.scrollView = scrollView;
    this.nameText = nameText;
    this.dotsIndicator = dotsIndicator;
    this.titleText = titleText;
    this.tvAddress = titleText;
    this.subtitleText = subtitleText;
    this.tvCompany = subtitleText;
    this.emailText = emailText;
    this.tvEmail = emailText;
    this.phoneText = phoneText;
    this.tvFax = phoneText;
    this.addressText = addressText;
    this.tvHp = addressText;
    this.companyText = companyText;
    this.tvName = companyText;
    this.jobText = jobText;
    this.tvPartandlevel = jobText;
    this.websiteText = websiteText;
    this.tvTel = websiteText;
    this.pager = pager;
    // viewPager and pager are one ViewPager. The dots indicator is a separate argument, and
    // nothing here links it to the pager.
    this.viewPager = pager;
    this.footerLayout = footerLayout;
    this.viewPagerLayout = footerLayout;
  }

  public abstract void setFragment(ProfileFragment2 fragment);

}
