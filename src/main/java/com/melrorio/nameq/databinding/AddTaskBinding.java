/*
 * Holds typed references to the views of an add-task screen, together with a nullable
 * AddTaskActivityViewModel variable. The constructor receives every view already resolved and
 * stores each one in a public final field, so callers reach the views directly without lookups.
 * The view fields never change after construction. The view model is the only state that can
 * change, and it is set only through setViewModel, which a concrete subclass implements.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.v3.task.AddTaskActivityViewModel;

/**
 * Abstract: building the binding and applying the view model are left to a subclass, which passes
 * the views in and implements setViewModel.
 */
public abstract class AddTaskBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionBar;

  @NonNull
  public final FrameLayout containerFrame;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView fieldDate;

  @NonNull
  public final TextView fieldDescription;

  @NonNull
  public final EditText fieldDescriptionInput;

  @NonNull
  public final EditText fieldInput;

  @NonNull
  public final ImageView firstCheckbox;

  @NonNull
  public final ImageView firstRadio;

  @NonNull
  public final ImageView secondCheckbox;

  @NonNull
  public final ImageView secondRadio;

  @NonNull
  public final RecyclerView selectFirstRecycler;

  @NonNull
  public final RecyclerView selectSecondRecycler;

  @NonNull
  public final RecyclerView selectThirdRecycler;

  @NonNull
  public final RecyclerView selectionForthRecycler;

  @NonNull
  public final LinearLayout selectionLayout;

  @NonNull
  public final RadioButton selectionTime;

  @NonNull
  public final RadioButton selectionTimeAllDay;

  @NonNull
  public final RadioButton selectionTimeRegular;

  @NonNull
  public final RadioButton selectionTimeSpecial;

  @NonNull
  public final RadioGroup selectionTimeView;

  @NonNull
  public final RadioGroup selectionWeekView;

  @NonNull
  public final TextView selectionWeekly;

  /**
   * Null until setViewModel runs, and the annotation allows null, so any code that reads it must
   * handle null.
   */
  @Nullable
  protected AddTaskActivityViewModel viewModel;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. The remaining
   * arguments map one to one, in the order given, onto the field of the same name. Swapping two
   * arguments of the same type, such as two RadioButtons, would compile but put the wrong view in
   * each field.
   */
  protected AddTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionBar, FrameLayout containerFrame, LinearLayout containerLayout,
      TextView fieldDate, TextView fieldDescription, EditText fieldDescriptionInput,
      EditText fieldInput, ImageView firstCheckbox, ImageView firstRadio, ImageView secondCheckbox,
      ImageView secondRadio, RecyclerView selectFirstRecycler, RecyclerView selectSecondRecycler,
      RecyclerView selectThirdRecycler, RecyclerView selectionForthRecycler,
      LinearLayout selectionLayout, RadioButton selectionTime, RadioButton selectionTimeAllDay,
      RadioButton selectionTimeRegular, RadioButton selectionTimeSpecial,
      RadioGroup selectionTimeView, RadioGroup selectionWeekView, TextView selectionWeekly) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.containerFrame = containerFrame;
    this.containerLayout = containerLayout;
    this.fieldDate = fieldDate;
    this.fieldDescription = fieldDescription;
    this.fieldDescriptionInput = fieldDescriptionInput;
    this.fieldInput = fieldInput;
    this.firstCheckbox = firstCheckbox;
    this.firstRadio = firstRadio;
    this.secondCheckbox = secondCheckbox;
    this.secondRadio = secondRadio;
    this.selectFirstRecycler = selectFirstRecycler;
    this.selectSecondRecycler = selectSecondRecycler;
    this.selectThirdRecycler = selectThirdRecycler;
    this.selectionForthRecycler = selectionForthRecycler;
    this.selectionLayout = selectionLayout;
    this.selectionTime = selectionTime;
    this.selectionTimeAllDay = selectionTimeAllDay;
    this.selectionTimeRegular = selectionTimeRegular;
    this.selectionTimeSpecial = selectionTimeSpecial;
    this.selectionTimeView = selectionTimeView;
    this.selectionWeekView = selectionWeekView;
    this.selectionWeekly = selectionWeekly;
  }

  /**
   * Declared here so callers can set the model without knowing the concrete subclass; a null
   * argument is permitted.
   */
  public abstract void setViewModel(@Nullable AddTaskActivityViewModel viewModel);
}
