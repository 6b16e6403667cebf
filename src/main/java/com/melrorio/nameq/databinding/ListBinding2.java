/*
 * Abstract binding for a share-request list layout. It exposes the root layout, a RecyclerView and
 * title and date text views, and it holds a ShareRequestDialog as its variable. A generated
 * subclass supplies the views in constructor order and implements setViewModel.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding2 extends ViewDataBinding {
  public final RelativeLayout rootLayout;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  public final TextView dateText;

  protected com.melrorio.nameq.dialog.ShareRequestDialog mViewModel;

  protected ListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, RecyclerView recyclerView, TextView titleText, TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.dateText = dateText;
  }

  public abstract void setViewModel(com.melrorio.nameq.dialog.ShareRequestDialog ViewModel);
}
