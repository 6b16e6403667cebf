/*
 * Holds the views of a search result layout in public final fields set by the protected
 * constructor: an action button, a relative layout, a loading bar, a list and two text views. It
 * also keeps a GroupListDialog in mViewModel, which concrete subclasses fill through the abstract
 * setViewModel.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.dialog.GroupListDialog;

public abstract class SearchResultBinding extends ViewDataBinding {
  public final Button actionButton;

  public final RelativeLayout emptyLayout;

  public final ContentLoadingProgressBar loadingBar;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  public final TextView subtitleText;

  protected GroupListDialog mViewModel;

  protected SearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, RelativeLayout emptyLayout, ContentLoadingProgressBar loadingBar,
      RecyclerView recyclerView, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.emptyLayout = emptyLayout;
    this.loadingBar = loadingBar;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Each subclass decides whether storing the dialog also marks the binding dirty and schedules a
   * rebind.
   */
  public abstract void setViewModel(GroupListDialog viewModel);
}
