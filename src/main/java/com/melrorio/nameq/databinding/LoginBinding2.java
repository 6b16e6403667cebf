/*
 * Binds the login layout and routes clicks on seven views to LoginActivity methods. setActivity
 * sets dirty bit 0x1 and requests a rebind, and invalidateAll, called at the end of the
 * constructor, sets 0x4. executeBindings snapshots and clears the flags. For either bit it lazily
 * creates each cached click class, binds it to the current activity and sets it as a view's
 * listener; with no activity every listener is set to null. Each click class keeps the activity
 * from its last bind and passes the clicked view to one activity method.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.intro.views.LoginActivity;
import com.melrorio.nameq.base.viewmodel.UserViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class LoginBinding2 extends LoginBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 8–14 come from these ids. Slots 0–7 (the root, four text views and three layouts)
        // are found through binding tags, for 15 in total.
        viewIds.put(R.id.email_layout, 8);
        viewIds.put(R.id.etMail, 9);
        viewIds.put(R.id.etPass, 10);
        viewIds.put(R.id.imageView3, 11);
        viewIds.put(R.id.imageView4, 12);
        viewIds.put(R.id.imageView5, 13);
        viewIds.put(R.id.progressBar, 14);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * These three layouts are held here rather than in the superclass, and they receive listeners
     * in executeBindings.
     */
    @NonNull
    private final LinearLayout googleLayout;
    @NonNull
    private final LinearLayout kakaoLayout;
    @NonNull
    private final LinearLayout naverLayout;
    /**
     * One cached instance per click class, created on the first bind with an activity and reused
     * on every later pass.
     */
    private LoginFindPasswordClick clickHandler6;
    private LoginRegisterClick clickHandler5;
    private LoginNaverClick clickHandler4;
    private LoginKakaoClick clickHandler3;
    private LoginButtonClick clickHandler2;
    private LoginFindMailClick clickHandler7;
    private LoginGoogleClick clickHandler1;
    // util methods
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // 12 routes to setActivity and 13 to setViewModel; any other id returns false.
        if (12 == variableId) {
            setActivity((LoginActivity) value);
        } else if (13 == variableId) {
            setViewModel((UserViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable LoginActivity activity) {
        this.activity = activity;

        synchronized (this) {
            // ORs rather than assigns, so a pending full rebind (0x4) survives.
            dirtyFlags |= 0x1L;
        }
        // Fires change callbacks for variable 12; requestRebind then schedules executeBindings.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable UserViewModel viewModel) {
        // Stores the value only: no dirty bit is set, no rebind is requested and executeBindings
        // never reads it.
        this.viewModel = viewModel;
    }

    // 0x1: activity changed, 0x4: everything needs to be rebound
    private long dirtyFlags = -1;
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits; since 4 & 5 is nonzero, the next pass rebuilds all seven
            // handlers.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * Bind variables
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        LoginFindPasswordClick clickHandlerA = null;
        LoginRegisterClick clickHandlerB = null;
        LoginNaverClick clickHandlerC = null;
        LoginKakaoClick clickHandlerD = null;
        LoginButtonClick clickHandlerE = null;
        LoginFindMailClick clickHandlerF = null;
        LoginGoogleClick clickHandlerG = null;
        synchronized (this) {
            // Snapshot and clear happen together under the lock, so a setActivity during binding
            // leaves its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        LoginActivity activity = this.activity;
        // 0x5 covers both bits: 1 & 5 = 1 after setActivity and 4 & 5 = 4 after invalidateAll. The
        // null check keeps every handler null when there is no activity.
        if ((dirtyFlags & 0x5L) != 0 && activity != null) {

            // Every block below follows one pattern: reuse the cached instance or create and cache
            // it, then take what bind returns, which is that instance, or null for a null
            // activity.
            LoginRegisterClick value = clickHandler5;
            if (value == null) {
                value = new LoginRegisterClick();
                clickHandler5 = value;
            }
            clickHandlerB = (value.bind(activity));

            LoginFindPasswordClick value7 = clickHandler6;
            if (value7 == null) {
                value7 = new LoginFindPasswordClick();
                clickHandler6 = value7;
            }
            clickHandlerA = (value7.bind(activity));

            LoginNaverClick value6 = clickHandler4;
            if (value6 == null) {
                value6 = new LoginNaverClick();
                clickHandler4 = value6;
            }
            clickHandlerC = (value6.bind(activity));

            LoginKakaoClick value5 = clickHandler3;
            if (value5 == null) {
                value5 = new LoginKakaoClick();
                clickHandler3 = value5;
            }
            clickHandlerD = (value5.bind(activity));

            LoginButtonClick value4 = clickHandler2;
            if (value4 == null) {
                value4 = new LoginButtonClick();
                clickHandler2 = value4;
            }
            clickHandlerE = (value4.bind(activity));

            LoginGoogleClick value3 = clickHandler1;
            if (value3 == null) {
                value3 = new LoginGoogleClick();
                clickHandler1 = value3;
            }
            clickHandlerG = (value3.bind(activity));

            LoginFindMailClick value2 = clickHandler7;
            if (value2 == null) {
                value2 = new LoginFindMailClick();
                clickHandler7 = value2;
            }
            clickHandlerF = (value2.bind(activity));
        }
        // Tested apart from the null check, so with no activity all seven views get a null
        // listener and lose any earlier one.
        if ((dirtyFlags & 0x5) != 0) {

            this.forgotText.setOnClickListener(clickHandlerF);
            this.googleLayout.setOnClickListener(clickHandlerD);
            this.kakaoLayout.setOnClickListener(clickHandlerC);
            this.naverLayout.setOnClickListener(clickHandlerG);
            this.signupText.setOnClickListener(clickHandlerA);
            this.subtitleText.setOnClickListener(clickHandlerB);
            this.titleText.setOnClickListener(clickHandlerE);
        }
    }

    // dirty flag
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public LoginBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 15-slot array from tags and from viewIds, and the private
        // constructor then unpacks it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewIds));
    }
    private LoginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1–4 and 8–14 go to the superclass in the order its constructor declares; slots 0
        // and 5–7 are kept in this class.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (TextInputLayout) bindings[8]
                , (TextInputEditText) bindings[9]
                , (TextInputEditText) bindings[10]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (ImageView) bindings[11]
                , (ImageView) bindings[12]
                , (ImageView) bindings[13]
                , (ProgressBar) bindings[14]
        );
        // Clears the binding tags that mapBindings used to find these views.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.forgotText.setTag(null);
        this.signupText.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Assigned before invalidateAll, because the rebind it requests sets listeners on these
        // layouts.
        this.googleLayout = (LinearLayout) bindings[5];
        this.googleLayout.setTag(null);
        this.kakaoLayout = (LinearLayout) bindings[6];
        this.kakaoLayout.setTag(null);
        this.naverLayout = (LinearLayout) bindings[7];
        this.naverLayout.setTag(null);
        // Tags the root with this binding, then invalidateAll moves the flags from -1 to 4 and
        // requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Each click class below holds only the activity from its last bind; onClick passes the
     * clicked view to one LoginActivity method.
     */
    public static class LoginFindMailClick implements View.OnClickListener {
        private LoginActivity activity;

        public LoginFindMailClick bind(LoginActivity activity) {
            this.activity = activity;
            // Null for a null activity, so executeBindings installs a null listener instead of an
            // instance with no activity.
            return (activity == null) ? null: this;
        }
        @Override
        public void onClick(View arg0) {
            // Uses the activity stored by the most recent bind; the instance is installed only
            // after a bind with a non-null activity.
            activity.onFindMailButtonClick(arg0);
        }

    }

    /**
     * Forwards clicks to onGoogleLoginButtonClick, using the activity from its last bind.
     */
    public static class LoginGoogleClick implements View.OnClickListener {
        private LoginActivity activity;

        public LoginGoogleClick bind(LoginActivity activity) {
            this.activity = activity;
            return (activity == null) ? null: this;
        }
        @Override
        public void onClick(View arg0) {
            activity.onGoogleLoginButtonClick(arg0);
        }

    }
    /**
     * Forwards clicks to onLoginButtonClick, using the activity from its last bind.
     */
    public static class LoginButtonClick implements View.OnClickListener {
        private LoginActivity activity;

        public LoginButtonClick bind(LoginActivity activity) {
            this.activity = activity;
            return (activity == null) ? null: this;
        }
        @Override
        public void onClick(View arg0) {
            activity.onLoginButtonClick(arg0);
        }

    }

    /**
     * Forwards clicks to onKaKaoLoginButtonClick, using the activity from its last bind.
     */
    public static class LoginKakaoClick implements View.OnClickListener {
        private LoginActivity activity;

        public LoginKakaoClick bind(LoginActivity activity) {
            this.activity = activity;
            return (activity == null) ? null: this;
        }
        @Override
        public void onClick(View arg0) {
            activity.onKaKaoLoginButtonClick(arg0);
        }

    }

    /**
     * Forwards clicks to onNaverLoginButtonClick, using the activity from its last bind.
     */
    public static class LoginNaverClick implements View.OnClickListener {
        private LoginActivity activity;

        public LoginNaverClick bind(LoginActivity activity) {
            this.activity = activity;
            return (activity == null) ? null: this;
        }
        @Override
        public void onClick(View arg0) {
            activity.onNaverLoginButtonClick(arg0);
        }

    }

    /**
     * Forwards clicks to onRegisterButtonClick, using the activity from its last bind.
     */
    public static class LoginRegisterClick implements View.OnClickListener {
        private LoginActivity activity;

        public LoginRegisterClick bind(LoginActivity activity) {
            this.activity = activity;
            return (activity == null) ? null: this;
        }
        @Override
        public void onClick(View arg0) {
            activity.onRegisterButtonClick(arg0);
        }

    }

    /**
     * Forwards clicks to onFindPasswordButtonClick, using the activity from its last bind.
     */
    public static class LoginFindPasswordClick implements View.OnClickListener {
        private LoginActivity activity;

        public LoginFindPasswordClick bind(LoginActivity activity) {
            this.activity = activity;
            return (activity == null) ? null: this;
        }
        @Override
        public void onClick(View arg0) {
            activity.onFindPasswordButtonClick(arg0);
        }

    }
}
