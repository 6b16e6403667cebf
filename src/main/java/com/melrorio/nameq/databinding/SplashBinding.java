/*
 * Declares typed access to the splash screen's logo, title and version views, plus a
 * SplashViewModel field. A subclass supplies the views through the constructor and implements
 * setViewModel.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.v3.intro.SplashViewModel;

public abstract class SplashBinding extends ViewDataBinding {
	
	public final ImageView logoImage;
	public final TextView titleText;
	public final TextView versionText;

	/**
	 * Holds the model; this class only declares the field and never assigns it.
	 */
	protected SplashViewModel viewModel;

	protected SplashBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView logoImage,
            TextView titleText,
            TextView versionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.versionText = versionText;
    }

	/**
	 * Implemented by the subclass; nothing in this class calls it.
	 */
	public abstract void setViewModel(SplashViewModel viewModel);
}
