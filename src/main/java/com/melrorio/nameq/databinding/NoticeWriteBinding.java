/*
 * Declares the view fields of a notice-writing form: title and contents editors, a radio group
 * with three notice-type buttons, a file list with an add-file label, section layouts, four
 * dividers, a header and a submit button. There are no variables or binding logic here.
 * AssoNoticeWriteBinding finds these 21 views by id and passes them through this constructor,
 * which stores each one in a public final field after the ViewDataBinding setup.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.objects.DefaultHeader;

public abstract class NoticeWriteBinding extends ViewDataBinding {
  /**
   * AssoNoticeWriteBinding fills this from slot 21, the view with id AssoNoticeWriteBtn.
   */
  @NonNull
  public final Button assoNoticeWriteButton;

  @NonNull
  public final RadioButton infoButton;

  @NonNull
  public final RadioButton meetingNoticeButton;

  @NonNull
  public final RadioButton normalTypeButton;

  @NonNull
  public final TextView addFileText;

  /**
   * The four dividers share a type and differ only in position. AssoNoticeWriteBinding passes slot
   * 17 here and slots 2, 6 and 13 to the three fields that follow.
   */
  @NonNull
  public final View divider10;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  @NonNull
  public final EditText contentsEditText;

  /**
   * AssoNoticeWriteBinding fills this from the view with id et_title, slot 5.
   */
  @NonNull
  public final EditText titleEditText;

  @NonNull
  public final RecyclerView fileListView;

  @NonNull
  public final DefaultHeader header;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView typeLabelText;

  @NonNull
  public final TextView contentsText;

  @NonNull
  public final TextView nameText;

  /**
   * Views are passed positionally, so reordering these parameters silently swaps same-typed views
   * such as the three RadioButtons, the four dividers or the four LinearLayouts, while every
   * caller still compiles.
   */
  protected NoticeWriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button assoNoticeWriteButton, RadioButton infoButton, RadioButton meetingNoticeButton,
      RadioButton normalTypeButton, TextView addFileText, View divider10, View divider5,
      View divider6, View divider7, EditText contentsEditText, EditText titleEditText,
      RecyclerView fileListView, DefaultHeader header, LinearLayout descriptionLayout,
      LinearLayout imageLayout, LinearLayout nameLayout, LinearLayout typeLayout,
      RadioGroup radioGroup, TextView typeLabelText, TextView contentsText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assoNoticeWriteButton = assoNoticeWriteButton;
    this.infoButton = infoButton;
    this.meetingNoticeButton = meetingNoticeButton;
    this.normalTypeButton = normalTypeButton;
    this.addFileText = addFileText;
    this.divider10 = divider10;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.contentsEditText = contentsEditText;
    this.titleEditText = titleEditText;
    this.fileListView = fileListView;
    this.header = header;
    this.descriptionLayout = descriptionLayout;
    this.imageLayout = imageLayout;
    this.nameLayout = nameLayout;
    this.typeLayout = typeLayout;
    this.radioGroup = radioGroup;
    this.typeLabelText = typeLabelText;
    this.contentsText = contentsText;
    this.nameText = nameText;
  }
}
