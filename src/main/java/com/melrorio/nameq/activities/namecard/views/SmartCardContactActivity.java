/*
 * Sets up the smart card creation screen. It inflates its layout through data binding and
 * configures the header with a title, a create button label and back navigation that closes the
 * screen. The lifecycle overrides only call through to the superclass.
 */
package com.melrorio.nameq.activities.namecard.views;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.melrorio.nameq.R;
import com.melrorio.nameq.databinding.SmartCardContactBinding;

public class SmartCardContactActivity extends AppCompatActivity {

    private SmartCardContactBinding binding;

    private final String simpleName = getClass().getSimpleName();

    private void setupToolbar() {
        binding.headerView.setTitle("스마트명함 만들기");
        binding.headerView.setOptionButtonText("만들기");

        binding.headerView.setOnBackButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.headerView.setOnOptionButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_smart_card_contact);
        // Binding to the activity lifecycle lets LiveData expressions in the layout update while
        // the screen is active.
        binding.setLifecycleOwner(this);
        setContentView(binding.getRoot());

        setupToolbar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
