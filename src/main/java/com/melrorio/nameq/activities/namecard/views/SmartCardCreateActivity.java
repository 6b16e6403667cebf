/*
 * Builds a smart business card editor: the card design chosen by the "card_template" intent extra
 * is inflated into the screen, and its preview text views are kept in step with its edit fields.
 * initViews picks and attaches the layout, looks up both sets of widgets, attaches listeners, and
 * then pre-fills fields from optional string extras. Each edit field gets a watcher from
 * setOnTextChangeListener that copies its current text into the matching preview view. The
 * TextView and EditText fields are shared between initViews and those watchers, so they must be
 * assigned before any text is set.
 */
package com.melrorio.nameq.activities.namecard.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.melrorio.nameq.R;
import com.melrorio.nameq.databinding.SmartCardContactBinding;

public class SmartCardCreateActivity extends AppCompatActivity {

    /**
     * Generated binding for the activity's container layout; it supplies the header view and is
     * set once in onCreate.
     */
    private SmartCardContactBinding binding;

    /**
     * Log tag taken from the runtime class's simple name.
     */
    private final String tag = this.getClass().getSimpleName();

    /**
     * Preview labels found in the inflated card template; every afterTextChanged callback writes
     * into one of these, so they must be assigned before any input text changes.
     */
    private TextView nameView;
    private TextView companyView;
    private TextView partView;
    private TextView levelView;
    private TextView addressView;
    private TextView telView;
    private TextView hpView;
    private TextView faxView;
    private TextView emailView;
    private TextView websiteView;

    /**
     * Edit fields looked up only inside the inflated template; each is paired with the preview
     * label of the same suffix.
     */
    private EditText nameInput;
    private EditText companyInput;
    private EditText partInput;
    private EditText levelInput;
    private EditText addressInput;
    private EditText telInput;
    private EditText hpInput;
    private EditText faxInput;
    private EditText emailInput;
    private EditText websiteInput;

