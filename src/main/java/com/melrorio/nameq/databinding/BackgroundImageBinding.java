/*
 * Wraps a LinearLayout root that contains an ImageView with id bg, looking the image up once and
 * keeping both references.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.melrorio.nameq.R;

public final class BackgroundImageBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView bg;

  private BackgroundImageBinding(@NonNull LinearLayout root, @NonNull ImageView bg) {
    this.root = root;
    this.bg = bg;
  }

  @NonNull
  public static BackgroundImageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the shared error path below, while a
    // successful lookup returns from inside the block.
    missingId: {
      id = R.id.bg;
      ImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new BackgroundImageBinding((LinearLayout) rootView, bg);
    }
    // Reached only when bg was not found. The id's resource name goes into the message so the
    // missing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
