/*
 * Holds typed references to the views of a shared-group selection screen, plus a nullable
 * SelectFromSharedGroupActivity variable set through setActivity. The constructor stores each view
 * once and, for six of them, also stores the same object under a second, shorter field. No view is
 * copied or wrapped, so an alias and its long-named field always refer to one view.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.activities.enterprise.SelectFromSharedGroupActivity;

public abstract class SelectFromSharedGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView enterpriseSelectFromGroups;

  @NonNull
  public final ImageButton enterpriseSelectFromSharedGroupBack;

  @NonNull
  public final CheckBox enterpriseSelectFromSharedGroupCheckbox;

  @NonNull
  public final EditText enterpriseSelectFromSharedGroupEdittext;

  @NonNull
  public final RelativeLayout enterpriseSelectFromSharedGroupEmpty;

  @NonNull
  public final LinearLayout enterpriseSelectFromSharedGroupLayout;

  @NonNull
  public final LinearLayout enterpriseSelectFromSharedGroupList;

  @NonNull
  public final RecyclerView enterpriseSelectFromSharedGrouprv;

  @NonNull
  public final Spinner enterpriseSpinnerGetData;

  @NonNull
  public final TextView textView24;
  // The same views under the names their screen reads.
  public final CheckBox checkBox;
  public final EditText searchEdit;
  public final LinearLayout bottomLayout;
  public final LinearLayout contentLayout;
  public final RecyclerView recyclerView;
  public final Spinner groupSpinner;

  /**
   * Null until setActivity runs. The setter is abstract, so a concrete subclass decides how the
   * activity is stored and applied.
   */
  @Nullable
  protected SelectFromSharedGroupActivity activity;

  /**
   * Arguments after the first three are assigned in order to the field of matching name. Passing
   * two views of the same type in swapped order, such as the two LinearLayouts, compiles but puts
   * the wrong view in both the field and its alias.
   */
  protected SelectFromSharedGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView enterpriseSelectFromGroups, ImageButton enterpriseSelectFromSharedGroupBack,
      CheckBox enterpriseSelectFromSharedGroupCheckbox,
      EditText enterpriseSelectFromSharedGroupEdittext,
      RelativeLayout enterpriseSelectFromSharedGroupEmpty,
      LinearLayout enterpriseSelectFromSharedGroupLayout,
      LinearLayout enterpriseSelectFromSharedGroupList,
      RecyclerView enterpriseSelectFromSharedGrouprv, Spinner enterpriseSpinnerGetData,
      TextView textView24) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enterpriseSelectFromGroups = enterpriseSelectFromGroups;
    this.enterpriseSelectFromSharedGroupBack = enterpriseSelectFromSharedGroupBack;
    this.enterpriseSelectFromSharedGroupCheckbox = enterpriseSelectFromSharedGroupCheckbox;
    this.checkBox = enterpriseSelectFromSharedGroupCheckbox;
    this.enterpriseSelectFromSharedGroupEdittext = enterpriseSelectFromSharedGroupEdittext;
    this.searchEdit = enterpriseSelectFromSharedGroupEdittext;
    this.enterpriseSelectFromSharedGroupEmpty = enterpriseSelectFromSharedGroupEmpty;
    this.enterpriseSelectFromSharedGroupLayout = enterpriseSelectFromSharedGroupLayout;
    this.contentLayout = enterpriseSelectFromSharedGroupLayout;
    this.enterpriseSelectFromSharedGroupList = enterpriseSelectFromSharedGroupList;
    // bottomLayout holds the view passed as enterpriseSelectFromSharedGroupList; contentLayout
    // holds the one passed as enterpriseSelectFromSharedGroupLayout.
    this.bottomLayout = enterpriseSelectFromSharedGroupList;
    this.enterpriseSelectFromSharedGrouprv = enterpriseSelectFromSharedGrouprv;
    this.recyclerView = enterpriseSelectFromSharedGrouprv;
    this.enterpriseSpinnerGetData = enterpriseSpinnerGetData;
    this.groupSpinner = enterpriseSpinnerGetData;
    // textView24, the back button, the empty view and enterpriseSelectFromGroups have no alias and
    // are reached only by their own names.
    this.textView24 = textView24;
  }

  public abstract void setActivity(@Nullable SelectFromSharedGroupActivity activity);
}
