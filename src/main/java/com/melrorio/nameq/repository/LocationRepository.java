/*
 * Looks up addresses through Android's Geocoder and asks the server for location data around a map
 * position. lookupAddress runs synchronously on the caller's thread. The two request methods send
 * the position, a range and account identifiers through a service created on each call, then parse
 * the response with Gson into personal or company location results. Each returns the caller's
 * LiveData, which the callback fills later.
 */
package com.melrorio.nameq.repository;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import androidx.lifecycle.MutableLiveData;

import com.melrorio.nameq.common.ApiService;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.objects.ApiResult;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LocationRepository {

    private final String latitudeKey = "latitude";
    private final String longitudeKey = "longitude";
    private final String rangeKey = "range";

    private static LocationRepository instance;

    /**
     * Built with Locale.KOREA, so the Address results are given for that locale.
     */
    private Geocoder geocoder;
    private LocationRepository(Context context) {
        geocoder = new Geocoder(context, Locale.KOREA);
    }

    /**
     * The instance and its Geocoder are created on the first call, using that call's context;
     * later contexts are ignored.
     */
    public static LocationRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (LocationRepository.class) {
                instance = new LocationRepository(context);
            }
        }
        return instance;
    }

    /**
     * Returns at most 3 matches. If the geocoder throws IOException, the stack trace is printed
     * and null is returned, so callers must check for null as well as for an empty list.
     */
    public List<Address> lookupAddress(String addressString) {
        List<Address> addresses = null;
        try {
            addresses = geocoder.getFromLocationName(addressString, 3);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return addresses;
    }

    /**
     * Identifies the user by muid only; range is passed through unchanged.
     */
    public MutableLiveData<ApiResult> requestPersonalLocations(MutableLiveData<ApiResult> result, LatLng position, int range) {
        Map<String, Object> params = new HashMap<>();
        params.put("auth_token", "YOUR_AUTH_TOKEN");
        params.put("muid", GlobalApplication.account.values.getMuid());
        params.put(latitudeKey, position.latitude);
        params.put(longitudeKey, position.longitude);
        params.put(rangeKey, range);

        // Builds a service through createService for this request instead of using
        // ApiService.getService() as the other repositories do.
        ApiService.createService("https://api.example").getCardListLocation(params)
                .enqueue(ApiService.getGsonCallback(result, ApiResult.ResultPersonalLocation.class));
        return result;
    }

    /**
     * Sends buid in addition to muid, and parses the response as ApiResult.ResultCompanyLocation
     * instead of the personal result type.
     */
    public MutableLiveData<ApiResult> requestCompanyLocations(MutableLiveData<ApiResult> result, LatLng position, int range) {
        Map<String, Object> params = new HashMap<>();
        params.put("auth_token", "YOUR_AUTH_TOKEN");
        params.put("muid", GlobalApplication.account.values.getMuid());
        params.put("buid", GlobalApplication.account.values.getBuid());
        params.put(latitudeKey, position.latitude);
        params.put(longitudeKey, position.longitude);
        params.put(rangeKey, range);

        ApiService.createService("https://api.example").getPotentialLocation(params)
                .enqueue(ApiService.getGsonCallback(result, ApiResult.ResultCompanyLocation.class));
        return result;
    }
}
