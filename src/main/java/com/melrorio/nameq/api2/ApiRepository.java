/*
 * Wraps one server's ApiService calls as Observables and converts JSON answers with a single Gson,
 * either into a class the caller names or, through toList, into a list. Many public methods are
 * aliases that forward to getTojson2 or getTojsonToList. Conversion runs inside map, so an answer
 * that cannot be parsed reaches the subscriber as an error.
 */
package com.melrorio.nameq.api2;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import java.util.ArrayList;
import java.util.Map;

/**
 * The Rx calls of one server (one RetrofitHelper) over ApiService, each answer as JSON or as the
 * class the caller names.
 */
public class ApiRepository {

    private final ApiService service;
    private final Gson gson = new Gson();

    public ApiRepository(RetrofitHelper retrofitHelper) {
        // One ApiService is made per repository; its base URL comes from the RetrofitHelper passed
        // in.
        this.service = retrofitHelper.getService();
    }

    public Observable<JsonElement> getTojson(String path, Map<String, Object> headers, Map<String, Object> params) {
        return service.getQuery(path, headers, params);
    }

    public <T> Observable<T> getTojson2(String path, Map<String, Object> headers, Map<String, Object> params, Class<T> type) {
        // Parses the raw JsonElement with Gson. JSON that cannot be parsed into the class raises
        // inside map and arrives through onError.
        return getTojson(path, headers, params).map(json -> gson.fromJson(json, type));
    }

    /**
     * Same call and result as getTojson2.
     */
    public <T> Observable<T> getTojsonObject(String path, Map<String, Object> headers, Map<String, Object> params, Class<T> type) {
        return getTojson2(path, headers, params, type);
    }

    public <T> Observable<T> getJsonObservable(String path, Map<String, Object> headers, Map<String, Object> params, Class<T> type) {
        return getTojson2(path, headers, params, type);
    }

    /**
     * A list answer is either a JSON array or an object holding one (its "list" or "data").
     */
    public <T> Observable<ArrayList<T>> getTojsonToList(String path, Map<String, Object> headers, Map<String, Object> params, Class<T> type) {
        // For example, [{..},{..}] and {"data":[{..},{..}]} both give two items.
        return getTojson(path, headers, params).map(json -> toList(json, type));
    }

    public <T> Observable<ArrayList<T>> getTojsonObservableWithHeader(String path, Map<String, Object> headers, Map<String, Object> params, Class<T> type) {
        return getTojsonToList(path, headers, params, type);
    }

    public <T> Observable<T> getTojsonObservable(String path, Map<String, Object> params, Class<T> type) {
        // Uses fetchQuery, which takes no header map, unlike getQuery.
        return service.fetchQuery(path, params).map(json -> gson.fromJson(json, type));
    }

    public <T> Observable<T> callApi(String path, Map<String, Object> params, Class<T> type) {
        return getTojsonObservable(path, params, type);
    }

    public Observable<JsonElement> postTojson2(String path, Map<String, Object> headers, Map<String, Object> body) {
        return service.post(path, headers, body);
    }

    public <T> Observable<T> postTojsonObservable(String path, Map<String, Object> headers, Map<String, Object> body, Class<T> type) {
        return postTojson2(path, headers, body).map(json -> gson.fromJson(json, type));
    }

    public <T> Observable<T> putTojsonObservable(String path, Map<String, Object> headers, Map<String, Object> body, Class<T> type) {
        return service.put(path, headers, body).map(json -> gson.fromJson(json, type));
    }

    public Observable<String> postjsonToServer(String path, Map<String, Object> headers, Map<String, Object> body) {
        // Returns the answer written back out as a JSON string.
        return postTojson2(path, headers, body).map(JsonElement::toString);
    }

    /**
     * ApiService's delete has its path fixed (/api/v1/works/expense).
     */
    public Observable<String> delJosn(String path, Map<String, Object> headers, Map<String, Object> body) {
        return service.deleteExpense(headers, body);
    }

    public <T> Observable<T> uploadfiles(String path, Map<String, Object> headers, ArrayList<MultipartBody.Part> parts, Class<T> type) {
        return service.postMultipartList(path, headers, parts).map(json -> gson.fromJson(json, type));
    }

    public <T> Observable<T> uploadfileObservable(String path, Map<String, Object> headers, MultipartBody.Part part, Class<T> type) {
        return service.postMultipart(path, headers, part).map(json -> gson.fromJson(json, type));
    }

    private <T> ArrayList<T> toList(JsonElement json, Class<T> type) {
        JsonArray array = null;
        if (json.isJsonArray()) {
            array = json.getAsJsonArray();
        } else if (json.isJsonObject()) {
            JsonObject object = json.getAsJsonObject();
            // "list" wins over "data" when both keys exist. If the chosen key does not hold an
            // array, the result is empty even if the other key holds one.
            JsonElement list = object.has("list") ? object.get("list") : object.get("data");
            if (list != null && list.isJsonArray()) {
                array = list.getAsJsonArray();
            }
        }
        // Any other shape, such as a primitive or JSON null, yields an empty list, never null.
        ArrayList<T> items = new ArrayList<>();
        if (array != null) {
            for (JsonElement item : array) {
                // Each element is parsed on its own into the requested class.
                items.add(gson.fromJson(item, type));
            }
        }
        return items;
    }
}
