/*
 * Holds final references to two FloatingActionButtons and a DefaultHeader from a map screen's
 * layout, plus a GoogleMapActivity reference that a concrete subclass stores through the abstract
 * setActivity. The views are set once in the constructor, after ViewDataBinding receives the
 * component, root and observable-field count.
 */
package com.melrorio.nameq.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.activities.namecard.views.GoogleMapActivity;
import com.melrorio.nameq.objects.DefaultHeader;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class MapBinding extends ViewDataBinding {
  protected GoogleMapActivity activity;
  public final FloatingActionButton zoomInButton;
  public final FloatingActionButton zoomOutButton;
  public final DefaultHeader header;

  protected MapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton zoomInButton, FloatingActionButton zoomOutButton,
      DefaultHeader header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zoomInButton = zoomInButton;
    this.zoomOutButton = zoomOutButton;
    this.header = header;
  }

  public abstract void setActivity(GoogleMapActivity activity);

}
