/*
 * A dialog that shows a company's name and address, each with a checkbox that is ticked when its
 * value loads, and lets the user tap a row to toggle it. Done sends the listener true with the
 * text of each ticked row and an empty string for each unticked one, then closes. Cancel closes
 * the dialog without calling the listener.
 */
package com.melrorio.nameq.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.melrorio.nameq.R;
import com.melrorio.nameq.objects.api.Company;

public class CompanyInfoDialog extends AppCompatDialog implements View.OnClickListener {

    private final static String TAG = CompanyInfoDialog.class.getSimpleName();

    private LinearLayout companyLayout;
    private LinearLayout addressLayout;

    private TextView companyText;
    private TextView addressText;

    private CheckBox companyCheck;
    private CheckBox addressCheck;

    private Button cancelButton;
    private Button doneButton;

    private Company company;
    private ResultListener listener;

    public interface ResultListener {
        void onResult(boolean result, String cmpName, String addr1);
    }

    public CompanyInfoDialog(Context context, Company company, ResultListener listener) {
        super(context);
        this.company = company;
        this.listener = listener;
    }

    private void bindViews() {
        companyLayout = (LinearLayout) findViewById(R.id.loCompany);
        addressLayout = (LinearLayout) findViewById(R.id.loAddress);

        companyText = (TextView) findViewById(R.id.tvCompany);
        addressText = (TextView) findViewById(R.id.tvAddress);

        companyCheck = (CheckBox) findViewById(R.id.cbCompany);
        addressCheck = (CheckBox) findViewById(R.id.cbAddress);

        doneButton = (Button) findViewById(R.id.btnDone);
        cancelButton = (Button) findViewById(R.id.btnCancel);

        // If company or its name is null, the exception skips both lines, so the layout's default
        // text stays and the box is not ticked here.
        try {
            companyText.setText(company.cmp_nm.trim());
            companyCheck.setChecked(true);
        } catch (Exception e) {}

        // There is no trim here, and the box is ticked only if the preceding line does not throw.
        try {
            addressText.setText(company.i_addr);
            addressCheck.setChecked(true);
        } catch (Exception e) {}

        companyLayout.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.loCompany:
                // Tapping the whole row toggles the box, so the row acts as one touch target.
                companyCheck.setChecked(!companyCheck.isChecked());
                break;
            case R.id.loAddress:
                addressCheck.setChecked(!addressCheck.isChecked());
                break;
            case R.id.btnDone:
                // An unticked row yields an empty string, never null, so the listener does not
                // need a null check.
                String companyName = "";
                if (companyCheck.isChecked()) {
                    companyName = companyText.getText().toString();
                }
                String address = "";
                if (addressCheck.isChecked()) {
                    address = addressText.getText().toString();
                }
                // The flag is always true on this path.
                listener.onResult(true, companyName, address);
                // falls through: the dialog closes after reporting the result
            case R.id.btnCancel:
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_company_info);
        // Must follow setContentView, since bindViews looks up its views in the inflated layout.
        bindViews();
    }
}
