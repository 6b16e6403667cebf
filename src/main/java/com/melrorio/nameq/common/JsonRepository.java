package com.melrorio.nameq.common;

import com.melrorio.nameq.api2.ApiService;
import com.melrorio.nameq.api2.RetrofitHelper;

import java.util.Map;

public final class JsonRepository
{
    private final ApiService apiData;
    private final String tag;

    public final e.a.i_2<com.google.gson.j_2> getJson(String url, Map<String, Object> headers, Map<String, Object> params)
    {
        e.a.i_2 response = apiData.getToJosn(url, headers, params).e(new e.a.o.e_2()
        {
            @Override
            public Object a(Object o)
            {
                return passThrough((com.google.gson.j_2) o);
            }

            public final com.google.gson.j_2 passThrough(com.google.gson.j_2 res)
            {
                return res;
            }
        });
        return response;
    }

    public JsonRepository()
    {
        this.tag = JsonRepository.class.getSimpleName();
        Object service = (new RetrofitHelper(RetrofitHelper.ApiVersion.V1)).getRetrofit().create(ApiService.class);
        this.apiData = (ApiService) service;
    }
}
