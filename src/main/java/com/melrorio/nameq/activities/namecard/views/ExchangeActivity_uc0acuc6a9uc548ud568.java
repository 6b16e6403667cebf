/*
 * Activity that inflates activity_exchange through data binding and holds an ApiViewModel and a
 * LiveData for API results. Its init method is empty. When the activity is destroyed it clears the
 * view model and then issues a new request, observed with this activity as owner. The header
 * handlers either finish the activity or hide the progress bar.
 */
package com.melrorio.nameq.activities.namecard.views;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.melrorio.nameq.R;
import com.melrorio.nameq.base2.BaseActivity;
import com.melrorio.nameq.viewmodel.ApiViewModel;
import com.melrorio.nameq.databinding.ListScreenBinding;
import com.melrorio.nameq.objects.ApiResult;

/**
 * 미사용
 */
public class ExchangeActivity_uc0acuc6a9uc548ud568 extends BaseActivity
{
    private static final String TAG = ExchangeActivity_uc0acuc6a9uc548ud568.class.getSimpleName();

    private ListScreenBinding binding;

    private boolean isReady = false;
    private boolean isChecked = false;

    private ApiViewModel apiViewModel = new ApiViewModel();

    private MutableLiveData<ApiResult> resultLiveData = new MutableLiveData<>();




    private void init()
    {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Inflates activity_exchange and returns its binding, which the help handler uses to reach
        // the progress bar.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_exchange);

        binding.setLifecycleOwner(this);

        init();

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // The view model is cleared first, so the request below starts after that reset.
        apiViewModel.clear();

        apiViewModel.requestApi(new MutableLiveData<>()).observe(this, (apiResult) ->
        {

            boolean bool = ((ApiResult) apiResult).result;
        });
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

    }

    /**
     * Permission results are not handled here.
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults)
    {
    }

    public void onBackButtonClick(View v)
    {
        finish();
    }

    public void onHelpButtonClick(View v)
    {
        binding.progressBar.hide();
    }

    public void onRefreshButtonClick(View v)
    {

    }



}
