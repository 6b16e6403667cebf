/*
 * Holds typed references to the views of a notice screen so that subclasses and callers can reach
 * them without lookups: a button, a text input, a header, three linear layouts, two lists, seven
 * text views and a web view. A subclass passes every view into the constructor. The constructor
 * forwards the binding component, root and local field count to ViewDataBinding and then stores
 * each view in a final field. The activity field starts null, and nothing in this class assigns
 * it.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.activities.main.views.association.AssociationNoticeActivity;
import com.melrorio.nameq.objects.DefaultHeader;

public abstract class AssociationNoticeBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final EditText editText;

  @NonNull
  public final DefaultHeader header;

  @NonNull
  public final LinearLayout loCompany;

  @NonNull
  public final LinearLayout loFriendly;

  @NonNull
  public final LinearLayout loGrade;

  @NonNull
  public final ListView listFirst;

  @NonNull
  public final ListView listSecond;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final WebView webView;

  /**
   * Activity reference for subclasses to fill and read. It is protected, so only subclasses and
   * this package can set it.
   */
  protected AssociationNoticeActivity activity;

  protected AssociationNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, EditText editText, DefaultHeader header, LinearLayout loCompany,
      LinearLayout loFriendly, LinearLayout loGrade, ListView listFirst, ListView listSecond,
      TextView tvBody, TextView tvFooter, TextView tvLabel, TextView tvNote, TextView tvSubtitle,
      TextView tvTitle, TextView tvValue, WebView webView) {
    // Java requires the superclass constructor to run first. After it, each view is stored once,
    // and the final fields never change afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.editText = editText;
    this.header = header;
    this.loCompany = loCompany;
    this.loFriendly = loFriendly;
    this.loGrade = loGrade;
    this.listFirst = listFirst;
    this.listSecond = listSecond;
    this.tvBody = tvBody;
    this.tvFooter = tvFooter;
    this.tvLabel = tvLabel;
    this.tvNote = tvNote;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.webView = webView;
  }
}
