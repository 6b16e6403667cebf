/*
 * Passes a caller-supplied LiveData through requestApi to the ExchangeRoomApi singleton's
 * deleteAllRooms and returns what that call returns; clear does nothing.
 */
package com.melrorio.nameq.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.repository.ExchangeRoomApi;

public class ApiViewModel extends ViewModel {
    private ExchangeRoomApi userRepository = ExchangeRoomApi.getInstance();

    public MutableLiveData<ApiResult> requestApi(MutableLiveData<ApiResult> nameCard) {
        return userRepository.deleteAllRooms(nameCard);
    }

    public void clear() {

    }
}
