/*
 * Connects screens to the device contacts provider and to NameCardRepository. loadContacts and
 * findContactIndex work locally on phone rows. The card methods create a fresh MutableLiveData,
 * pass it to the repository and return the repository's result for the caller to observe.
 * Instances come from Factory, which supplies both repositories.
 */
package com.melrorio.nameq.viewmodel;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.melrorio.nameq.models.Contact;
import com.melrorio.nameq.models.database.NameCard;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.repository.CardMemoRepository;
import com.melrorio.nameq.repository.NameCardRepository;

import java.util.ArrayList;

public class ContactViewModel extends ViewModel {
    NameCardRepository nameCardRepository;
    CardMemoRepository shareRepository;

    public ContactViewModel(NameCardRepository nameCardRepository, CardMemoRepository shareRepository) {
        this.nameCardRepository = nameCardRepository;
        this.shareRepository = shareRepository;
    }

    /**
     * Reads every phone-number row, so a contact with two numbers yields two entries with the same
     * id. A null cursor gives an empty list rather than an exception.
     */
    public ArrayList<Contact> loadContacts(Context context) {
        final ContentResolver resolver = context.getContentResolver();
        final Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        final String[] phoneFields = new String[]{
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
        };

        Cursor phoneCursor = resolver.query(phoneUri, phoneFields, null, null, null);
        final ArrayList<Contact> params = new ArrayList<>();
        if (phoneCursor != null) {
            while (phoneCursor.moveToNext())
            {
                final int uidIndex = phoneCursor.getColumnIndex(phoneFields[0]);
                final int nameIndex = phoneCursor.getColumnIndex(phoneFields[1]);
                final int telIndex = phoneCursor.getColumnIndex(phoneFields[2]);

                String uid = phoneCursor.getString(uidIndex);
                String name = phoneCursor.getString(nameIndex);
                String tel = phoneCursor.getString(telIndex);
                params.add(new Contact(uid, name, tel));
            }
            phoneCursor.close();
        }
        return params;
    }

    /**
     * Stored numbers have their hyphens removed before an exact comparison, but tel is used as
     * given. For example, 010-1234-5678 on file matches 01012345678 but not 010-1234-5678. Returns
     * the first matching index, or -1 for a null list or no match.
     */
    public int findContactIndex(ArrayList<Contact> params, String tel) {
        if (params != null) {
            for (int i = 0; i < params.size(); i++) {
                if (params.get(i).getTel().replace("-", "").equals(tel)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public boolean registerUser(String api_key
            , String email, String pass, String name
            , String q1, String q2, String q3, String q4) {
        // Forwards all fields unchanged to the repository's addToContacts and returns its boolean
        // synchronously.
        return nameCardRepository.addToContacts(api_key
                , email, pass, name
                , q1, q2, q3, q4);
    }


    public MutableLiveData<ApiResult> deleteCards(int type, ArrayList<NameCard> cards) {
        final MutableLiveData<ApiResult> command = new MutableLiveData<>();
        StringBuilder builder = new StringBuilder();
        // Joins the card uids with commas: uids 3, 7 and 9 give 3,7,9, and an empty list gives an
        // empty string.
        for (int i = 0; i < cards.size(); i++) {
            NameCard card = cards.get(i);
            if (builder.length() == 0) {
                builder.append(card.uid);
            } else {
                builder.append(String.format(",%s", card.uid));
            }
        }

        final String codes = builder.toString();
        // The joined string and the type go to the repository's addGroupMembers together with the
        // fresh LiveData.
        return nameCardRepository.addGroupMembers(command, type, codes);
    }

    public MutableLiveData<ApiResult> saveCard(NameCard card) {
        final MutableLiveData<ApiResult> nameCard = new MutableLiveData<>();
        // saveCard and getCardDetail follow the same pattern, handing a new LiveData to
        // uploadOcrLog and requestOcrLog respectively.
        return nameCardRepository.uploadOcrLog(nameCard, card);
    }

    public MutableLiveData<ApiResult> getCardDetail(int type, String shareCode, String reuid) {
        final MutableLiveData<ApiResult> nameCard = new MutableLiveData<>();
        return nameCardRepository.requestOcrLog(nameCard, type, shareCode, reuid);
    }

    public static class Factory implements ViewModelProvider.Factory {
        NameCardRepository nameCardRepository;
        CardMemoRepository shareRepository;

        public Factory(NameCardRepository nameCardRepository, CardMemoRepository shareRepository) {
            this.nameCardRepository = nameCardRepository;
            this.shareRepository = shareRepository;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Ignores modelClass and always builds a ContactViewModel, so the unchecked cast holds
            // only when that class is requested.
            return (T) new ContactViewModel(nameCardRepository, shareRepository);
        }
    }

    public Intent createShareIntent(String name, String grp, String tel, String mailTos
                                    , String mailBody, String addressTos, String addressBody
                                    , String companyText, String titleText
                                    , Context context) {
        // Returns the Intent that the repository's openContactEditor builds from these fields;
        // nothing is started here.
        return nameCardRepository.openContactEditor(name, grp, tel, mailTos
                , mailBody, addressTos, addressBody, companyText, titleText
                , context);
    }
}
