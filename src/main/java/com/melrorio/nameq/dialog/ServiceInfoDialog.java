/*
 * Shows an image with cancel and done buttons and reports the outcome through a
 * DialogInterface.OnClickListener. The buttons report BUTTON_NEGATIVE or BUTTON_POSITIVE and then
 * dismiss. The dismiss listener set at the end of onCreate reports BUTTON_NEUTRAL on every
 * dismissal.
 */
package com.melrorio.nameq.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDialog;

import com.melrorio.nameq.R;

public class ServiceInfoDialog extends AppCompatDialog {

    int imageResId;
    DialogInterface.OnClickListener listener;
    private ImageView imageView;
    private Button cancelButton;
    private Button doneButton;

    /**
     * listener must not be null, because the buttons and the dismiss path all call it without a
     * check.
     */
    public ServiceInfoDialog(Context context, int imageResId, DialogInterface.OnClickListener listener) {
        super(context);
        this.imageResId = imageResId;
        this.listener = listener;
    }

    private void onDismissed(DialogInterface dialog) {
        listener.onClick(this, DialogInterface.BUTTON_NEUTRAL);
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_service_info);

        this.setCancelable(true);
        imageView = (ImageView) findViewById(R.id.ivContent);
        cancelButton = (Button) findViewById(R.id.btnCancel);
        doneButton = (Button) findViewById(R.id.btnDone);

        imageView.setImageResource(imageResId);

        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onClick(ServiceInfoDialog.this, DialogInterface.BUTTON_NEGATIVE);
                ServiceInfoDialog.this.dismiss();
            }

        });

        doneButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dismiss that follows also fires onDismissed, so a done tap gives the
                // listener BUTTON_POSITIVE and then BUTTON_NEUTRAL; a back-key cancel gives only
                // BUTTON_NEUTRAL.
                listener.onClick(ServiceInfoDialog.this, DialogInterface.BUTTON_POSITIVE);
                ServiceInfoDialog.this.dismiss();
            }

        });

        setOnDismissListener(dialog -> onDismissed(dialog));

    }
}
