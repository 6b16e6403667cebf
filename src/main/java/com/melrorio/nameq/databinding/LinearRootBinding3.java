/*
 * Wraps a root view that must be a LinearLayout: bind rejects null with a NullPointerException,
 * and a view of any other type fails the cast with ClassCastException.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.LinearLayout;

public final class LinearRootBinding3 {
  private final LinearLayout rootView;

  private LinearRootBinding3(LinearLayout rootView) {
    this.rootView = rootView;
  }

  public static LinearRootBinding3 bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LinearRootBinding3((LinearLayout) rootView);
  }

}
