/*
 * Abstract binding that holds seven views of a share-request input layout and two variable fields,
 * a DialogItemShareRequest and a ShareRequestDialog. Only the first field has a setter declared
 * here. A generated subclass implements that setter and passes the views into the constructor in
 * parameter order.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

public abstract class InputBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView dateText;

  public final TextView countText;

  public final TextInputEditText inputEdit;

  public final ImageView imageView;

  public final RecyclerView recyclerView;

  protected com.melrorio.nameq.dialog2.DialogItemShareRequest mViewModel;

  /**
   * Has no setter in this class, so only a subclass can assign it.
   */
  protected com.melrorio.nameq.dialog2.ShareRequestDialog mDetailViewModel;

  protected InputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, TextView dateText, TextView countText,
      TextInputEditText inputEdit, ImageView imageView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.countText = countText;
    this.inputEdit = inputEdit;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(
      com.melrorio.nameq.dialog2.DialogItemShareRequest ViewModel);
}
