/*
 * Shows the customers passed in through the "object" intent extra, filtered to those whose
 * founded_date falls in a chosen month. Next and previous buttons step the month around a 12-month
 * cycle. init builds the list and view model once, starting at the current month.
 * filterCustomersByMonth rebuilds the adapter contents from the full customers list on each month
 * change and each onResume, and an empty or absent list closes the screen.
 */
package com.melrorio.nameq.activities.customer;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.customer.viewmodel.ListViewModel;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.common.AppUtils;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.base2.BaseActivity;
import com.melrorio.nameq.databinding.FoundationListBinding;
import com.melrorio.nameq.objects.api.Customer;
import com.melrorio.nameq.repository.CustomerApi;
import com.melrorio.nameq.card.SpacingItemDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class FoundationListActivity extends BaseActivity {
  
  private static final String TAG = FoundationListActivity.class.getSimpleName();
  
  private FoundationListBinding binding;
  private ListViewModel viewModel;
  private int currentMonth;
  private ArrayList<Customer> customers = new ArrayList<>();
  /**
   * Setup happens only when the "object" extra is present. Without it customers stays empty, and
   * the onResume filter closes the screen before viewModel is ever used.
   */
  private void init() {
    if (getIntent().hasExtra("object")) {
      customers = getIntent().getParcelableArrayListExtra("object");
      
      viewModel = new ViewModelProvider(this, new ListViewModel.ListViewModelFactory(CustomerApi.getInstance())).get(ListViewModel.class);
      viewModel.setLifecycleOwner(this);
      
      int spacing = AppUtils.dpToPx(this, 8.0F);
      binding.listFoundations.setLayoutManager(new LinearLayoutManager(this));
      binding.listFoundations.addItemDecoration(new SpacingItemDecoration(spacing, spacing, spacing, 0));
      binding.listFoundations.setAdapter(viewModel.getState());
      
      GregorianCalendar now = new GregorianCalendar();    // 현재 날짜, 시각 설정
      // Calendar.MONTH is zero-based, so adding 1 makes January 1, matching the MM values parsed
      // in filterCustomersByMonth.
      currentMonth = now.get(Calendar.MONTH) + 1;
      binding.textOne.setText(String.format("%d 월", currentMonth));
    }
  }
  
  public void filterCustomersByMonth() {
    if (customers.size() > 0) {
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
      SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("MM");
      List<Customer> subList = new ArrayList<>();
      for (Customer customer : customers) {
        try {
          if (StringUtils.hasValue(customer.founded_date)) {
            // founded_date is parsed as yyyy-MM-dd and re-formatted as MM, e.g. "2019-03-15" gives
            // "03" and then 3. SimpleDateFormat is lenient by default, so an out-of-range date
            // such as "2019-13-01" rolls over to January. Unparsable values throw and are logged,
            // which skips only that customer.
            String monthNumber = simpleDateFormat1.format(simpleDateFormat.parse(customer.founded_date));
            if (currentMonth == Integer.valueOf(monthNumber)) {
              subList.add(customer);
            }
            Log.d(TAG, "month : " + monthNumber);
          }
        } catch (Exception e) {
          AppLogger.logException(e);
        }
      }
      // Replaces the adapter contents with the matches, which may be an empty list.
      viewModel.getState().setItems(subList);

    } else {
      // Also reached when no extra was given, because customers is then the initial empty list.
      showToast("데이터가 존재하지 않습니다.");
      finish();
    }
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    binding = (FoundationListBinding) DataBindingUtil.setContentView(this, R.layout.activity_foundation_list);
    binding.setLifecycleOwner(this);
    binding.setActivity(this);
    init();
  }
  public void onBackButtonClick(View view) {
    finish();
  }
  public void onNextButtonClick(View view) {
    // Wraps 12 to 1: 12 % 12 + 1 = 1, while 5 % 12 + 1 = 6.
    binding.textOne.setText(String.format("%d 월", currentMonth = currentMonth % 12 + 1));
    filterCustomersByMonth();
  }
  
  public void onPrevButtonClick(View view) {
    // Adding 10 before the modulo steps back one month without going negative: 1 gives 11 % 12 + 1
    // = 12, and 5 gives 15 % 12 + 1 = 4.
    binding.textOne.setText(String.format("%d 월", currentMonth = (currentMonth + 10) % 12 + 1));
    filterCustomersByMonth();
  }
  @Override
  protected void onResume() {
    super.onResume();
    // The first filter runs here rather than in onCreate, and it runs again each time the screen
    // returns.
    filterCustomersByMonth();
  }
}
