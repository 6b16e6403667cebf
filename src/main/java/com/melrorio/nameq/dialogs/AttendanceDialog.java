/*
 * A dialog that collects a name, company, level and email. It hands the four strings to its
 * SaveListener when the done button or the keyboard's done action in the email field is used, then
 * closes. Cancel closes the dialog without calling the listener. Closing always tries to hide the
 * soft keyboard first.
 */
package com.melrorio.nameq.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.melrorio.nameq.R;

public class AttendanceDialog extends AppCompatDialog implements  View.OnClickListener{

    private final static String TAG = AttendanceDialog.class.getSimpleName();

    /**
     * Must be non-null, since submitForm calls it directly.
     */
    private final SaveListener listener;

    private Button cancelButton;

    private Button doneButton;

    private EditText nameField;
    private EditText companyField;
    private EditText levelField;
    private EditText mailField;

    public interface SaveListener {
        void onSave(String name, String company, String level, String email);
    }

    public AttendanceDialog(Context context, SaveListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Passes the raw field text untrimmed and unvalidated, so empty fields arrive as empty
     * strings; the dialog closes only after onSave returns.
     */
    private void submitForm() {
        String name = nameField.getText().toString();
        String company = companyField.getText().toString();
        String level = levelField.getText().toString();
        String email = mailField.getText().toString();
        listener.onSave(name, company, level, email);
        dismiss();
    }

    @Override
    public void dismiss() {
        // The fields stay null until onCreate runs, so dismissing earlier throws here; the catch
        // swallows that and any other failure so that super.dismiss still runs.
        try {
            InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(nameField.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(companyField.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(levelField.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(mailField.getWindowToken(), 0);
        } catch (Exception e) {

        }
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btnCancel:
                dismiss();
                break;
            case R.id.btnDone:
                submitForm();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById; otherwise the lookups return null and the
        // listener calls below throw.
        setContentView(R.layout.dialog_attendance);
        cancelButton = (Button)findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(this);
        doneButton = (Button)findViewById(R.id.btnDone);
        doneButton.setOnClickListener(this);

        nameField = (EditText) findViewById(R.id.etName);
        companyField = (EditText) findViewById(R.id.etCompany);
        levelField = (EditText) findViewById(R.id.etLevel);
        mailField = (EditText) findViewById(R.id.etMail);
        // The done action on the last field submits directly, and returning true consumes the
        // action so the keyboard does not also handle it.
        mailField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitForm();
                    return true;
                }
                // Other actions fall back to default handling.
                return false;
            }
        });
    }
}
