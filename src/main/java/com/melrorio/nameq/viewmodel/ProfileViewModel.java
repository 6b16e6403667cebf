/*
 * Forwards exchange-room requests to ExchangeRoomApi, passing along LiveData supplied by the
 * caller and returning what the API returns. It also owns an ExchangeRoomAdapter that lives as
 * long as the view model.
 */
package com.melrorio.nameq.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.melrorio.nameq.adapter.ExchangeRoomAdapter;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.repository.ExchangeRoomApi;

public class ProfileViewModel extends ViewModel {
    ExchangeRoomAdapter sessionStore;
    ExchangeRoomApi userRepository;

    public ProfileViewModel(ExchangeRoomApi exchangeRoomApi) {
        userRepository = exchangeRoomApi;
        // Created fresh for each view model, and getSessionStore hands out this same instance
        // every time.
        sessionStore = new ExchangeRoomAdapter();
    }

    public MutableLiveData<ApiResult> closeRoom(MutableLiveData<ApiResult> command, String token) {
        return userRepository.deleteRoom(command, token);
    }

    public MutableLiveData<ApiResult> leaveRoom(MutableLiveData<ApiResult> command, String meetCode) {
        return userRepository.cancelRoom(command, meetCode);
    }

    public ExchangeRoomAdapter getSessionStore() {
        return sessionStore;
    }

    public static class Factory implements ViewModelProvider.Factory {
        ExchangeRoomApi userRepository;

        public Factory(ExchangeRoomApi userRepository) {
            this.userRepository = userRepository;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Always builds a ProfileViewModel from the stored API, whatever modelClass is.
            return (T) new ProfileViewModel(userRepository);
        }
    }

    public MutableLiveData<ApiResult> loadRooms(MutableLiveData<ApiResult> command) {
        // Passes the caller's LiveData to getRoomList and returns its result.
        return userRepository.getRoomList(command);
    }
}
