/*
 * Binding base for a summary association list item with four views: an icon and three text views.
 * The static inflate methods load R.layout.item_summary_association through
 * ViewDataBinding.inflateInternal and return the subclass instance the data-binding runtime
 * creates for that layout.
 */
package com.melrorio.nameq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

public abstract class SummaryAssociationItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvPeriod;

  protected SummaryAssociationItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, TextView tvTitle, TextView tvCompany,
      TextView tvPeriod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvCompany = tvCompany;
    this.tvPeriod = tvPeriod;
  }

  /**
   * Passes the default binding component, which is null unless one has been set through
   * DataBindingUtil.
   */
  @NonNull
  public static SummaryAssociationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that accepts an explicit component. The three-argument inflate routes
   * through it.
   */
  @NonNull
  @Deprecated
  public static SummaryAssociationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is also added to root;
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_summary_association, root, attachToRoot, component);
  }
}
