/*
 * Wraps an ApiService created from the V1 Retrofit client. getJson forwards a URL with header and
 * parameter maps to getQuery and returns its stream of JSON elements, with each element passed
 * through unchanged.
 */
package com.melrorio.nameq.common;

import com.melrorio.nameq.api2.ApiService;
import com.melrorio.nameq.api2.RetrofitHelper;
import com.google.gson.JsonElement;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.Map;

public final class JsonRepository
{
    private final ApiService apiData;
    private final String tag;

    /**
     * The map step is an identity transform, so subscribers receive exactly what getQuery emits.
     */
    public final Observable<JsonElement> getJson(String url, Map<String, Object> headers, Map<String, Object> params)
    {
        Observable<JsonElement> response = apiData.getQuery(url, headers, params).map(new Function<JsonElement, JsonElement>()
        {
            @Override
            public JsonElement apply(JsonElement o)
            {
                return passThrough(o);
            }

            public final JsonElement passThrough(JsonElement res)
            {
                return res;
            }
        });
        return response;
    }

    public JsonRepository()
    {
        this.tag = JsonRepository.class.getSimpleName();
        // Each repository instance builds its own RetrofitHelper and service proxy.
        Object service = (new RetrofitHelper(RetrofitHelper.ApiVersion.V1)).getRetrofit().create(ApiService.class);
        this.apiData = (ApiService) service;
    }
}
