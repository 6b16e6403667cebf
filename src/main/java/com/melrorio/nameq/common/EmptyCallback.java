/*
 * A package-private Retrofit callback that ignores both responses and failures, for requests whose
 * outcome is not needed.
 */
package com.melrorio.nameq.common;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class EmptyCallback implements Callback<ResponseBody> {

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {}
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {}
};
