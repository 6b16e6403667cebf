/*
 * Lets the user pick customers from a list held by a CustomerViewModel and returns the picks. The
 * list adapter comes from viewModel.getShareState(), and this dialog registers as its check
 * listener, so each check or uncheck updates selectedCustomers. When data arrives, the view
 * model's customer LiveData either fills the adapter or shows the empty text. Confirm hands the
 * selection to the listener and clear calls onClear; both then dismiss.
 */
package com.melrorio.nameq.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.enterprise.viewmodel.CustomerViewModel;
import com.melrorio.nameq.adapter.CustomerAdapter;
import com.melrorio.nameq.adapter.SpinnerTextAdapter;
import com.melrorio.nameq.databinding.SearchFragmentBinding;
import com.melrorio.nameq.objects.api.Customer;

import java.util.ArrayList;
import java.util.List;

public class CustomerSelectDialog extends AppCompatDialog implements CustomerAdapter.OnCustomerCheckListener{

    Activity activity;
    CustomerViewModel viewModel;
    SearchFragmentBinding binding;
    /**
     * Starts empty for each dialog instance and holds the picks in the order they were checked.
     */
    ArrayList<Customer> selectedCustomers;
    CustomerSelectDialogListener listener;

    private void setupViews() {
        ArrayList<String> spinnerTexts = new ArrayList<>();
        spinnerTexts.add("날짜");
        spinnerTexts.add("이름");
        SpinnerTextAdapter adapter = new SpinnerTextAdapter(getContext(), spinnerTexts);
        binding.spinner.setAdapter(adapter);
        // The adapter is taken from the view model rather than created here; setListener then
        // points its check callbacks at this instance.
        binding.list.setAdapter(viewModel.getShareState());
        viewModel.getShareState().setListener(this);
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void showCustomers(List<Customer> items) {
        binding.progressBar.hide();
        if (items.size() <= 0) {
            binding.titleText.setVisibility(View.VISIBLE);
        } else {
            viewModel.getShareState().setItems(items);
        }
    }

    private void observeCustomers() {
        // Observes with the Activity as lifecycle owner, so updates keep arriving after this
        // dialog is dismissed while the Activity stays active.
        viewModel.getCustomerList().observe((LifecycleOwner)activity, items -> showCustomers(items));
    }

    @Override
    public void onItemChecked(int position, boolean checked) {
        Customer customer = viewModel.getShareState().getItem(position);
        if (checked) {
            selectedCustomers.add(customer);
        }
        else {
            // remove deletes the first equal entry, so it relies on Customer.equals; a second
            // check without an uncheck in between adds a second copy.
            selectedCustomers.remove(customer);
        }
    }

    public void onCloseClick(View view) {
        dismiss();
    }

    public void onConfirmClick(View view) {
        // Passes the live selectedCustomers list itself, not a copy.
        listener.onConfirm(selectedCustomers);
        dismiss();
    }

    public void onClearClick(View view) {
        listener.onClear();
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_select_customer, null, false);
        binding.setLifecycleOwner((LifecycleOwner)activity);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
        setupViews();
        observeCustomers();
    }

    protected CustomerSelectDialog(Activity activity, CustomerViewModel viewModel, CustomerSelectDialogListener listener) {
        super(activity);
        this.activity = activity;
        this.viewModel = viewModel;
        this.listener = listener;
        this.selectedCustomers = new ArrayList<>();
    }

    public interface CustomerSelectDialogListener {

        public void onConfirm(List<Customer> result);
        public void onClear();

    }

}
