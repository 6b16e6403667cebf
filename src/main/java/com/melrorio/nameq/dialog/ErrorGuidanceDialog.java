/*
 * Shows a cancelable dialog with one text line and a done button. The text is either passed in
 * directly or chosen by a numeric type in the other constructor. Types other than 1, 2 and 3 leave
 * the message null, and onCreate then dismisses instead of showing text.
 */
package com.melrorio.nameq.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.melrorio.nameq.R;

public class ErrorGuidanceDialog extends AppCompatDialog {

    private static final String TAG = ErrorGuidanceDialog.class.getSimpleName();
    private String message = null;

    public ErrorGuidanceDialog(Context context, int type) {
        super(context);
        switch (type) {
            case 1:
                message = "서비스 점검 중입니다.\n잠시 후 다시 시도해 주십시오.";
                break;
            case 2:
                message = "잘못된 접근입니다.";
                break;
            case 3:
                message = "해당 기능을 사용하기 위해 필요한 권한이 거부되어 있습니다.";
                break;
            default:
                break;
        }
    }

    public ErrorGuidanceDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    TextView messageView;

    private void onDoneClicked(View view) {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_error_guidance);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setCancelable(true);
        messageView = findViewById(R.id.tvText);
        // A null message, from an unknown type or a null argument, closes the dialog; otherwise
        // the text view receives the chosen string.
        if (message == null)
            dismiss();
        else
            messageView.setText(message);

        // The done button only dismisses; nothing is reported back to the caller.
        findViewById(R.id.btnDone).setOnClickListener(v -> {
            onDoneClicked(v);
        });
    }
}
