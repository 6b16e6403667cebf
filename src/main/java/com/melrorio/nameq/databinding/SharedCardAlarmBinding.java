/*
 * Holds the four views of the shared-card alarm list, which the constructor stores once. It
 * declares the activity variable, which subclasses set through setActivity.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.activities.customer.SharedCardAlarmActivity;
import com.melrorio.nameq.objects.DefaultHeader;

/**
 * Base binding for the shared card alarm list: header, no-result view, progress bar and
 * RecyclerView, with a SharedCardAlarmActivity variable.
 */
public abstract class SharedCardAlarmBinding extends ViewDataBinding {
  @NonNull
  public final DefaultHeader header;

  @NonNull
  public final LinearLayout loNoResult;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final RecyclerView rvList;

  @Bindable
  protected SharedCardAlarmActivity activity;

  /**
   * Views arrive in the order header, no-result layout, progress bar, list; the types all differ,
   * so the compiler catches a misplaced argument.
   */
  protected SharedCardAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefaultHeader header, LinearLayout loNoResult, ContentLoadingProgressBar progressBar,
      RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.loNoResult = loNoResult;
    this.progressBar = progressBar;
    this.rvList = rvList;
  }

  /**
   * The class has no getter; the activity is reachable only through the protected field.
   */
  public abstract void setActivity(@Nullable SharedCardAlarmActivity activity);
}
