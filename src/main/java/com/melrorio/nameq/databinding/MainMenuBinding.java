/*
 * Abstract binding for the customer main menu. It exposes nine menu layouts, six of them
 * RelativeLayouts and three LinearLayouts, and it holds a CustomerMenuFragment2 as its variable. A
 * generated subclass passes the views in constructor order and implements setViewModel.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class MainMenuBinding extends ViewDataBinding {
  public final RelativeLayout layoutFirst;

  public final RelativeLayout layoutSecond;

  public final RelativeLayout layoutThird;

  public final LinearLayout layoutFourth;

  public final RelativeLayout layoutFifth;

  public final RelativeLayout layoutSixth;

  public final RelativeLayout layoutSeventh;

  public final LinearLayout layoutEighth;

  public final LinearLayout layoutNinth;

  /**
   * Holds the fragment that the subclass's setViewModel stores. Nothing in this class reads it.
   */
  protected com.melrorio.nameq.activities.main.views.home.CustomerMenuFragment2 mViewModel;

  protected MainMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutFirst, RelativeLayout layoutSecond, RelativeLayout layoutThird,
      LinearLayout layoutFourth, RelativeLayout layoutFifth, RelativeLayout layoutSixth,
      RelativeLayout layoutSeventh, LinearLayout layoutEighth, LinearLayout layoutNinth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.layoutFourth = layoutFourth;
    this.layoutFifth = layoutFifth;
    this.layoutSixth = layoutSixth;
    this.layoutSeventh = layoutSeventh;
    this.layoutEighth = layoutEighth;
    this.layoutNinth = layoutNinth;
  }

  public abstract void setViewModel(
      com.melrorio.nameq.activities.main.views.home.CustomerMenuFragment2 ViewModel);
}
