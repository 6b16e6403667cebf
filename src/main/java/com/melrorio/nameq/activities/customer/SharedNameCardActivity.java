/*
 * Hosts a three-tab screen of shared name cards with a sort spinner, a search field and a header
 * with back and alarm buttons. onCreate binds the layout and calls init, which wires the
 * listeners, builds one SharedNameCardFragment per tab and shows the first. After that,
 * onTabSelected swaps the content frame to the fragment whose list index equals the tab position.
 * A search starts either from the keyboard's search action or from onSearchButtonClick, and both
 * go through performSearch.
 */
package com.melrorio.nameq.activities.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melrorio.nameq.R;
import com.melrorio.nameq.adapter.SpinnerTextAdapter;
import com.melrorio.nameq.databinding.CustomerTabsBinding;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class SharedNameCardActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener, TextView.OnEditorActionListener, TabLayout.OnTabSelectedListener {
    private static final String TAG = SharedNameCardActivity.class.getSimpleName();

    private CustomerTabsBinding binding;
    private FragmentManager fragmentManager;
    /**
     * Indexed by tab position, so its order and size must match the tabs added in init.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Assigned in init before any listener is registered, so performSearch can rely on it.
     */
    private InputMethodManager inputMethodManager;

    private void performSearch() {
        String query = this.binding.inputQuery.getText().toString();
        // Closes the soft keyboard tied to the search field's window after the query text has been
        // read.
        this.inputMethodManager.hideSoftInputFromWindow(this.binding.inputQuery.getWindowToken(), 0);
        // Selected tab index, 0 to 2, matching the order of the fragments list.
        int page = this.binding.tabs.getSelectedTabPosition();
    }

    private void init() {
        this.fragmentManager = this.getSupportFragmentManager();
        this.inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);

        // Back closes this screen; the option button opens the alarm screen through
        // openAlarmScreen.
        this.binding.header.setOnBackButtonClickListener((view) -> finish());
        this.binding.header.setOnOptionButtonClickListener((view) -> {
            this.openAlarmScreen();
        });

        // Sort labels (date, name, company); their order sets the position passed to
        // onItemSelected.
        ArrayList<String> sorting = new ArrayList<String>(3);
        sorting.add("날짜");
        sorting.add("이름");
        sorting.add("회사");
        this.binding.spinnerSort.setAdapter(new SpinnerTextAdapter(this, sorting));
        this.binding.spinnerSort.setOnItemSelectedListener(this);

        this.binding.inputQuery.setOnEditorActionListener(this);

        // Tab order (received, shared, combined cards) fixes positions 0, 1 and 2, which pick
        // fragments by index.
        this.binding.tabs.addTab(this.binding.tabs.newTab().setText("공유받은 명함"));
        this.binding.tabs.addTab(this.binding.tabs.newTab().setText("공유한 명함"));
        this.binding.tabs.addTab(this.binding.tabs.newTab().setText("통합 명함"));
        this.binding.tabs.addOnTabSelectedListener(this);

        // One shared-card list per tab, the only list of shared cards there is, unfiltered.
        for (int i = 0; i < 3; i++) {
            // Each instance receives an empty string under the key keyword. Keeping them in the
            // list means a tab always maps back to the same fragment instance.
            Fragment fragment = new SharedNameCardFragment();
            Bundle args = new Bundle(1);
            args.putString("keyword", "");
            fragment.setArguments(args);
            fragments.add(fragment);
        }

        // The tab listener is registered after the tabs are added, so the first tab's fragment is
        // placed here directly.
        FragmentTransaction fragmentTransaction = this.fragmentManager.beginTransaction();
        fragmentTransaction.replace(this.binding.frameContent.getId(), fragments.get(0));
        fragmentTransaction.commit();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // it does not matter
    }


    public void onSearchButtonClick(View view) {
        this.performSearch();
    }

    // Shows the fragment that belongs to the given tab
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // replace removes whatever fragment is in the frame and adds the chosen one; nothing is
        // added to the back stack, so Back does not return to the previous tab.
        FragmentTransaction fragmentTransaction = this.fragmentManager.beginTransaction();
        fragmentTransaction.replace(this.binding.frameContent.getId(), fragments.get(position));
        fragmentTransaction.commit();

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // leave it empty
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // leave it empty
    }

    /**
     * Starts the alarm screen on top of this one; this activity stays on the stack beneath it.
     */
    public void openAlarmScreen() {
        Intent intent = new Intent(this, SharedCardAlarmActivity.class);
        this.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before init, which reads its views; setCustomer exposes this
        // activity to the layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shared_name_card);
        binding.setCustomer(this);
        binding.setLifecycleOwner(this);

        init();
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Consumes only the search action; returning false for any other action leaves it to the
        // field's default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            this.performSearch();
            return true;
        }
        return false;
    }
}
