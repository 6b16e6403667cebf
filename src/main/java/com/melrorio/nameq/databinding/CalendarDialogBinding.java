/*
 * Wraps a calendar dialog layout whose root is a LinearLayout. The static bind looks up three
 * child views by id and fails fast with the resource name of the first one it cannot find. The
 * root itself is kept both as rootView and as loCancel.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.melrorio.nameq.R;

public final class CalendarDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loCancel;

  @NonNull
  public final LinearLayout loConfirm;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final CalendarView calendarView;

  /**
   * Private, so bind is the only way to get an instance, and every field it receives has already
   * been checked for null.
   */
  private CalendarDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loCancel,
      @NonNull LinearLayout loConfirm, @NonNull ImageView ivCancel,
      @NonNull CalendarView calendarView) {
    this.rootView = rootView;
    this.loCancel = loCancel;
    this.loConfirm = loConfirm;
    this.ivCancel = ivCancel;
    this.calendarView = calendarView;
  }

  /**
   * Throws NullPointerException on a failed lookup, and ClassCastException if rootView is not a
   * LinearLayout.
   */
  @NonNull
  public static CalendarDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out to the shared error path. At that point
    // id still holds the id that was not found.
    missingId: {
      // The root view is used as-is, without any lookup.
      LinearLayout loCancel = (LinearLayout) rootView;

      // id is set before each findViewById call so the error message names the right view. For
      // example, if only the calendar is absent, id equals R.id.calendarView and the message ends
      // with its resource name.
      id = R.id.btn_cancel;
      LinearLayout loConfirm = rootView.findViewById(id);
      if (loConfirm == null) {
        break missingId;
      }

      id = R.id.btn_img_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      return new CalendarDialogBinding((LinearLayout) rootView, loCancel, loConfirm, ivCancel,
          calendarView);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
