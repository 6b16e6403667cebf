/*
 * Gives every subclass the same slide transitions when starting or finishing screens, plus
 * no-animation variants. It also provides a single cancelable toast and a login check in onResume
 * that sends signed-out users to SplashActivity. Each transition is set by calling
 * overridePendingTransition right after the start or finish call, which is the order Android needs
 * for it to take effect.
 */
package com.melrorio.nameq.base2;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.melrorio.nameq.R;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.v3.intro.SplashActivity;

public class BaseActivity extends AppCompatActivity {
    /**
     * Holds only the most recent toast; showToast overwrites it, so hideToast cancels just that
     * one.
     */
    Toast toast;

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_right_enter, R.anim.slide_right_exit);
    }

    public void finishNoAnimation() {
        // Calls super.finish directly so the slide in the overridden finish is skipped;
        // overridePendingTransition(0, 0) then removes the default animation.
        super.finish();
        overridePendingTransition(0, 0);
    }

    public void hideToast() {
        if (toast != null) {
            toast.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Users who are not logged in are sent back to the splash screen; Splash and the screens
        // before login (the intro packages) are not, or they would loop through it.
        if (!GlobalApplication.account.isLogin && !getClass().getName().contains(".intro.")) {
            Log.d("ParentActivity", String.format("class name : %s", this.getClass().getSimpleName()));
            Intent intent2 = new Intent(this, SplashActivity.class);
            // CLEAR_TOP removes activities above an existing SplashActivity in the task;
            // super.finish, not this.finish, then closes this screen without the slide.
            intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityNoAnimation(intent2);
            super.finish();
            overridePendingTransition(0, 0);
        }
    }

    public String getTAG() {
        return getClass().getSimpleName();
    }

    public View _$_findCachedViewById(int id) {
        // Looks the view up every time; no cache is kept, which is why the clear method below does
        // nothing.
        return findViewById(id);
    }

    public void _$_clearFindViewByIdCache() {
    }

    public void showToast(String str) {
        toast = Toast.makeText(this, str, Toast.LENGTH_SHORT);
        toast.show();
        Log.d("TAG", "showToast:->" + str);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.slide_left_enter, R.anim.slide_left_exit);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.slide_left_enter, R.anim.slide_left_exit);
    }

    public void startActivityNoAnimation(Intent intent) {
        // Uses super.startActivity to bypass the overridden one, so only the zero animations
        // apply.
        super.startActivity(intent);
        overridePendingTransition(0, 0);
    }

    public void startActivityNoAnimation(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(0, 0);
    }
}
