/*
 * Looks up the three required child views of a LinearLayout root by id and wraps them in an
 * immutable holder; a failed lookup throws with the resource name of the missing id.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melrorio.nameq.R;

public final class ReportHistoryBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final RelativeLayout reportLayout;

  @NonNull
  public final TextView historyTitle;

  private ReportHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView background,
      @NonNull RelativeLayout reportLayout, @NonNull TextView historyTitle) {
    this.rootView = rootView;
    this.background = background;
    this.reportLayout = reportLayout;
    this.historyTitle = historyTitle;
  }

  @NonNull
  public static ReportHistoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // The labeled block lets each failed lookup break out to one shared error path with id still
    // set to the view that was missing; success returns from inside the block.
    missingId: {
      id = R.id.bg;
      ImageView background = (ImageView) rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.creportLayout;
      RelativeLayout reportLayout = (RelativeLayout) rootView.findViewById(id);
      if (reportLayout == null) {
        break missingId;
      }

      id = R.id.historyTitle;
      TextView historyTitle = (TextView) rootView.findViewById(id);
      if (historyTitle == null) {
        break missingId;
      }

      // The cast runs only after all three views are found, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      return new ReportHistoryBinding((LinearLayout) rootView, background, reportLayout,
          historyTitle);
    }
    // Example: if bg is found but creportLayout is not, id still holds R.id.creportLayout and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
