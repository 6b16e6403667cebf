/*
 * Shows the exchange help layout; both the back image and the send text close the screen with
 * finish(), returning to the activity that opened it.
 */
package com.melrorio.nameq.activities.namecard.views;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melrorio.nameq.R;

public class HelpExchangeActivity extends AppCompatActivity {
    /**
     * Only finishes the activity; nothing is sent.
     */
    private void onSendClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_help_exchange);

        ImageView btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(view -> finish());

        TextView send = findViewById(R.id.send);
        send.setOnClickListener(view -> onSendClick(view));
    }
}
