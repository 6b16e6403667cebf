/*
 * Holds final, typed references to the 28 views of a card-list screen's layout, plus a
 * NameCardViewModel reference that subclasses may set. The constructor first passes the component,
 * root and observable-field count to ViewDataBinding, then stores each view argument in the field
 * of the same name. Parameter order is therefore the contract with subclasses, and
 * NameCardListBindingImpl must pass its views in exactly this sequence. No setter is declared
 * here; the subclass adds setViewModel.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class NameCardListBinding extends ViewDataBinding {
  /**
   * Only subclasses set this field; it stays null until then, since this class never assigns it.
   */
  protected com.melrorio.nameq.viewmodel.NameCardViewModel viewModel;
  public final FrameLayout background;
  public final LinearLayout bottomLayout;
  public final LinearLayout btnCardDel;
  public final LinearLayout btnCardEdit;
  public final LinearLayout btnSms;
  public final TextView etButton;
  public final EditText etSearch;
  public final LinearLayout fabLayout;
  public final FloatingActionButton fabMain;
  public final FloatingActionButton fabSub1;
  public final FloatingActionButton fabSub2;
  public final FloatingActionButton fabSub3;
  public final FloatingActionButton fabSub4;
  public final LinearLayout groupButton;
  public final ImageView groupImage;
  public final TextView groupText;
  public final TextView header;
  public final LinearLayout layoutList;
  public final LinearLayout searchBarLayout;
  public final ProgressBar progressBar;
  public final RecyclerView nameCardList;
  public final ImageView searchButton;
  public final AppCompatSpinner orderSpinner;
  public final LinearLayout topLayout;
  public final TextView subLabel1;
  public final TextView subLabel2;
  public final TextView subLabel3;
  public final TextView subLabel4;

  /**
   * Among the view parameters are nine LinearLayouts, seven TextViews and five
   * FloatingActionButtons. Swapping two arguments of one type still compiles but binds the wrong
   * view to a field.
   */
  protected NameCardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout background, LinearLayout bottomLayout, LinearLayout btnCardDel,
      LinearLayout btnCardEdit, LinearLayout btnSms, TextView etButton, EditText etSearch,
      LinearLayout fabLayout, FloatingActionButton fabMain, FloatingActionButton fabSub1,
      FloatingActionButton fabSub2, FloatingActionButton fabSub3, FloatingActionButton fabSub4,
      LinearLayout groupButton, ImageView groupImage, TextView groupText, TextView header,
      LinearLayout layoutList, LinearLayout searchBarLayout, ProgressBar progressBar,
      RecyclerView nameCardList, ImageView searchButton, AppCompatSpinner orderSpinner,
      LinearLayout topLayout, TextView subLabel1, TextView subLabel2, TextView subLabel3,
      TextView subLabel4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.bottomLayout = bottomLayout;
    this.btnCardDel = btnCardDel;
    this.btnCardEdit = btnCardEdit;
    this.btnSms = btnSms;
    this.etButton = etButton;
    this.etSearch = etSearch;
    this.fabLayout = fabLayout;
    this.fabMain = fabMain;
    this.fabSub1 = fabSub1;
    this.fabSub2 = fabSub2;
    this.fabSub3 = fabSub3;
    this.fabSub4 = fabSub4;
    this.groupButton = groupButton;
    this.groupImage = groupImage;
    this.groupText = groupText;
    this.header = header;
    this.layoutList = layoutList;
    this.searchBarLayout = searchBarLayout;
    this.progressBar = progressBar;
    this.nameCardList = nameCardList;
    this.searchButton = searchButton;
    this.orderSpinner = orderSpinner;
    this.topLayout = topLayout;
    this.subLabel1 = subLabel1;
    this.subLabel2 = subLabel2;
    this.subLabel3 = subLabel3;
    this.subLabel4 = subLabel4;
  }

}
