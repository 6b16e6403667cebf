/*
 * Hosts the notice list pages in one frame, with back navigation taken from its own stack of
 * fragment pages instead of the FragmentManager back stack. init builds a MainViewModel from the
 * MemberApi singleton, shows the first notice page and registers a lifecycle callback that copies
 * the resumed page's title into the header text. Pushing and popping change the stack and replace
 * the frame with its top page, with opposite slide animations for each direction. Both the back
 * press and the back button pop, and popping the last page finishes the activity.
 */
package com.melrorio.nameq.activities.main.views;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.melrorio.nameq.R;
import com.melrorio.nameq.base2.BaseActivity;
import com.melrorio.nameq.base2.BaseFragment;
import com.melrorio.nameq.association.MainViewModel;
import com.melrorio.nameq.activities.main.views.association.AssociationNoticeFragment;
import com.melrorio.nameq.activities.main.views.association.AssociationNoticeListTitleFragment;
import com.melrorio.nameq.activities.main.views.association.NoticeCategoryFragment;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.databinding.AssociationNoticeListBinding;
import com.melrorio.nameq.repository.MemberApi;

import java.util.Stack;

public class AssociationNoticeListActivity extends BaseActivity {

    private static final String TAG = AssociationNoticeListActivity.class.getSimpleName();

    private AssociationNoticeListBinding binding;
    private MainViewModel viewModel;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    private void init() {
        MemberApi memberApi = MemberApi.getInstance();
        MainViewModel.MainViewModelFactory factory = new MainViewModel.MainViewModelFactory(memberApi);
        viewModel = new ViewModelProvider(this, factory).get(MainViewModel.class);

        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();

        // The first page is given the same view model instance that later pages can share.
        backStack.push(AssociationNoticeFragment.newInstance(viewModel));
        fragmentTransaction.replace(binding.frameLayout.getId(), backStack.peek()).commit();

        // Passing true also reports resumes of nested fragments, though only the three page types
        // below change the header.
        fragmentManager.registerFragmentLifecycleCallbacks(backStackListener, true);
    }

    /**
     * The top entry is the page on screen and the bottom entry is the first notice page, so
     * removing that one closes the activity.
     */
    private Stack<BaseFragment> backStack = new Stack<>();
    public void pushFragment(BaseFragment target) {
        backStack.push(target);
        showCurrentFragment(true);
    }

    /**
     * Pops before checking the size. With 2 pages the remaining one is shown; with 1 the stack
     * empties and the activity finishes. Calling this on an already empty stack makes pop throw
     * EmptyStackException.
     */
    public void popFragmentOrFinish() {
        backStack.pop();
        if (backStack.size() > 0) {
            showCurrentFragment(false);
        } else {
            finish();
        }
    }

    public void showCurrentFragment(boolean isForward) {
        AppLogger.logFormat(TAG, "Fragment stack size : %d", backStack.size());

        // A committed transaction can't be reused, so each change starts a new one.
        fragmentTransaction = fragmentManager.beginTransaction();
        if (isForward) {
            fragmentTransaction.setCustomAnimations(R.anim.slide_left_enter, R.anim.slide_left_exit);
        } else {
            fragmentTransaction.setCustomAnimations(R.anim.slide_right_enter, R.anim.slide_right_exit);
        }

        // The previous page is removed from the frame but stays on the stack as an object, and it
        // is added again when popped back to.
        fragmentTransaction.replace(binding.frameLayout.getId(), backStack.peek()).commit();
    }

    public void onBackButtonClick(View v) {
        popFragmentOrFinish();
    }

    // Shows the title of the shown fragment
    FragmentManager.FragmentLifecycleCallbacks backStackListener = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentResumed(FragmentManager fm, Fragment f) {
            super.onFragmentResumed(fm, f);
            // A resumed fragment of any other type leaves the header text unchanged.
            if (f instanceof AssociationNoticeFragment) {
                AssociationNoticeFragment noticeFragment = (AssociationNoticeFragment) f;
                binding.emptyText.setText(noticeFragment.getTitle());
            } else if (f instanceof NoticeCategoryFragment) {
                NoticeCategoryFragment categoryFragment = (NoticeCategoryFragment) f;
                binding.emptyText.setText(categoryFragment.getTitle());
            } else if (f instanceof AssociationNoticeListTitleFragment) {
                AssociationNoticeListTitleFragment titleFragment = (AssociationNoticeListTitleFragment) f;
                binding.emptyText.setText(titleFragment.getTitle());
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Overrides the default back handling so the custom stack decides between showing the
        // previous page and finishing.
        popFragmentOrFinish();
    }

    public void onSearchButtonClick(View view) {

    }


    /* Lifecycle Events */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init builds the page stack anew, so the pages shown before a recreation are not
        // restored: they take the view model in their constructors, which the system can't do.
        super.onCreate(null);
        // The binding must exist before init, which reads binding.frameLayout for every
        // transaction.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_association_notice_list);
        binding.setLifecycleOwner(this);
        binding.setActivity(this);

        init();
    }
}
