/*
 * Abstract binding that exposes a single RecyclerView and holds an AssociationNoticeFragment as
 * its variable. A generated subclass supplies the view through the constructor and implements
 * setViewModel.
 */
package com.melrorio.nameq.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AssociationListBinding3 extends ViewDataBinding {
  public final RecyclerView recyclerView;

  protected com.melrorio.nameq.activities.main.views.association.AssociationNoticeFragment mViewModel;

  protected AssociationListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(
      com.melrorio.nameq.activities.main.views.association.AssociationNoticeFragment ViewModel);
}
