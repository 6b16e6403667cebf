/*
 * Handles the buttons of the dialog shown when no lookups remain. The positive button opens
 * CustomerInquireActivity over the current screen. The negative button calls the activity's
 * onBackPressed, which steps back in web history or closes the screen.
 */
package com.melrorio.nameq.activities.enterprise;

import android.content.DialogInterface;
import android.content.Intent;

import com.melrorio.nameq.activities.customer.CustomerInquireActivity;

class OverLimitClickListener implements DialogInterface.OnClickListener {

    final ServiceCountCallback callback;

    OverLimitClickListener(ServiceCountCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (i) {
            case DialogInterface.BUTTON_POSITIVE:
                Intent inquireIntent =
                    new Intent(callback.activity.getApplicationContext(), CustomerInquireActivity.class);
                callback.activity.startActivity(inquireIntent);
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                callback.activity.onBackPressed();
                break;
        }
    }
}
