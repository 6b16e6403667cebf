/*
 * Binds the smart card item layout without the data binding library. inflate builds
 * item_smart_card, adds it to the parent if asked, and passes the new root to bind. bind looks up
 * the image by id and uses the root itself, cast to LinearLayout, as both root view and container.
 * A missing image view ends in a NullPointerException that names the absent resource.
 */
package com.melrorio.nameq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melrorio.nameq.R;

public final class SmartCardBinding {
  private final LinearLayout rootView;

  public final ImageView nameCardImage;

  public final LinearLayout containerLayout;

  private SmartCardBinding(LinearLayout rootView, ImageView nameCardImage,
      LinearLayout containerLayout) {
    this.rootView = rootView;
    this.nameCardImage = nameCardImage;
    this.containerLayout = containerLayout;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SmartCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new layout root rather than the parent, and bind needs that
    // root; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_smart_card, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  public static SmartCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.nameCardImageView;
      ImageView nameCardImage = rootView.findViewById(id);
      if (nameCardImage == null) {
        break missingId;
      }

      // containerLayout and rootView refer to the same object; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      LinearLayout containerLayout = (LinearLayout) rootView;

      return new SmartCardBinding((LinearLayout) rootView, nameCardImage, containerLayout);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
