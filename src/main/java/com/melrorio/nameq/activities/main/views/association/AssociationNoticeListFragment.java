/*
 * Shows an association's notices in two tabs, each backed by its own page fragment that loads its
 * own list. Each time the view is created, the outer fragment builds the tab strip and a pager and
 * links them both ways: swiping moves the selected tab, and selecting a tab moves the pager. Each
 * page asks the shared view model for page 1 once. The reply comes back through that page's own
 * LiveData, successful results are appended to its adapter, and tapping a row opens the notice
 * screen.
 */
package com.melrorio.nameq.activities.main.views.association;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.main.views.my.PromotionFragment;
import com.melrorio.nameq.adapter.AssociationNoticeAdapter;
import com.melrorio.nameq.adapter.FragmentListAdapter;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.base2.BaseFragment;
import com.melrorio.nameq.association.AssociationViewModel;
import com.melrorio.nameq.databinding.TabPagerBinding;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.objects.api.AssociationContents;
import com.melrorio.nameq.objects.api.AssociationNotice;
import com.melrorio.nameq.objects.api.AssociationSummary1;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class AssociationNoticeListFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {

    private static final String TAG = PromotionFragment.class.getSimpleName();
    /**
     * Holds the page fragments in tab order, so a tab's position is also the index of its page.
     */
    private ArrayList<Fragment> pages = new ArrayList<>();
    private TabPagerBinding binding;
    private FragmentListAdapter pagerAdapter;

    private AssociationViewModel presenter;
    private AssociationContents contents;

    /**
     * Both arguments are handed on unchanged to each page fragment built in init.
     */
    public AssociationNoticeListFragment(AssociationViewModel presenter, AssociationContents contents) {

        this.presenter = presenter;
        this.contents = contents;

    }

    /**
     * Must run after the binding is inflated, since it reads the tab layout and pager from it.
     */
    private void init() {

        Log.d(TAG, "AssociationNoticeListFragment: association" + contents.buid);

        // onCreateView calls this each time the view is created, and clearing first keeps the list
        // at exactly two pages instead of growing.
        pages.clear();
        // Page 0 gets type 'A' and page 1 gets type 'B', matching the order of the tabs added
        // below.
        pages.add(new AssociationNoticePageFragment(presenter, contents, 'A'));
        pages.add(new AssociationNoticePageFragment(presenter, contents, 'B'));

        TabLayout tabLayout = binding.tabLayout;

        //tabLayout각탭의 이름을 지정
        tabLayout.addTab(tabLayout.newTab().setText("일반 공지"));
        tabLayout.addTab(tabLayout.newTab().setText("모임 공지"));

        pagerAdapter = new FragmentListAdapter(getChildFragmentManager(), pages);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        // Registered after the tabs are added, so the automatic selection of the first tab inside
        // addTab does not reach onTabSelected.
        binding.tabLayout.addOnTabSelectedListener(this);

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        AppLogger.logDebug(TAG, String.format("position : %d", tab.getPosition()));
        // Tab position maps straight to the pager item, e.g. tapping the second tab (position 1)
        // shows the 'B' page.
        binding.viewPager.setCurrentItem(tab.getPosition());

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_assocation_notice_list2, container, false);
        binding.setLifecycleOwner(this);
        // The layout's viewModel variable is bound to this fragment itself, not to the
        // AssociationViewModel.
        binding.setViewModel(this);

        // init needs the binding set above, so it runs after inflation and before the root is
        // returned.
        init();

        return binding.getRoot();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * 프래그먼트 페이지 클래스
     */
    public static class AssociationNoticePageFragment extends BaseFragment implements AdapterView.OnItemClickListener {

        /**
         * Carries the list request; the reply comes back on resultLiveData.
         */
        private AssociationViewModel presenter;
        private RecyclerView recyclerView;
        private AssociationNoticeAdapter adapter;
        /**
         * Either 'A' or 'B', sent with the request to pick which notice list this page loads.
         */
        private char noticeType;
        private AssociationContents contents;
        /**
         * Last page requested; 0 means nothing has been asked for yet.
         */
        private int pageNumber = 0;

        /**
         * Private to this page, so each tab receives only its own replies.
         */
        private MutableLiveData<ApiResult> resultLiveData = new MutableLiveData<>();

        public AssociationNoticePageFragment(AssociationViewModel presenter, AssociationContents contents, char noticeType) {
            this.presenter = presenter;
            this.contents = contents;
            this.noticeType = noticeType;
            // The adapter is made once with the fragment, so its items outlive a recreated view
            // and new results are appended to it.
            adapter = new AssociationNoticeAdapter();
            adapter.setOnItemClickListener(this);
        }

        private void init() {

            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

            // Bound to the view lifecycle, so the observer is dropped when the view is destroyed
            // and added again by the next onCreateView.
            resultLiveData.observe(getViewLifecycleOwner(), result -> handleResult(result));

        }

        private void handleResult(ApiResult result) {

            if(result.result) {

                // A successful result is cast to the notice result type; a success of any other
                // subtype would throw here.
                ArrayList<AssociationNotice> items = ((ApiResult.ResultAssociationNotice) result).data;
                adapter.addItems(items);

            } else {

                // A failed request leaves the list unchanged and shows the message carried by the
                // result.
                showToast(result.msg);

            }

        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            View view = inflater.inflate(R.layout.fragment_association_list, container, false);

            recyclerView = view.findViewById(R.id.rvList);

            init();

            return view;

        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {

            AssociationNotice notice = adapter.getNotice(position);

            // Wraps the single tapped notice in a one-item summary carrying this association's
            // buid.
            AssociationSummary1 board = new AssociationSummary1();
            board.buid = contents.buid;
            board.data = new ArrayList<>();
            // Sets index on the adapter's own notice object, so the change stays in the list as
            // well as in the extra.
            notice.index = notice.uid;
            board.data.add(notice);
            Intent intent = new Intent(getContext(), AssociationNoticeActivity.class);
            intent.putExtra("object", board);
            // The company name travels as a separate extra next to the summary.
            intent.putExtra("company", contents.company);
            startActivity(intent);

        }

        /**
         * Resuming is what starts loading: the request carries this page's buid, its type and the
         * page number, with the last two arguments null.
         */
        @Override
        public void onResume() {
            super.onResume();

            // Only the first resume asks for page 1; a later resume keeps the list it has.
            if (pageNumber == 0) presenter.sendRequest(resultLiveData, contents.buid, noticeType, ++pageNumber, null, null);

        }

    }


}
