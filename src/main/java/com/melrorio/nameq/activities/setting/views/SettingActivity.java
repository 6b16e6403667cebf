/*
 * Hosts the settings flow as a stack of BaseSettingFragment pages, shown one at a time in the
 * loFrame container. onCreate sets up the binding, the fragment manager, a first transaction and
 * an empty stack. init then builds the SettingViewModel, shows the root settings page and may jump
 * ahead to the change-password or payment page. pushFragment and popFragment change the stack and
 * call showFragment, which replaces the frame's content with the top page using slide animations;
 * popping the last page finishes the activity. A lifecycle callback copies each page's title into
 * the header.
 */
package com.melrorio.nameq.activities.setting.views;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.setting.viewmodel.SettingViewModel;
import com.melrorio.nameq.base2.BaseActivity;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.databinding.ActivitySettingBinding;
import com.melrorio.nameq.repository.MemberRepository;

import java.util.Stack;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SettingActivity extends BaseActivity {

    public static final Companion companion = new Companion(null);


    private static final String TAG = SettingActivity.class.getSimpleName();
    public ActivitySettingBinding binding;

    private SettingViewModel settingViewModel;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    private Stack<BaseSettingFragment> fragmentStack;

    /**
     * Registered recursively in init, so fragments nested inside pages also report here.
     */
    private FragmentManager.FragmentLifecycleCallbacks fragmentCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentResumed(FragmentManager fm, Fragment f) {
            super.onFragmentResumed(fm, f);

            Log.d(TAG, "onFragmentResumed ");
        }

        @Override
        public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
            super.onFragmentViewCreated(fm, f, v, savedInstanceState);

            Log.d(TAG, "onFragmentResumed ");
            // Only BaseSettingFragment pages carry a title, and the header changes when a page's
            // view is created, which covers both forward and backward navigation.
            if(f instanceof BaseSettingFragment) {
                binding.header.setTitle(((BaseSettingFragment) f).getTitle());
                Log.d(TAG, "fragment.getTitle(): " + ((BaseSettingFragment) f).getTitle());
            }
        }
    };

    private final void init() {
        MemberRepository repository = MemberRepository.getInstance(this);
        SettingViewModel.SettingViewModelFactory viewModelFactory = new SettingViewModel.SettingViewModelFactory(repository);
        settingViewModel = new ViewModelProvider(this, viewModelFactory).get(SettingViewModel.class);

        String title = getResources().getString(R.string.activity_setting_title_setting);
        Stack<BaseSettingFragment> stack = this.fragmentStack;
        // The root page is pushed first so it stays at the bottom; the stack only empties when the
        // last back press finishes the activity.
        stack.push(SettingFragment.FACTORY.create(settingViewModel, title));

        FragmentTransaction fragmentTransaction = this.fragmentTransaction;
        ActivitySettingBinding settingBinding = this.binding;

        FrameLayout frame = settingBinding.loFrame;
        int frameId = frame.getId();
        Stack<BaseSettingFragment> currentStack = this.fragmentStack;

        // Uses the transaction begun in onCreate; every later change begins its own in
        // showFragment.
        fragmentTransaction.replace(frameId, (Fragment) currentStack.peek()).commit();

        FragmentManager fragmentManager = this.fragmentManager;
        fragmentManager.registerFragmentLifecycleCallbacks(this.fragmentCallbacks, true);

        if(getIntent().hasExtra("temp_passwd")) {

            String tmpPwd = getIntent().getStringExtra("temp_passwd");
            // Removed once read, so later checks of this intent no longer see it.
            getIntent().removeExtra("temp_passwd");

            // The account page is pushed before change-password, so back leads from the password
            // page to the account page and then to the root; the stack becomes [settings, account,
            // change password].
            pushFragment(AccountSettingFragment.companion.newInstance(settingViewModel, getResources().getString(R.string.activity_setting_title_account)));
            BaseSettingFragment frag = ChangePasswordFragment.factory.newInstanceWithPassword(settingViewModel, getResources().getString(R.string.fragment_account_text_change_pw), tmpPwd);
            pushFragment(frag);
        } else if(getIntent().getBooleanExtra("payment", false)) {
            getIntent().removeExtra("payment");

            BaseSettingFragment frag = PaymentFragment.newInstance(settingViewModel
                    , getResources().getString(R.string.fragment_product_text_buy));
            pushFragment(frag);
        }



        binding.header.setOnBackButtonClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackButtonClick(view);
            }
        });
    }

    public final ActivitySettingBinding getBinding() {
        return binding;
    }

    public final void pushFragment(final BaseSettingFragment name) {
        Stack<BaseSettingFragment> stack = this.fragmentStack;

        stack.push(name);
        this.showFragment(true);
    }

    public final void popFragment() {
        Stack<BaseSettingFragment> stack = this.fragmentStack;

        stack.pop();
        stack = this.fragmentStack;

        // With [settings, account], one pop shows settings with the backward slide; a second pop
        // empties the stack and finishes the activity.
        if (stack.size() > 0) {
            showFragment(false);
        } else {
            finish();
        }

    }

    public final void showFragment(boolean forward) {
        String tag = TAG;
        Object[] args = new Object[1];
        Stack<BaseSettingFragment> stack = this.fragmentStack;

        args[0] = stack.size();
        AppLogger.logInfo(tag, "Fragment stack size : %d", args);
        FragmentManager manager = this.fragmentManager;

        // A FragmentTransaction can be committed only once, so each call begins a fresh one and
        // stores it in the field.
        this.fragmentTransaction = manager.beginTransaction();
        int enterAnim;
        int exitAnim;
        FragmentTransaction transaction;
        // Forward steps slide to the left, and backward steps slide to the right.
        if (forward) {
            transaction = this.fragmentTransaction;

            enterAnim = R.anim.slide_left_enter;
            exitAnim = R.anim.slide_left_exit;
        } else {
            transaction = this.fragmentTransaction;

            enterAnim = R.anim.slide_right_enter;
            exitAnim = R.anim.slide_right_exit;
        }

        transaction.setCustomAnimations(enterAnim, exitAnim);
        transaction = this.fragmentTransaction;

        ActivitySettingBinding settingBinding = this.binding;

        FrameLayout frame = settingBinding.loFrame;
        int frameId = frame.getId();
        Stack<BaseSettingFragment> currentStack = this.fragmentStack;

        // replace removes whatever is in the frame and adds the top page; nothing goes on the back
        // stack, so back navigation relies on fragmentStack alone.
        transaction.replace(frameId, (Fragment) currentStack.peek()).commit();
    }

    @Override
    public void finish() {
        super.finish();
        // Closes with a slide-down exit and no enter animation for the screen underneath.
        overridePendingTransition(0, R.anim.slide_down_exit);
    }

    public final void onBackButtonClick(View v) {
        this.popFragment();
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so system back always walks the page stack instead of closing the
        // activity at once.
        this.popFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init builds the page stack anew, so the pages shown before a recreation are not
        // restored: they take the view model in their constructors, which the system can't do.
        super.onCreate(null);
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        binding = (ActivitySettingBinding) contentBinding;
        this.fragmentManager = this.getSupportFragmentManager();

        // The binding, the manager, this transaction and the stack must all exist before init,
        // which reads each of them.
        this.fragmentTransaction = this.fragmentManager.beginTransaction();
        this.fragmentStack = new Stack<>();
        this.init();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
