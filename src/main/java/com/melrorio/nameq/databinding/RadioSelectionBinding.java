/*
 * Holds references to a survey question's views and a protected SurveyItem view model for
 * subclasses to fill. The views are a title, nine radio option buttons, two radio groups and a
 * footer. The constructor hands the component, root and tracked-field count to ViewDataBinding,
 * then stores each supplied view in a public final field. No variables are set or bound here.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.feature.common.model.survey.SurveyItem;

public abstract class RadioSelectionBinding extends ViewDataBinding {
  /**
   * Declared for subclasses; nothing in this class reads or writes it.
   */
  protected SurveyItem viewModel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RadioButton optionButton1;

  @NonNull
  public final RadioButton optionButton2;

  @NonNull
  public final RadioButton optionButton3;

  @NonNull
  public final RadioButton optionButton4;

  @NonNull
  public final RadioButton optionButton5;

  @NonNull
  public final RadioButton optionButton6;

  @NonNull
  public final RadioButton optionButton7;

  @NonNull
  public final RadioButton optionButton8;

  @NonNull
  public final RadioButton optionButton9;

  @NonNull
  public final RadioGroup firstGroup;

  @NonNull
  public final RadioGroup secondGroup;

  @NonNull
  public final TextView footerText;

  /**
   * The nine option buttons share one type and are positional, so callers must pass them in order
   * 1 to 9. A swapped argument still compiles but points a field at the wrong button, and the same
   * holds for the two groups and the two text views.
   */
  protected RadioSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RadioButton optionButton1, RadioButton optionButton2,
      RadioButton optionButton3, RadioButton optionButton4, RadioButton optionButton5,
      RadioButton optionButton6, RadioButton optionButton7, RadioButton optionButton8,
      RadioButton optionButton9, RadioGroup firstGroup, RadioGroup secondGroup,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.optionButton1 = optionButton1;
    this.optionButton2 = optionButton2;
    this.optionButton3 = optionButton3;
    this.optionButton4 = optionButton4;
    this.optionButton5 = optionButton5;
    this.optionButton6 = optionButton6;
    this.optionButton7 = optionButton7;
    this.optionButton8 = optionButton8;
    this.optionButton9 = optionButton9;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.footerText = footerText;
  }
}
