/*
 * Looks up a cancel image, a send layout, a seek bar and a day label under a LinearLayout root and
 * keeps them in final fields. It fails with an exception as soon as any of them is absent instead
 * of building a partial binding.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melrorio.nameq.R;

public final class SeekBarLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView btnImgCancel;

  @NonNull
  public final LinearLayout btnSend;

  @NonNull
  public final SeekBar seekBarData;

  @NonNull
  public final TextView tvDay;

  private SeekBarLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull ImageView btnImgCancel, @NonNull LinearLayout btnSend, @NonNull SeekBar seekBarData,
      @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.root = root;
    this.btnImgCancel = btnImgCancel;
    this.btnSend = btnSend;
    this.seekBarData = seekBarData;
    this.tvDay = tvDay;
  }

  @NonNull
  public static SeekBarLayoutBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the given view is not a LinearLayout, and root and rootView end
    // up as the same object.
    LinearLayout root = (LinearLayout) rootView;

    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view not found.
    // Views are checked in the order cancel, send, seek bar, day label.
    missingId: {
      id = R.id.btn_img_cancel;
      ImageView btnImgCancel = rootView.findViewById(id);
      if (btnImgCancel == null) {
        break missingId;
      }

      id = R.id.btn_send;
      LinearLayout btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.seekBar_data;
      SeekBar seekBarData = rootView.findViewById(id);
      if (seekBarData == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      return new SeekBarLayoutBinding((LinearLayout) rootView, root, btnImgCancel, btnSend,
          seekBarData, tvDay);
    }
    // Turns the missing id into its resource name for the message, then throws
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
