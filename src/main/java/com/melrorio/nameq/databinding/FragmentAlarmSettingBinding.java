/*
 * Base type for an alarm settings layout with two row views, fixed in final fields at
 * construction. A subclass stores the AlarmSettingFragment through setViewModel.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.activities.setting.views.AlarmSettingFragment;

/**
 * Abstract holder for two item rows, each fixed at construction.
 */
public abstract class FragmentAlarmSettingBinding extends ViewDataBinding {
  public final RelativeLayout firstItemLayout;

  public final RelativeLayout secondItemLayout;

  /**
   * Protected so a subclass can store the fragment and read it in its binding pass.
   */
  protected AlarmSettingFragment viewModel;

  /**
   * The two rows share a type, so swapping the arguments compiles but binds each field to the
   * other row.
   */
  protected FragmentAlarmSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout firstItemLayout, RelativeLayout secondItemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstItemLayout = firstItemLayout;
    this.secondItemLayout = secondItemLayout;
  }

  /**
   * Left to subclasses; it takes the fragment itself as the view model.
   */
  public abstract void setViewModel(AlarmSettingFragment viewModel);
}
