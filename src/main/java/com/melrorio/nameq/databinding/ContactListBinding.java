/*
 * Declares the view fields of a contact-list layout and two bound variables, leaving both setters
 * to a concrete subclass. The constructor forwards the component, root view and observer count to
 * ViewDataBinding and stores each view it is given. The view fields are final, so the set of views
 * is fixed for the binding's lifetime.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.activities.main.views.home.CardListFragment;
import com.melrorio.nameq.association.CardViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ContactListBinding extends ViewDataBinding {

  /**
   * Holds the fragment bound as mainViewModel; no code here assigns it after construction.
   */
  protected CardListFragment mainViewModel;
  protected CardViewModel contactListItem;

  public final FrameLayout containerLayout;
  public final TextView emptyText;
  public final EditText searchInput;
  public final FloatingActionButton addButton;
  public final FloatingActionButton callButton;
  public final FloatingActionButton mailButton;
  public final FloatingActionButton editButton;
  public final FloatingActionButton deleteButton;
  public final TextView countText;
  public final RelativeLayout headerLayout;
  public final ContentLoadingProgressBar progressBar;
  public final RecyclerView listView;
  public final Spinner sortSpinner;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView footerText;
  public final TextView hintText;

  /**
   * Parameters are taken by position, so a caller must pass the views in exactly this order;
   * swapping two views of the same type, such as two TextViews, still compiles but stores the
   * wrong widget in each field.
   */
  protected ContactListBinding(Object bindingComponent, View view, int n, FrameLayout containerLayout, TextView emptyText, EditText searchInput, FloatingActionButton addButton, FloatingActionButton callButton, FloatingActionButton mailButton, FloatingActionButton editButton, FloatingActionButton deleteButton, TextView countText, RelativeLayout headerLayout, ContentLoadingProgressBar progressBar, RecyclerView listView, Spinner sortSpinner, TextView titleText, TextView subtitleText, TextView footerText, TextView hintText) {
    super(bindingComponent, view, n);
    this.containerLayout = containerLayout;
    this.emptyText = emptyText;
    this.searchInput = searchInput;
    this.addButton = addButton;
    this.callButton = callButton;
    this.mailButton = mailButton;
    this.editButton = editButton;
    this.deleteButton = deleteButton;
    this.countText = countText;
    this.headerLayout = headerLayout;
    this.progressBar = progressBar;
    this.listView = listView;
    this.sortSpinner = sortSpinner;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.hintText = hintText;
  }

  /**
   * Abstract, so the effect of binding a fragment depends wholly on the concrete subclass; nothing
   * here writes mainViewModel.
   */
  public abstract void setMainViewModel(CardListFragment mainViewModel);

  /**
   * Likewise abstract; contactListItem is only changed by a subclass implementation.
   */
  public abstract void setContactListItem(CardViewModel contactListItem);

}
