/*
 * Holds the views of the add-name-card screen for screen code to use directly: a save button, ten
 * text inputs with their ten labels, a header, a photo image, a content frame and a loading bar. A
 * subclass passes every view into the constructor, and this class stores each one in a final
 * field. The subclass also implements setActivity, which receives a nullable AddNameCardActivity
 * for the protected activity field. The base ViewDataBinding receives the binding component, the
 * root view and the count of observed local fields before any view is stored.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.activities.namecard.views.AddNameCardActivity;
import com.melrorio.nameq.objects.DefaultHeader;

/**
 * Abstract because this class only fixes which views exist and their types, while setActivity and
 * the rebind hooks of ViewDataBinding are left to a concrete subclass.
 */
public abstract class AddNameCardBinding extends ViewDataBinding {
  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText companyEdit;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText faxEdit;

  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final EditText addressEdit;

  @NonNull
  public final EditText websiteEdit;

  @NonNull
  public final EditText remarkEdit;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final DefaultHeader header;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final TextView labelCompany;

  @NonNull
  public final TextView labelTitle2;

  @NonNull
  public final TextView labelPhone;

  @NonNull
  public final TextView labelFax;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final TextView labelAddress;

  @NonNull
  public final TextView labelWebsite;

  @NonNull
  public final TextView labelRemark;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ProgressBar loadingBar;

  /**
   * Protected so that a subclass can assign it. It stays null until that happens, because this
   * constructor never sets it.
   */
  protected AddNameCardActivity activity;

  /**
   * Views arrive by position, and many neighbouring parameters share a type such as EditText or
   * TextView. A call with two arguments swapped still compiles but stores each view in the wrong
   * field. Java requires the super call to come first, and each final field is then assigned
   * exactly once.
   */
  protected AddNameCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button saveButton, EditText companyEdit, EditText titleEdit, EditText phoneEdit,
      EditText faxEdit, EditText emailEdit, EditText addressEdit, EditText websiteEdit,
      EditText remarkEdit, EditText nameEdit, DefaultHeader header, TextView labelName,
      TextView labelCompany, TextView labelTitle2, TextView labelPhone, TextView labelFax,
      TextView labelEmail, TextView labelAddress, TextView labelWebsite, TextView labelRemark,
      ImageView photoImage, FrameLayout contentFrame, ProgressBar loadingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.companyEdit = companyEdit;
    this.titleEdit = titleEdit;
    this.phoneEdit = phoneEdit;
    this.faxEdit = faxEdit;
    this.emailEdit = emailEdit;
    this.addressEdit = addressEdit;
    this.websiteEdit = websiteEdit;
    this.remarkEdit = remarkEdit;
    this.nameEdit = nameEdit;
    this.header = header;
    this.labelName = labelName;
    this.labelCompany = labelCompany;
    this.labelTitle2 = labelTitle2;
    this.labelPhone = labelPhone;
    this.labelFax = labelFax;
    this.labelEmail = labelEmail;
    this.labelAddress = labelAddress;
    this.labelWebsite = labelWebsite;
    this.labelRemark = labelRemark;
    this.photoImage = photoImage;
    this.contentFrame = contentFrame;
    this.loadingBar = loadingBar;
  }

  /**
   * The activity may be null, and the implementing subclass decides what a null value does to the
   * bound views.
   */
  public abstract void setActivity(@Nullable AddNameCardActivity activity);
}
