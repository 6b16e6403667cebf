/*
 * Shows a menu screen whose layout is bound to this activity through data binding, so the layout's
 * click expressions call onBackButtonClick and onMenuButtonClick directly. Each menu button maps
 * by view id to a destination. Three open the in-app web view with a URL and title, and one hands
 * a URL to an external app that can view it.
 */
package com.melrorio.nameq.activities.enterprise;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.melrorio.nameq.R;
import com.melrorio.nameq.base2.BaseActivity;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.databinding.ActivityEfficiencyBinding;
import com.melrorio.nameq.v3.webview.NormalWebViewActivity;

public class EfficiencyActivity extends BaseActivity {

    ActivityEfficiencyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_efficiency);
        // setActivity exposes this instance to the layout's click expressions, and the lifecycle
        // owner lets lifecycle-aware bound values refresh while the screen is active.
        binding.setLifecycleOwner(this);
        binding.setActivity(this);
    }

    public void onBackButtonClick(View v) {
        finishNoAnimation();
    }

    public void onMenuButtonClick(View v) {
        // Only the view id selects the menu item, so the layout must use one of the four button
        // ids; any other id returns without starting anything.
        int id = v.getId();
        Intent intent = null;
        if (id == R.id.btnMenu01) {
            intent = new Intent(this, NormalWebViewActivity.class);
            // Both account identifiers are inserted with %d, so they must be integral types or
            // String.format throws.
            intent.putExtra("url", String.format("http://service.example/app/environment/wise.php?muid=%d&buid=%d", GlobalApplication.account.values.getMuid(), GlobalApplication.account.values.getBuid()));
            intent.putExtra("title", "좋은글");

        } else if (id == R.id.btnMenu02) {
            intent = new Intent(this, NormalWebViewActivity.class);
            intent.putExtra("url", String.format("https://www.nicegos.co.kr/customer/popup/popup_service_info.do?member_id=test01&title_type=1", GlobalApplication.account.values.getMuid(), GlobalApplication.account.values.getBuid()));
            intent.putExtra("title", "신용정보 수탁의뢰");

        } else if (id == R.id.btnMenu03) {
            intent = new Intent(this, NormalWebViewActivity.class);
            intent.putExtra("url", String.format("https://www.nicegos.co.kr/customer/popup/popup_service_info.do?member_id=test01&title_type=1", GlobalApplication.account.values.getMuid(), GlobalApplication.account.values.getBuid()));
            intent.putExtra("title", "채권추심");

        } else if (id == R.id.btnMenu04) {
            // ACTION_VIEW leaves the page to an external app such as a browser, and no title extra
            // is sent.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://service.example/app/partner_miraeasset.php"));
        } else {
            return;
        }
        startActivity(intent);
    }
}
