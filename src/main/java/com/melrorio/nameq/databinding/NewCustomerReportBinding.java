/*
 * Binds a view tree rooted at a LinearLayout by looking up three required child views by id and
 * keeping them in an immutable holder. bind fails fast with a NullPointerException that names the
 * first id not found.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melrorio.nameq.R;

public final class NewCustomerReportBinding{
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView background;
  @NonNull
  public final RelativeLayout reportLayout;
  @NonNull
  public final TextView newCustomerTitle;
  private NewCustomerReportBinding(
      @NonNull final LinearLayout rootView,
      @NonNull final ImageView background,
      @NonNull final RelativeLayout reportLayout,
      @NonNull final TextView newCustomerTitle
  ) {
    this.rootView=rootView;
    this.background=background;
    this.reportLayout=reportLayout;
    this.newCustomerTitle=newCustomerTitle;
  }
  @NonNull
  public static NewCustomerReportBinding bind(@NonNull final View rootView){
    // i holds the id of the view looked up last, reported if it is missing
    int i=R.id.bg;
    // Each lookup sets i before searching, so breaking out of this block leaves i at the id that
    // was missing. The message below can then name it; for example, a missing reportLayout leaves
    // i at R.id.creportLayout.
    missingId:
    {
      final ImageView background=(ImageView)rootView.findViewById(i);
      if(background==null){
        break missingId;
      }
      i=R.id.creportLayout;
      final RelativeLayout reportLayout=(RelativeLayout)rootView.findViewById(i);
      if(reportLayout==null){
        break missingId;
      }
      i=R.id.newCustomerTitleTxt;
      final TextView newCustomerTitle=(TextView)rootView.findViewById(i);
      if(newCustomerTitle==null){
        break missingId;
      }
      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new NewCustomerReportBinding((LinearLayout)rootView,background,reportLayout,newCustomerTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name so
    // the message is readable.
    final String missingId=rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
