/*
 * Thin facade over NameCardRepository for name-card screens. Almost every method creates a new
 * MutableLiveData, hands it with the card fields to one repository call and returns that call's
 * result, so each call yields a separate stream for the caller to observe. geocodeAddress is the
 * exception: it queries the Android Geocoder directly on the calling thread and returns an Address
 * or null. Instances come from Factory, which supplies the context and the repository.
 */
package com.melrorio.nameq.viewmodel;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.models.database.NameCard;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.repository.NameCardRepository;

import java.util.List;
import java.util.Locale;

public class NameCardViewModel extends ViewModel {
    private static final String TAG = "f";
    private Context context;
    private Geocoder geocoder;

    private NameCardRepository nameCardRepository;

    private MutableLiveData<NameCard> cardLiveData = new MutableLiveData<>();

    public NameCardViewModel(Context context, NameCardRepository nameCardRepository) {
        this.context = context;
        this.nameCardRepository = nameCardRepository;
        // Built once per view model with the Korean locale, which sets the language of the
        // returned addresses.
        this.geocoder = new Geocoder(context, Locale.KOREA);
    }

    public MutableLiveData<ApiResult> loadCard(NameCard card) {
        final MutableLiveData<ApiResult> nameCard = new MutableLiveData<>();
        return nameCardRepository.saveNameCardLocally(nameCard, card);
    }

    public MutableLiveData<Integer> countCards(NameCard card) {
        final MutableLiveData<Integer> nameCard = new MutableLiveData<>();
        return nameCardRepository.deleteNameCardLocally(nameCard, card);
    }

    public MutableLiveData<ApiResult> updateCardType(NameCard card) {
        final MutableLiveData<ApiResult> nameCard = new MutableLiveData<>();
        // Only the card's type and uid go to the repository, not the whole card.
        return nameCardRepository.loadGroupMembers(nameCard, card.type, card.uid);
    }

    public MutableLiveData<ApiResult> syncCard(NameCard card) {
        final MutableLiveData<ApiResult> nameCard = new MutableLiveData<>();
        return nameCardRepository.loadGroupMemberList(nameCard, card.type, card.uid);
    }

    /**
     * Asks for at most one match. An empty result makes get(0) in the log call throw. That
     * exception, like a geocoder IOException, is caught, logged and turned into null, so callers
     * must check for null.
     */
    public Address geocodeAddress(String address) {
        try {
            List<Address> addressList = geocoder.getFromLocationName(address, 1);
            AppLogger.logDebug(TAG, "getLocation (lat : %f, lon : %f)", addressList.get(0).getLatitude(), addressList.get(0).getLongitude());
            return addressList.get(0);
        } catch (Exception e) {
            AppLogger.logException(e);
            return null;
        }
    }

    public MutableLiveData<ApiResult> searchCards(String word, String groupCode) {
        final MutableLiveData<ApiResult> commandCard = new MutableLiveData<>();
        return nameCardRepository.updateCloseness(commandCard, word, groupCode);
    }

    public MutableLiveData<ApiResult> updateProfile(String uid, String mgrade) {
        MutableLiveData<ApiResult> command = new MutableLiveData<>();
        return nameCardRepository.updateMgrade(command, uid, mgrade);
    }

    public void setCardOrder(int fromIndex, int toIndex) {
        // Runs the reorder through the repository and returns nothing, so callers get no
        // completion signal here.
        nameCardRepository.updateNameCardOrder(fromIndex, toIndex);
    }

    public MutableLiveData<ApiResult> deleteCard(NameCard card) {
        final MutableLiveData<ApiResult> nameCard = new MutableLiveData<>();
        return nameCardRepository.deleteNameCard(nameCard, card);
    }

    public void notifyCardChanged(int groupId, int cardIndex, String value) {
    }

    public MutableLiveData<NameCard> observeCard(int groupId, int cardIndex) {
        // Returns the repository's own LiveData rather than a new one, so observers see whatever
        // that repository posts for this group and index.
        return nameCardRepository.requestNameCard(groupId, cardIndex);
    }

    public MutableLiveData<ApiResult> updateCard(NameCard card) {
        final MutableLiveData<ApiResult> nameCard = new MutableLiveData<>();
        return nameCardRepository.updateNameCard(nameCard, card);
    }

    public MutableLiveData<ApiResult> sendCard(NameCard card, String message) {
        final MutableLiveData<ApiResult> nameCard = new MutableLiveData<>();
        // sendCard and sendCardWithMessage both pass type, uid and message, and differ only in the
        // repository call they use.
        return nameCardRepository.insertCloseness(nameCard, card.type, card.uid, message);
    }

    public MutableLiveData<ApiResult> sendCardWithMessage(NameCard card, String message) {
        final MutableLiveData<ApiResult> nameCard = new MutableLiveData<>();
        return nameCardRepository.insertMgrade(nameCard, card.type, card.uid, message);
    }

    public static class Factory implements ViewModelProvider.Factory {
        Context context;
        NameCardRepository nameCardRepository;

        public Factory(Context context, NameCardRepository nameCardRepository) {
            this.context = context;
            this.nameCardRepository = nameCardRepository;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Always builds a NameCardViewModel from the stored context and repository, whatever
            // modelClass is.
            return (T) new NameCardViewModel(context, nameCardRepository);
        }
    }
}
