/*
 * Holds a RecyclerView and a DefaultHeader for a card-selection screen, plus a protected
 * SmartCardSelectActivity reference for subclasses to set. The constructor only performs the
 * ViewDataBinding setup and stores the two views.
 */
package com.melrorio.nameq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.activities.namecard.views.SmartCardSelectActivity;
import com.melrorio.nameq.objects.DefaultHeader;

public abstract class SmartCardSelectBinding extends ViewDataBinding {
  protected SmartCardSelectActivity activity;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final DefaultHeader header;

  protected SmartCardSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView, DefaultHeader header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.header = header;
  }
}
