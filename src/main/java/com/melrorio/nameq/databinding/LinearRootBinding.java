/*
 * Wraps a layout whose root is a LinearLayout and which has no child views to look up.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class LinearRootBinding {
  @NonNull
  private final LinearLayout rootView;

  private LinearRootBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static LinearRootBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message "rootView"; a non-LinearLayout fails at the cast
    // below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new LinearRootBinding((LinearLayout) rootView);
  }
}
