/*
 * Binds one string to an item view: the text goes into tvText, and tvText and the divider are
 * hidden for a blank string and shown otherwise. The holder acts as its own click listener. init
 * registers it on the whole item view, and onClick passes the clicked view and
 * getAdapterPosition() to mListener. mCallback is kept alongside, with a getter and setter for
 * callers.
 */
package com.melrorio.nameq.v3.mypage;

import android.view.View;
import android.widget.TextView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.adapter2.BaseViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.android.extensions.LayoutContainer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DialogImagechangeViewHolder extends BaseViewHolder implements View.OnClickListener, LayoutContainer {
   private final View view;

   private Function2<? super View, ? super Integer, Unit> mListener;

   private Function1<? super Integer, Unit> mCallback;

   @Override
   public void init(Object item) {
      // The bound item must be a String, or the cast throws ClassCastException.
      String text = (String) item;
      TextView textView = (TextView) view.findViewById(R.id.tvText);
      if (textView != null) {
         textView.setText(text);
      }
      // Blank entries hide the label and its divider
      if (StringsKt.trim((CharSequence) text).toString().equals("")) {
         TextView tvText = (TextView) view.findViewById(R.id.tvText);
         // Setting visibility to 8 is View.GONE, and 0 in the other branch is View.VISIBLE.
         tvText.setVisibility(8);
         View divider = view.findViewById(R.id.divider);
         divider.setVisibility(8);
      } else {
         View tvText = view.findViewById(R.id.tvText);
         if (tvText != null) {
            tvText.setVisibility(0);
         }
         View divider = view.findViewById(R.id.divider);
         if (divider != null) {
            divider.setVisibility(0);
         }
      }
      // Set again on each bind, which replaces the previous registration.
      view.setOnClickListener(this);
   }

   public void onClick(View v) {
      Function2 it = this.mListener;
      // With no listener, clicks do nothing.
      if (it != null) {
         it.invoke(v, getAdapterPosition());
      }

   }

   @NotNull
   @Override
   public View getContainerView() {
      return this.view;
   }

   @NotNull
   public final View getView() {
      return this.view;
   }

   @Nullable
   public final Function1<Integer, Unit> getMCallback() {
      return (Function1)this.mCallback;
   }

   public final void setMCallback(@Nullable Function1<? super Integer, Unit> mCallback) {
      this.mCallback = mCallback;
   }

   public DialogImagechangeViewHolder(@NotNull View view, @Nullable Function2<? super View, ? super Integer, Unit> listener, @Nullable Function1<? super Integer, Unit> callback) {
      super(view);
        this.view = view;
        this.mListener = listener;
        this.mCallback = callback;
   }
}
