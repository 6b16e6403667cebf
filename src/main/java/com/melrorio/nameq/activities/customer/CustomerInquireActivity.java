/*
 * A support screen with a back control and a call area, both routed through one onClick handler
 * that switches on the view id. One case closes the screen, and the other opens the phone dialer
 * with the customer-center number.
 */
package com.melrorio.nameq.activities.customer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;
import com.melrorio.nameq.databinding.CustomerInquireBinding;

import java.util.Arrays;

public final class CustomerInquireActivity extends AppCompatActivity implements View.OnClickListener {

	public CustomerInquireBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_customer_inquire);
		binding = (CustomerInquireBinding) viewDataBinding;
		binding.setLifecycleOwner(this);
		ViewDataBinding viewDataBinding2 = binding;
		setContentView(viewDataBinding2.getRoot());
		// bindClickListeners reads views from binding, so it can run only after binding is
		// assigned above.
		bindClickListeners();
	}

	private final void bindClickListeners() {
		CustomerInquireBinding customerInquireBinding = this.binding;
		customerInquireBinding.buttonBack.setOnClickListener(this);
		CustomerInquireBinding customerInquireBinding2 = this.binding;
		customerInquireBinding2.layoutLeft.setOnClickListener(this);
	}

	// called on back button clicked.
	public final void closeScreen() {
		finish();
	}

	// called on call customer center button clicked.
	public final void callCustomerCenter() {
		// ACTION_DIAL only puts the number into the dialer and the user still places the call, so
		// no call permission is needed.
		String format = String.format("tel:%s", Arrays.copyOf(new Object[]{"070-0000-0000"}, 1));
		Uri parse = Uri.parse(format);
		startActivity(new Intent("android.intent.action.DIAL", parse));
	}


	/*
	 *
	 * implementation View.OnClickListener interface
	 *
	 */

	@Override
	public void onClick(View view) {
		// Both bound views share this listener; any id other than the two cases falls through to a
		// no-op.
		switch (view.getId()) {
			case R.id.btnBack:
				closeScreen();
				return;
			case R.id.callLayout:
				callCustomerCenter();
				return;
			default:
				return;
		}
	}
}
