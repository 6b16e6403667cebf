/*
 * Holds the views of a tabbed main screen built around a ViewPager as final fields for screen
 * code: tab containers with their icons and labels, two image buttons, several header and footer
 * labels, and the pager itself. A subclass passes every view in the constructor's parameter order
 * and supplies the binding logic. The class also declares a protected CompanyInfoPresenter page
 * model with no setter, so only subclass code can give it a value.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melrorio.nameq.company.info.view.presenter.CompanyInfoPresenter;

/**
 * Abstract because it fixes only the set of fields and their types. Rebinding is left to a
 * concrete subclass together with the ViewDataBinding base.
 */
public abstract class MainPagerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout tabHome;

  @NonNull
  public final LinearLayout tabSearch;

  @NonNull
  public final LinearLayout tabAdd;

  @NonNull
  public final LinearLayout tabFriends;

  @NonNull
  public final LinearLayout tabMore;

  @NonNull
  public final ImageView iconHome;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final LinearLayout tabSearchBar;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final ImageButton addButton;

  @NonNull
  public final ImageView iconAdd;

  @NonNull
  public final LinearLayout tabFavorite;

  @NonNull
  public final ImageView iconFavorite;

  @NonNull
  public final ImageView iconMore;

  @NonNull
  public final LinearLayout tabSettings;

  @NonNull
  public final TextView labelHome;

  @NonNull
  public final TextView labelSearch;

  @NonNull
  public final TextView labelAdd;

  @NonNull
  public final TextView labelFavorite;

  @NonNull
  public final TextView labelMore;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final TextView labelCount;

  @NonNull
  public final TextView labelSubtitle;

  @NonNull
  public final TextView labelBadge;

  @NonNull
  public final TextView labelFooter;

  @NonNull
  public final ViewPager pager;

  /**
   * Left null by this constructor, and never read within this class.
   */
  protected CompanyInfoPresenter mPageModel;

  /**
   * The views arrive by position, and many neighbouring parameters share a type such as
   * LinearLayout, ImageView or TextView. A reordered call therefore still compiles but fills the
   * wrong fields. The super call registers the binding component and root first, and then each
   * final field is assigned exactly once.
   */
  protected MainPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout tabHome, LinearLayout tabSearch, LinearLayout tabAdd, LinearLayout tabFriends,
      LinearLayout tabMore, ImageView iconHome, ImageButton searchButton,
      LinearLayout tabSearchBar, ImageView iconSearch, ImageButton addButton, ImageView iconAdd,
      LinearLayout tabFavorite, ImageView iconFavorite, ImageView iconMore, LinearLayout tabSettings,
      TextView labelHome, TextView labelSearch, TextView labelAdd, TextView labelFavorite,
      TextView labelMore, TextView labelTitle, TextView labelCount, TextView labelSubtitle,
      TextView labelBadge, TextView labelFooter, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabHome = tabHome;
    this.tabSearch = tabSearch;
    this.tabAdd = tabAdd;
    this.tabFriends = tabFriends;
    this.tabMore = tabMore;
    this.iconHome = iconHome;
    this.searchButton = searchButton;
    this.tabSearchBar = tabSearchBar;
    this.iconSearch = iconSearch;
    this.addButton = addButton;
    this.iconAdd = iconAdd;
    this.tabFavorite = tabFavorite;
    this.iconFavorite = iconFavorite;
    this.iconMore = iconMore;
    this.tabSettings = tabSettings;
    this.labelHome = labelHome;
    this.labelSearch = labelSearch;
    this.labelAdd = labelAdd;
    this.labelFavorite = labelFavorite;
    this.labelMore = labelMore;
    this.labelTitle = labelTitle;
    this.labelCount = labelCount;
    this.labelSubtitle = labelSubtitle;
    this.labelBadge = labelBadge;
    this.labelFooter = labelFooter;
    this.pager = pager;
  }
}
