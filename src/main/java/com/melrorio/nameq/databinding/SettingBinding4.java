/*
 * Abstract binding for the settings screen. It exposes seven row layouts and a version TextView,
 * and it holds a SettingFragment as its variable. The constructor stores the version view in two
 * fields, while a generated subclass passes the views and implements setViewModel.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SettingBinding4 extends ViewDataBinding {
  public final RelativeLayout rowOne;

  public final RelativeLayout rowTwo;

  public final RelativeLayout rowThree;

  public final RelativeLayout rowFour;

  public final RelativeLayout rowFive;

  public final RelativeLayout rowSix;

  public final RelativeLayout rowSeven;

  public final TextView versionText;
  // The version text under its id, as SettingFragment reads it.
  public final TextView tvCompany;

  protected com.melrorio.nameq.activities.setting.views.SettingFragment mViewModel;

  protected SettingBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rowOne, RelativeLayout rowTwo, RelativeLayout rowThree, RelativeLayout rowFour,
      RelativeLayout rowFive, RelativeLayout rowSix, RelativeLayout rowSeven,
      TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.rowSeven = rowSeven;
    this.versionText = versionText;
    // Both fields refer to one TextView, so text set through either name appears in the same view.
    this.tvCompany = versionText;
  }

  public abstract void setViewModel(
      com.melrorio.nameq.activities.setting.views.SettingFragment ViewModel);
}
