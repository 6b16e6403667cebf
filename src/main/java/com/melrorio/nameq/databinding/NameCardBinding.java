/*
 * Holds the views of a name-card layout and a NameCardFragment variable. The views are two images,
 * a header, LinearLayouts grouping phone, email, address, company and name, and eight text fields.
 * The constructor passes the root view and observer count n to ViewDataBinding and assigns each
 * view argument to a final field in the order given. No code here writes viewModel, so what a
 * bound fragment shows depends on the subclass's setViewModel.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.activities.namecard.views.NameCardFragment;

public abstract class NameCardBinding extends ViewDataBinding {

  protected NameCardFragment viewModel;

  public final ImageView avatarImage;
  public final ImageView cardImage;
  public final LinearLayout phoneLayout;
  public final LinearLayout emailLayout;
  public final LinearLayout addressLayout;
  public final RelativeLayout headerLayout;
  public final LinearLayout companyLayout;
  public final LinearLayout nameLayout;
  public final TextView nameText;
  public final TextView levelText;
  public final TextView partText;
  public final TextView companyText;
  public final TextView phoneText;
  public final TextView telText;
  public final TextView faxText;
  public final TextView emailText;

  /**
   * Arguments are positional and several share a type, such as the eight TextViews, so a caller
   * has to match this order exactly or the fields point at the wrong widgets.
   */
  protected NameCardBinding(Object bindingComponent, View view, int n, ImageView avatarImage, ImageView cardImage, LinearLayout phoneLayout, LinearLayout emailLayout, LinearLayout addressLayout, RelativeLayout headerLayout, LinearLayout companyLayout, LinearLayout nameLayout, TextView nameText, TextView levelText, TextView partText, TextView companyText, TextView phoneText, TextView telText, TextView faxText, TextView emailText) {
    super(bindingComponent, view, n);
    this.avatarImage = avatarImage;
    this.cardImage = cardImage;
    this.phoneLayout = phoneLayout;
    this.emailLayout = emailLayout;
    this.addressLayout = addressLayout;
    this.headerLayout = headerLayout;
    this.companyLayout = companyLayout;
    this.nameLayout = nameLayout;
    this.nameText = nameText;
    this.levelText = levelText;
    this.partText = partText;
    this.companyText = companyText;
    this.phoneText = phoneText;
    this.telText = telText;
    this.faxText = faxText;
    this.emailText = emailText;
  }

  public abstract void setViewModel(NameCardFragment viewModel);

}
