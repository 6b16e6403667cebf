/*
 * Handles the buttons of the usage-exceeded dialog. Cancel calls the activity's back handling,
 * which steps the web view back or leaves the screen. Confirm opens CustomerInquireActivity
 * through the application context. Because this screen stays open underneath, returning from the
 * inquiry screen comes back to the still-hidden company page.
 */
package com.melrorio.nameq.activities.enterprise;

import android.content.DialogInterface;
import android.content.Intent;

import com.melrorio.nameq.activities.customer.CustomerInquireActivity;

class UsageLimitListener implements DialogInterface.OnClickListener{

    final CompanyCountCallback callback;

    UsageLimitListener(CompanyCountCallback countCallback){
        callback = countCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        switch (i) {
            case DialogInterface.BUTTON_NEGATIVE:       // 취소
                callback.activity.onBackPressed();
                break;
            case DialogInterface.BUTTON_POSITIVE:       // 확인
                Intent intent = new Intent(callback.activity.getApplicationContext(), CustomerInquireActivity.class);
                callback.activity.startActivity(intent);
                break;
        }
    }
}