    /**
     * Must run after the content view is set, because it reads binding.headerView and
     * R.id.cardContainerLayout from it.
     */
    private void initViews() {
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
        binding.headerView.setTitle("스마트명함 만들기");

        // create dynamic view.
        int layoutId = R.layout.activity_card_template_01;
        // Template index chosen earlier; a missing extra yields -1, which matches no case, so
        // layoutId keeps its initial value and the first template is used.
        int cardTemplate = getIntent().getIntExtra("card_template", -1);

        // Maps index n to layout number n+1, e.g. 0 gives activity_card_template_01 and 32 gives
        // activity_card_template_33; any value outside 0..32 keeps the first template.
        switch (cardTemplate) {
            case 0:
                layoutId = R.layout.activity_card_template_01;
                break;
            case 1:
                layoutId = R.layout.activity_card_template_02;
                break;
            case 2:
                layoutId = R.layout.activity_card_template_03;
                break;
            case 3:
                layoutId = R.layout.activity_card_template_04;
                break;
            case 4:
                layoutId = R.layout.activity_card_template_05;
                break;
            case 5:
                layoutId = R.layout.activity_card_template_06;
                break;
            case 6:
                layoutId = R.layout.activity_card_template_07;
                break;
            case 7:
                layoutId = R.layout.activity_card_template_08;
                break;
            case 8:
                layoutId = R.layout.activity_card_template_09;
                break;
            case 9:
                layoutId = R.layout.activity_card_template_10;
                break;
            case 10:
                layoutId = R.layout.activity_card_template_11;
                break;
            case 11:
                layoutId = R.layout.activity_card_template_12;
                break;
            case 12:
                layoutId = R.layout.activity_card_template_13;
                break;
            case 13:
                layoutId = R.layout.activity_card_template_14;
                break;
            case 14:
                layoutId = R.layout.activity_card_template_15;
                break;
            case 15:
                layoutId = R.layout.activity_card_template_16;
                break;
            case 16:
                layoutId = R.layout.activity_card_template_17;
                break;
            case 17:
                layoutId = R.layout.activity_card_template_18;
                break;
            case 18:
                layoutId = R.layout.activity_card_template_19;
                break;
            case 19:
                layoutId = R.layout.activity_card_template_20;
                break;
            case 20:
                layoutId = R.layout.activity_card_template_21;
                break;
            case 21:
                layoutId = R.layout.activity_card_template_22;
                break;
            case 22:
                layoutId = R.layout.activity_card_template_23;
                break;
            case 23:
                layoutId = R.layout.activity_card_template_24;
                break;
            case 24:
                layoutId = R.layout.activity_card_template_25;
                break;
            case 25:
                layoutId = R.layout.activity_card_template_26;
                break;
            case 26:
                layoutId = R.layout.activity_card_template_27;
                break;
            case 27:
                layoutId = R.layout.activity_card_template_28;
                break;
            case 28:
                layoutId = R.layout.activity_card_template_29;
                break;
            case 29:
                layoutId = R.layout.activity_card_template_30;
                break;
            case 30:
                layoutId = R.layout.activity_card_template_31;
                break;
            case 31:
                layoutId = R.layout.activity_card_template_32;
                break;
            case 32:
                layoutId = R.layout.activity_card_template_33;
                break;
        }

        // Inflated with no parent, so the template is created detached and only joins the screen
        // through addView below.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout dynamicView = (RelativeLayout) inflater.inflate(layoutId, null);

        // The template must be added to the container before the preview lookups that follow,
        // because those search the activity's hierarchy rather than dynamicView.
        RelativeLayout contentArea = findViewById(R.id.cardContainerLayout);
        contentArea.addView(dynamicView);

        // assign view
        nameView = findViewById(R.id.card_template_tv_name);
        companyView = findViewById(R.id.card_template_tv_company);
        partView = findViewById(R.id.card_template_tv_part);
        levelView = findViewById(R.id.card_template_tv_level);
        addressView = findViewById(R.id.card_template_tv_address);
        telView = findViewById(R.id.card_template_tv_tel);
        hpView = findViewById(R.id.card_template_tv_hp);
        faxView = findViewById(R.id.card_template_tv_fax);
        emailView = findViewById(R.id.card_template_tv_email);
        websiteView = findViewById(R.id.card_template_tv_website);

        // Inputs are searched within the template itself, which limits the lookup to the widgets
        // it contains.
        nameInput = dynamicView.findViewById(R.id.card_template_et_name);
        companyInput = dynamicView.findViewById(R.id.card_template_et_company);
        partInput = dynamicView.findViewById(R.id.card_template_et_part);
        levelInput = dynamicView.findViewById(R.id.card_template_et_level);
        addressInput = dynamicView.findViewById(R.id.card_template_et_address);
        telInput = dynamicView.findViewById(R.id.card_template_et_tel);
        hpInput = dynamicView.findViewById(R.id.card_template_et_hp);
        faxInput = dynamicView.findViewById(R.id.card_template_et_fax);
        emailInput = dynamicView.findViewById(R.id.card_template_et_email);
        websiteInput = dynamicView.findViewById(R.id.card_template_et_website);

        // Add phone number format watcher
        PhoneNumberFormattingTextWatcher watcher1 = new PhoneNumberFormattingTextWatcher();
        // One formatter per phone field, so the tel, hp and fax fields are formatted independently
        // as the user types.
        PhoneNumberFormattingTextWatcher watcher2 = new PhoneNumberFormattingTextWatcher();
        PhoneNumberFormattingTextWatcher watcher3 = new PhoneNumberFormattingTextWatcher();
        telInput.addTextChangedListener(watcher1);
        hpInput.addTextChangedListener(watcher2);
        faxInput.addTextChangedListener(watcher3);

        // All ten inputs get a preview-sync watcher; for the three phone fields it is added after
        // the formatter, so it also runs when the formatter rewrites the text.
        setOnTextChangeListener(nameInput);
        setOnTextChangeListener(companyInput);
        setOnTextChangeListener(partInput);
        setOnTextChangeListener(levelInput);
        setOnTextChangeListener(addressInput);
        setOnTextChangeListener(telInput);
        setOnTextChangeListener(hpInput);
        setOnTextChangeListener(faxInput);
        setOnTextChangeListener(emailInput);
        setOnTextChangeListener(websiteInput);

        // Values for pre-filling the card; each is optional and a missing one leaves the
        // template's own text untouched.
        Intent intent = getIntent();

        // Read with default 0 but not used later in this method.
        int index = intent.getIntExtra("index", 0);

        String name = intent.getStringExtra("name");
        String company = intent.getStringExtra("company");
        String part = intent.getStringExtra("part");
        String level = intent.getStringExtra("level");
        String address = intent.getStringExtra("address");
        String hp = intent.getStringExtra("hp");
        String tel = intent.getStringExtra("tel");
        String fax = intent.getStringExtra("fax");
        String email = intent.getStringExtra("email");
        String website = intent.getStringExtra("website");

        // Both widgets are set: the preview directly and the input, which also fires the watchers
        // attached above, so both end up showing the extra's value.
        if(name != null){
            nameView.setText(name);
            nameInput.setText(name);
        }
        if(company != null){
            companyView.setText(company);
            companyInput.setText(company);
        }
        if(part != null){
            partView.setText(part);
            partInput.setText(part);
        }
        if(level != null){
            levelView.setText(level);
            levelInput.setText(level);
        }
        if(address != null){
            addressView.setText(address);
            addressInput.setText(address);
        }
        if(hp != null){
            hpView.setText(hp);
            hpInput.setText(hp);
        }
        if(tel != null){
            telView.setText(tel);
            telInput.setText(tel);
        }
        if(fax != null){
            faxView.setText(fax);
            faxInput.setText(fax);
        }
        if(email != null){
            emailView.setText(email);
            emailInput.setText(email);
        }
        if(website != null){
            websiteView.setText(website);
            websiteInput.setText(website);
        }

    }

