/*
 * Forwards location lookups to LocationRepository. geocode returns the repository's address list
 * directly. The two LatLng methods each create a new LiveData and pass it, with the point and
 * defaultZoom, to the personal and company location requests.
 */
package com.melrorio.nameq.viewmodel;

import android.location.Address;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.repository.LocationRepository;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class LocationViewModel extends ViewModel {
    /**
     * Fixed at 1 and sent with every location request.
     */
    private final int defaultZoom = 1;
    private LocationRepository geoRepository;

    public LocationViewModel(LocationRepository geoRepository) {
        this.geoRepository = geoRepository;
    }

    public List<Address> geocode(String address) {
        // The list is returned straight to the caller, so the lookup has finished by the time this
        // returns.
        return geoRepository.lookupAddress(address);
    }

    public MutableLiveData<ApiResult> searchAddresses(LatLng loc) {
        final MutableLiveData<ApiResult> command = new MutableLiveData<>();
        return geoRepository.requestPersonalLocations(command, loc, defaultZoom);
    }

    public MutableLiveData<ApiResult> reverseGeocode(LatLng loc) {
        final MutableLiveData<ApiResult> command = new MutableLiveData<>();
        return geoRepository.requestCompanyLocations(command, loc, defaultZoom);
    }

    public static class Factory implements ViewModelProvider.Factory {
        LocationRepository geoRepository;
        public Factory(LocationRepository geoRepository) {
            this.geoRepository = geoRepository;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Always builds a LocationViewModel from the stored repository, whatever modelClass
            // is.
            return (T) new LocationViewModel(geoRepository);
        }
    }
}
