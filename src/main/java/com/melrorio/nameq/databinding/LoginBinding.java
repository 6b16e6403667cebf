/*
 * Abstract binding for a login screen. The constructor stores the title and subtitle texts, the
 * username layout, the username and password inputs, the forgot and sign-up texts, three icons and
 * a progress bar as final fields. A subclass implements setActivity and setViewModel for a
 * LoginActivity and a UserViewModel. No view is written here.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.activities.intro.views.LoginActivity;
import com.melrorio.nameq.base.viewmodel.UserViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LoginBinding extends ViewDataBinding {
    public final TextView titleText; public final TextView subtitleText; public final TextInputLayout usernameLayout;
    public final TextInputEditText usernameInput; public final TextInputEditText passwordInput; public final TextView forgotText; public final TextView signupText;
    public final ImageView iconLogo; public final ImageView iconUser; public final ImageView iconLock; public final ProgressBar progressLogin;
    /**
     * Declared only; nothing in this class reads them.
     */
    protected UserViewModel viewModel; protected LoginActivity activity;
    /**
     * Arguments map by position. The two TextInputEditText values become usernameInput then
     * passwordInput, and the three ImageViews become iconLogo, iconUser and iconLock in that
     * order. Swapping same-typed arguments changes which view each field names.
     */
    protected LoginBinding(Object obj, View view, int localFieldCount, TextView textView, TextView textView2, TextInputLayout textInputLayout,
                           TextInputEditText textInputEditText,
                           TextInputEditText textInputEditText2, TextView textView3, TextView textView4, ImageView imageView, ImageView imageView2, ImageView imageView3, ProgressBar progressBar) {
        super(obj, view, localFieldCount);
        this.titleText = textView; this.subtitleText = textView2; this.usernameLayout = textInputLayout;
        this.usernameInput = textInputEditText; this.passwordInput = textInputEditText2; this.forgotText = textView3;
        this.signupText = textView4; this.iconLogo = imageView; this.iconUser = imageView2; this.iconLock = imageView3;
        this.progressLogin = progressBar;
    }

    public abstract void setActivity(LoginActivity loginActivity);
    public abstract void setViewModel(UserViewModel userViewModel);
}