    /**
     * Attaches a watcher that finds the target preview label from the edited view's id once
     * editing is finished; only afterTextChanged does work.
     */
    private void setOnTextChangeListener(EditText view) {

        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Logs the numeric view id on every change, including changes made by setText and
                // by the phone formatter.
                Log.i(tag, "afterTextChanged, view.getID : " + view.getId());

                // The id of the captured EditText picks which preview label to update; an id not
                // listed leaves every label as it is.
                switch (view.getId()){
                    case R.id.card_template_et_name:
                        nameView.setText(s.toString());
                        break;
                    case R.id.card_template_et_company:
                        companyView.setText(s.toString());
                        break;
                    case R.id.card_template_et_part:
                        partView.setText(s.toString());
                        break;
                    case R.id.card_template_et_level:
                        levelView.setText(s.toString());
                        break;
                    case R.id.card_template_et_address:
                        addressView.setText(s.toString());
                        break;
                    case R.id.card_template_et_tel:
                        telView.setText(s.toString());
                        break;
                    case R.id.card_template_et_hp:
                        hpView.setText(s.toString());
                        break;
                    case R.id.card_template_et_fax:
                        faxView.setText(s.toString());
                        break;
                    case R.id.card_template_et_email:
                        emailView.setText(s.toString());
                        break;
                    case R.id.card_template_et_website:
                        websiteView.setText(s.toString());
                        break;
                }
            }
        });
    }

    /**
     * Sets up the data-bound content view first, then initViews, which depends on the binding and
     * on the inflated layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the container layout and returns its binding; binding.getRoot() is the view
        // then passed to setContentView.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_smart_card_contact);
        binding.setLifecycleOwner(this);
        setContentView(binding.getRoot());

        // Populates the screen from the intent extras once the layout exists.
        initViews();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
