/*
 * Settings screen with two handlers that open a web page in whatever app handles ACTION_VIEW for
 * the URL. Both build the URL from one template whose two %s slots take the account's muid and a
 * type string, so they differ only in the type they pass. The layout is inflated through data
 * binding, with this fragment as its viewModel variable.
 */
package com.melrorio.nameq.activities.setting.views;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.setting.viewmodel.SettingViewModel;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.common.ServerSetting;
import com.melrorio.nameq.databinding.SettingRowBinding;

public class TransferFragment extends BaseSettingFragment {
    /**
     * The result is used as a String.format pattern, with muid filling the first %s and the type
     * the second.
     */
    private final String urlTemplate = ServerSetting.url("http://203.0.113.12:9999/index?muid=%s&type=%s");
    private final String rememberType = "remember";
    private final String camcardType = "camcard";
    SettingRowBinding binding;

    public TransferFragment(SettingViewModel viewModel, String title) {
        super(viewModel, title);
    }

    public static TransferFragment newInstance(SettingViewModel viewModel, String title) {
        return new TransferFragment(viewModel, title);
    }

    public void openCamcard(View view) {
        // Example: muid 42 fills the first slot and camcard the second. startActivity throws
        // ActivityNotFoundException if no app can handle the URL.
        String url = String.format(urlTemplate, GlobalApplication.account.values.getMuid(), camcardType);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    public void openRemember(View view) {
        // Same as openCamcard except for the type string, remember.
        String url = String.format(urlTemplate, GlobalApplication.account.values.getMuid(), rememberType);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transfer, container, false);
        binding.setViewModel(this);
        // Binds LiveData in layout expressions to the fragment's own lifecycle rather than to the
        // view's.
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }
}
