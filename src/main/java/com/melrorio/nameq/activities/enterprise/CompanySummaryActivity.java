/*
 * Shows one company record, passed in by the launching screen as a serialized extra, as a
 * read-only summary and opens a web detail page for it. onCreate closes the screen when the extra
 * is absent; otherwise init fills the text views from the record and wires the detail and back
 * buttons. The detail button runs onDetailButtonClick, which picks an identifier from the
 * account's credit-report fields and passes it to goToDetail, which builds the page URL from the
 * company code and opens the web view screen. Opening and closing slide left and right through the
 * startActivity and finish overrides.
 */
package com.melrorio.nameq.activities.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.util.Log;
import android.widget.TextView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.base2.BaseActivity;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.objects.PaymentInfoChecker;
import com.melrorio.nameq.objects.api.Company;
import com.melrorio.nameq.v3.util.UlinkUtils;
import com.melrorio.nameq.v3.webview.CompanyDetailWebViewActivity3;

public class CompanySummaryActivity extends BaseActivity {

    private static final String TAG = CompanySummaryActivity.class.getSimpleName();

    /**
     * Set once in onCreate from the intent; init and goToDetail both dereference it, so they must
     * only run after the null check there.
     */
    private Company company;

    TextView companyMainText, companyNameText, ceoText, certNumText, businessTypeText, productText, addressText;
    TextView telText, mailText, establishDateText, employeeText, lastSalesText;

    PaymentInfoChecker paymentInfoChecker;

    private void goToDetail(String userServiceId){

        // An empty argument falls back to the signed-in account's id, and only when that id is
        // itself non-empty.
        if (StringUtils.isEmpty(userServiceId)) {
            if (!StringUtils.isEmpty(GlobalApplication.account.values.getId()))
                userServiceId = GlobalApplication.account.values.getId();
        }

        String strTitle = "기업 상세 정보";
        // The page URL takes only the company code, substituted into a format string resource.
        String strUrl = String.format(getResources().getString(R.string.url_nice_newclip3), company.cmp_cd);

        Log.d(TAG, "goToDetail: 기업정보 자세히보기-> ");
        Log.d(TAG, "goToDetail: 기업정보 자세히보기-> item.cmp_cd:" + company.cmp_cd);
        Log.d(TAG, "goToDetail: 기업정보 자세히보기-> App.account.values.getId():" + GlobalApplication.account.values.getId());

        paymentInfoChecker = PaymentInfoChecker.getInstance();
        Intent intent = new Intent(CompanySummaryActivity.this, CompanyDetailWebViewActivity3.class);
        intent.putExtra("url", strUrl);
        intent.putExtra("title", strTitle);
        startActivity(intent);

    }
    private void init() {
        companyMainText = findViewById(R.id.tvMainCompany);
        companyNameText = findViewById(R.id.tvCompany);
        ceoText = findViewById(R.id.tvCeo);
        certNumText = findViewById(R.id.tvCertNum);
        businessTypeText = findViewById(R.id.tvBType);
        productText = findViewById(R.id.tvProduct);
        addressText = findViewById(R.id.tvAddress);
        telText = findViewById(R.id.tvTel);
        mailText = findViewById(R.id.tvMail);
        establishDateText = findViewById(R.id.tvBDate);
        employeeText = findViewById(R.id.tvEmployee);
        lastSalesText = findViewById(R.id.tvLastSales);

        companyMainText.setText(company.cmp_nm);
        companyNameText.setText(company.cmp_nm);
        if(company.mgr_nm != null){
            if(company.mgr_nm.contains(",")){
                //mgr_nm 에 여러 이름이 있으면 마지막 이름만 표시
                String arrMgrNms[] = company.mgr_nm.split(",");
                // split drops trailing empty strings, so "A,B," still shows "B" rather than a
                // blank.
                ceoText.setText(arrMgrNms[arrMgrNms.length-1]);
            }
            else{
                ceoText.setText(company.mgr_nm);
            }

        }
        certNumText.setText(UlinkUtils.businessNumFormat(company.bz_ins_no));
        businessTypeText.setText(company.ind_nm);
        addressText.setText(company.i_addr);
        telText.setText(PhoneNumberUtils.formatNumber(company.tel));
        employeeText.setText(String.format("%s명", company.emp_no));
        // At least six characters are needed for year and month; the day is everything from index
        // 6, so "20190315" becomes 2019년 03월 15일, while "201903" leaves the day blank.
        if(company.estab_ymd != null && company.estab_ymd.length()>=6){
            String dtBusinessDate = String.format("%s년 %s월 %s일",
                    company.estab_ymd.substring(0, 4),
                    company.estab_ymd.substring(4, 6),
                    company.estab_ymd.substring(6));
            establishDateText.setText(dtBusinessDate);
        }


        findViewById(R.id.btnDetail).setOnClickListener(v -> {
            onDetailButtonClick();
        });

        findViewById(R.id.loBack).setOnClickListener(v -> {
            finish();
        });
    }

    void onDetailButtonClick() {

        String email = "tester@service.example";

        Log.d(TAG, "onDetailButtonClick: PaymentInfoChecker.getInstance()");
        String creportID = GlobalApplication.account.values.getCreportID();
        String creportPW = GlobalApplication.account.values.getCreportPW();
        int creport_status = GlobalApplication.account.values.getCreport_status();

        // The identifier is cleared when credit-report credentials are present but the status is
        // neither 1 nor 2. An account with an ID and status 0 gets an empty value. An account with
        // only a password and status 1 keeps the default, as does one with no ID and a status of
        // zero or below.
        if (StringUtils.hasValue(creportID) || (StringUtils.hasValue(creportPW) && creport_status > 0))
        {
            Log.d(TAG, String.format("[onRiskOpen] CReport status : %d", creport_status));
            if(creport_status != 1 && creport_status != 2)
            {
                email = "";
            }
        }
        // An empty value here makes goToDetail fall back to the account id.
        goToDetail(email);
    }

    @Override
    public void finish() {
        // Setting the transition right after finish replaces the default exit animation, including
        // when onCreate closes the screen for a missing company.
        super.finish();
        overridePendingTransition(R.anim.slide_right_enter, R.anim.slide_right_exit);
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        super.startActivity(intent, options);
        overridePendingTransition(R.anim.slide_left_enter, R.anim.slide_left_exit);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_company_summary);
        paymentInfoChecker = PaymentInfoChecker.getInstance();

        Intent intent = getIntent();
        company = (Company) intent.getSerializableExtra("company");
        // Without the record, init would throw on its first field access, so the screen closes
        // instead.
        if(company == null) {
            AppLogger.logError(TAG, "Item is null");
            finish();
        } else {
            init();
        }
    }


}
