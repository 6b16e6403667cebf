/*
 * Holds one button and one icon from a settings layout, plus a WithdrawalFragment variable. The
 * constructor passes the root view and observer count to ViewDataBinding and stores both views,
 * while setting the fragment is left to a subclass through the abstract setViewModel.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.activities.setting.views.WithdrawalFragment;

public abstract class SettingBinding extends ViewDataBinding {

  protected WithdrawalFragment viewModel;

  public final Button actionButton;
  public final ImageView iconImage;

  protected SettingBinding(Object bindingComponent, View view, int n, Button actionButton, ImageView iconImage) {
    super(bindingComponent, view, n);
    this.actionButton = actionButton;
    this.iconImage = iconImage;
  }

  public abstract void setViewModel(WithdrawalFragment viewModel);

}
