/*
 * Fetches, edits and deletes business-card records through Retrofit calls, keeps a local copy
 * through NameCardDatabaseHelper, and writes cards into the device address book. Network methods
 * build a form map, enqueue the call and return the caller's MutableLiveData at once, and a
 * callback sets the value later. Local database methods set the value before they return, so they
 * run on the caller's thread, which must be the main thread because LiveData.setValue requires it.
 * Type code 10 selects the profile and list endpoints for both loading and deleting, and every
 * other type goes to the OCR-log endpoints. A remote delete removes the local row too, but only
 * after the server reports success.
 */
package com.melrorio.nameq.repository;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import androidx.lifecycle.MutableLiveData;

import com.melrorio.nameq.common.ApiService;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.common.NameCardDatabaseHelper;
import com.melrorio.nameq.common.PreferenceHelper;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.models.database.GroupCard;
import com.melrorio.nameq.models.database.NameCard;
import com.melrorio.nameq.objects.Account;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.objects.DuplicatedNameCard;
import com.melrorio.nameq.objects.api.NameCardResult;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One shared instance holds the Context it was created with and the database helper, and
 * getInstance hands the same object to every caller.
 */
public class NameCardRepository {
    private static final String TAG = NameCardRepository.class.getSimpleName();
    private static NameCardRepository instance;
    private Context context;
    private NameCardDatabaseHelper database;

    /**
     * Form keys for the share-content request built in addGroupMembers, plus the fixed type value
     * and upload part name that uploadOcrLog uses.
     */
    private final String createrUidKey = "creater_uid";
    private final String createrBuidKey = "creater_buid";
    private final String contentTypeKey = "content_type";
    private final String contentUidKey = "content_uid";
    private final String targetMuidKey = "target_muid";
    private final String targetGroupKey = "target_group";
    private final String subAddKey = "sub_add";
    private final String targetCellnumKey = "target_cellnum";
    private final String ocrLogsType = "ocrlogs";
    private final String upFileNameKey = "upfilename";

    /**
     * Only getInstance reaches this, so the first Context passed is kept and later ones are
     * ignored. That Context is used for preferences and the contacts provider.
     */
    private NameCardRepository(Context context) {
        this.context = context;
        // Database
        this.database = NameCardDatabaseHelper.getInstance2(context);
    }

    /**
     * Double-checked creation: once the instance exists, the unlocked null check skips the lock.
     * If two threads both see null, the second check inside the lock stops them from building two
     * repositories.
     */
    public static NameCardRepository getInstance(Context context) {
        if(instance == null) {
            synchronized (NameCardRepository.class) {
                if(instance == null){
                    instance = new NameCardRepository(context);
                }
            }
        }
        return instance;
    }

    /**
     * http post로 명함 정보 load
     * @param type
     * @param uid
     * @return NameCard
     */
    public MutableLiveData<NameCard> requestNameCard(int type, int uid) {
        // Each call gets a fresh LiveData, so every request has its own observer target. It holds
        // no value until the callback runs.
        final MutableLiveData<NameCard> res = new MutableLiveData<>();

        Call<ResponseBody> call;
        Map<String, Object> map = new HashMap<>();
        map.put("auth_token", "AUTH_TOKEN_PLACEHOLDER");
        map.put("mode", "load");
        // Type 10 sends the id as muid to the profile endpoint. Any other type sends it as uid to
        // the OCR-log endpoint. Both use mode load and return a raw body that the callback parses.
        if (type == 10) {
            map.put("muid", uid);
            call = ApiService.getService().getBizProfile(map);
        } else {
            map.put("uid", uid);
            call = ApiService.getService().getBizOcrlogs(map);
        }
        call.enqueue(createLoadCallback(type, uid, res));
        return res;
    }

    /**
     * Turns the raw body into a NameCard using the same type split as the request. Type 10 parses
     * an Account.Profile; other types parse a NameCardResult.TempNameCard and keep the type on the
     * card. Every failure path sets null: an error status, a body read or JSON error, or a
     * transport failure. Observers therefore cannot tell the causes apart.
     */
    private Callback<ResponseBody> createLoadCallback(int type, int uid, MutableLiveData<NameCard> res){
        return new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Statuses outside 200-299 never reach the body parse.
                if(!response.isSuccessful()){
                    res.setValue(null);
                    return;
                }

                try {
                    NameCard card;

                    if (type == 10) {
                        // string() consumes the body, so each branch reads it once. A null body
                        // throws here, and the catch turns that into a null result.
                        String jsonStr = response.body().string();
                        Account.Profile profile = new Gson().fromJson(jsonStr, Account.Profile.class);
                        card = new NameCard(uid, profile);
                    } else {
                        String jsonStr = response.body().string();
                        NameCardResult.TempNameCard tempCard = new Gson().fromJson(jsonStr, NameCardResult.TempNameCard.class);
                        card = new NameCard(type, uid, tempCard);
                    }
                    res.setValue(card);
                } catch (Exception e) {
                    res.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                res.setValue(null);
            }
        };
    }

    /**
     * namecard 정보 update, 수정
     * @param res
     * @param nameCard
     * @return
     */
    public MutableLiveData<ApiResult> updateNameCard(MutableLiveData<ApiResult> res, NameCard nameCard) {
        // Sends every editable field in one update1 request on the OCR-log endpoint, keyed by the
        // card's uid. The shared default callback puts the reply straight into the caller's
        // LiveData.
        Map<String, Object> map = new HashMap<>();
        map.put("auth_token", "AUTH_TOKEN_PLACEHOLDER");
        map.put("mode", "update1");
        map.put("name", nameCard.name);
        map.put("email", nameCard.email);
        map.put("hp", nameCard.hp);
        map.put("tel", nameCard.tel);
        map.put("fax", nameCard.fax);
        map.put("city", nameCard.city);
        map.put("typeb", nameCard.typeB);
        map.put("company", nameCard.company);
        // cert_num is sent only when StringUtils.hasValue passes. Every other field is put as it
        // is, null or blank included.
        if (StringUtils.hasValue(nameCard.certNum))
            map.put("cert_num", nameCard.certNum);

        map.put("cmp_cd", nameCard.cmpCd);
        map.put("part", nameCard.part);
        map.put("level", nameCard.level);
        map.put("address", nameCard.address);
        map.put("website", nameCard.website);
        map.put("latitude", nameCard.latitude);
        map.put("longitude", nameCard.longitude);
        map.put("uid", nameCard.uid);

        Call<ResponseBody> call = ApiService.getService().getBizOcrlogs(map);
        call.enqueue(ApiService.getDefaultCallback(res));
        return res;
    }

    /**
     * 친밀도 추가
     * @param res
     * @param groupType
     * @param fMuid
     * @param closeness
     * @return
     */
    public MutableLiveData<ApiResult> insertCloseness(MutableLiveData<ApiResult> res, int groupType, int fMuid, String closeness) {
        // The requester is the logged-in account's muid, read from GlobalApplication, so an
        // account must be loaded before this call. fMuid names the other side.
        Map<String, Object> map = new HashMap<>();
        map.put("auth_token", "AUTH_TOKEN_PLACEHOLDER");
        map.put("mode", "insert");
        map.put("muid", GlobalApplication.account.values.getMuid());
        map.put("f_muid", fMuid);
        map.put("group_type", groupType);
        map.put("closeness", closeness);
        ApiService.getService().biz_closeness(map).enqueue(ApiService.getDefaultCallback(res));
        return res;
    }

    /**
     * 등급 추가
     * @param res
     * @param groupType
     * @param fMuid
     * @param mgrade
     * @return
     */
    public MutableLiveData<ApiResult> insertMgrade(MutableLiveData<ApiResult> res, int groupType, int fMuid, String mgrade) {
        // Same shape as insertCloseness but on the estimate endpoint. The reply goes to
        // getMessageCallback with the key mgrade instead of the default callback.
        Map<String, Object> map = new HashMap<>();
        map.put("auth_token", "AUTH_TOKEN_PLACEHOLDER");
        map.put("mode", "insert");
        map.put("muid", GlobalApplication.account.values.getMuid());
        map.put("f_muid", fMuid);
        map.put("group_type", groupType);
        map.put("mgrade", mgrade);
        ApiService.getService().biz_estimate(map).enqueue(ApiService.getMessageCallback(res, "mgrade"));
        return res;
    }

    /**
     * 그룹 회원 추가
     * @param res
     * @param uid
     * @param muids
     * @return
     */
    public MutableLiveData<ApiResult> addGroupMembers(MutableLiveData<ApiResult> res, int uid, String muids) {
        // Builds a share-content request with content type 4 and the card uid as the content. The
        // account supplies both creator ids, and target group, sub add and cell number take the
        // fixed values -1, 0 and -1.
        Map<String, Object> map = new HashMap<>();
        map.put("auth_token", "AUTH_TOKEN_PLACEHOLDER");
        map.put("mode", "insert");
        map.put("muid", GlobalApplication.account.values.getMuid());
        map.put("group_type", 11);
        map.put(createrUidKey, GlobalApplication.account.values.getMuid());
        map.put(createrBuidKey, GlobalApplication.account.values.getBuid());
        map.put(contentTypeKey, "4");
        map.put(contentUidKey, uid);
        map.put(targetMuidKey, muids);
        map.put(targetGroupKey, "-1");
        map.put(subAddKey, "0");
        map.put(targetCellnumKey, "-1");
        map.put("uid", uid);
        map.put("group_type", 11);

        // The muids string is sent under two keys, target_muid and muids.
        map.put("muids", muids);
        ApiService.getService().getShareContent(map).enqueue(ApiService.getDefaultCallback(res));
        return res;
    }

    /**
     * ocr log upload
     * @param res
     * @param nameCard
     * @return
     */
    public MutableLiveData<ApiResult> uploadOcrLog(MutableLiveData<ApiResult> res, NameCard nameCard) {
        // Sends the card fields and its image as one multipart request to upload_scan. Gson parses
        // the reply as ApiResult.ResultImageUpload.
        Map<String, Object> map = new HashMap<>();
        map.put("auth_token", "AUTH_TOKEN_PLACEHOLDER");
        map.put("muid", GlobalApplication.account.values.getMuid());
        map.put("type", ocrLogsType);
        map.put("name", nameCard.name);
        map.put("hp", nameCard.hp);
        map.put("tel", nameCard.tel);
        map.put("fax", nameCard.fax);
        map.put("address", nameCard.address);
        map.put("part", nameCard.part);
        map.put("website", nameCard.website);
        map.put("company", nameCard.company);
        map.put("level", nameCard.level);
        map.put("email", nameCard.email);
        map.put("city", nameCard.city);
        // typeb is always 0 for uploads, whatever the card holds.
        map.put("typeb", 0);
        map.put("latitude", nameCard.latitude);
        map.put("longitude", nameCard.longitude);

        // Without an image path the map gets empty strings for both file keys. With one, it gets a
        // File object for each.
        if (nameCard.image1 == null) {
            map.put("fileData", "");
            map.put(upFileNameKey, "");
        } else {
            // 명함 이미지 upload
            map.put("fileData", new File(nameCard.image1));
            map.put(upFileNameKey, new File(nameCard.image1));
        }

        // With no image, new File("") is used, so getName() below returns an empty name instead of
        // failing on null.
        File file = new File(nameCard.image1 == null ? "" : nameCard.image1);

        // With no image the part body is an empty string. Otherwise OkHttp reads the file from
        // disk when the request is written, so the file must still exist at send time.
        RequestBody requestBody = nameCard.image1 == null ? RequestBody.create(MediaType.parse("multipart/form-data"), "") : RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The same RequestBody feeds both the fileData and upfilename parts, so the image goes out
        // twice under the same file name.
        MultipartBody.Part fileData = MultipartBody.Part.createFormData("fileData", file.getName(), requestBody);
        MultipartBody.Part upFilename = MultipartBody.Part.createFormData(upFileNameKey, file.getName(), requestBody);

        ApiService.getService().upload_scan(map, fileData, upFilename)
                .enqueue(ApiService.getGsonCallback(res, ApiResult.ResultImageUpload.class));

        return res;
    }

    /**
     * ocr log 요청
     * @param res
     * @param uid
     * @param cmpCd
     * @param certNum
     * @return
     */
    public MutableLiveData<ApiResult> requestOcrLog(MutableLiveData<ApiResult> res, int uid, String cmpCd, String certNum) {
        // Asks the company card-book endpoint, in mode ocrlog, for the record matching this uid,
        // company code and certificate number. All three values are sent as given.
        Map<String, Object> map = new HashMap<>();
        map.put("auth_token", "AUTH_TOKEN_PLACEHOLDER");
        map.put("uid", uid);
        map.put("cmp_cd", cmpCd);
        map.put("cert_num", certNum);
        map.put("mode", "ocrlog");
        ApiService.getService().cardbookCompanies(map).enqueue(ApiService.getDefaultCallback(res));
        return res;
    }

    /**
     * contact edit 화면용 intent 생성
     *
     * @param name
     * @param hp
     * @param tel
     * @param fax
     * @param email
     * @param company
     * @param part
     * @param level
     * @param lastId
     * @param context
     */
    public Intent openContactEditor(String name, String hp, String tel, String fax, String email, String company, String part, String level, String lastId, Context context) {
        // If no contact has the given id, lookupUri stays null. The returned ACTION_EDIT intent
        // then carries no data URI, only the item type.
        Uri lookupUri = null;
        // Selects one device contact where _ID equals lastId and reads its lookup key and id.
        // getLookupUri needs that pair to build a contact URI.
        final Cursor selectIdCursor = context.getContentResolver()
                .query(ContactsContract.Contacts.CONTENT_URI,
                        new String[]{ContactsContract.Contacts.LOOKUP_KEY, ContactsContract.Contacts._ID},
                        ContactsContract.Contacts._ID + "= ?",
                        new String[]{lastId},
                        null);

        // Only the first row is read; _ID is unique, so at most one row matches.
        if (selectIdCursor.moveToNext()) {
            final String key = selectIdCursor.getString(0);  // LOOKUP_KEY
            final long contactId = Long.valueOf(selectIdCursor.getLong(1));  // _ID
            lookupUri = ContactsContract.Contacts.getLookupUri(contactId, key);
        }
        // This only builds the intent; the caller has to start it.
        Intent intent = new Intent(Intent.ACTION_EDIT);
        intent.setDataAndType(lookupUri, ContactsContract.Contacts.CONTENT_ITEM_TYPE);
        intent.putExtra("name", name);

        return intent;
    }

    /**
     * 로컬 db에 명함 저장
     * @param res
     * @param nameCard
     * @return
     */
    public MutableLiveData<ApiResult> saveNameCardLocally(MutableLiveData<ApiResult> res, NameCard nameCard) {
        // An insert result above zero counts as success, and zero or a negative value reports
        // false. The message is empty either way.
        long ret;
        boolean ok;
        ret = database.insertNameCard2(nameCard);
        ok = ret > 0;
        res.setValue(ApiResult.getInstance(ok, ""));
        return res;
    }

    /**
     * 로컬 db에 저장된 디바이스 명함 delete
     * @param res
     * @param newCards
     * @return
     */
    public MutableLiveData<Long> deleteNameCards(MutableLiveData<Long> res, ArrayList<NameCard> newCards) {
        // Deletes each card in turn and adds up the helper's results. For example, three cards
        // deleting 1, 0 and 1 rows give 2, and an empty list gives 0. Exceptions are not caught,
        // so one thrown part way leaves the earlier deletes done and the LiveData unset.
        long nTotalRet = 0,nRemoveRet = 0;
        for(NameCard removeCard: newCards){
            nRemoveRet = database.deleteNameCard2(removeCard);
            AppLogger.logDebug(TAG, "delete namecard (rst : %d, name : %s)",nRemoveRet,removeCard.name);
            nTotalRet += nRemoveRet;
        }
        res.setValue(nTotalRet);
        return res;
    }

    /**
     * 로컬 db에 저장된 명함 delete
     * @param res
     * @param nameCard
     * @return
     */
    public MutableLiveData<Integer> deleteNameCardLocally(MutableLiveData<Integer> res, NameCard nameCard) {
        // Publishes the helper's return value without interpreting it.
        int ret = database.deleteNameCard2(nameCard);
        res.setValue(ret);
        return res;
    }

    /**
     * 친밀도 정보 load
     * @param res
     * @param groupType
     * @param muid
     * @return
     */
    public MutableLiveData<ApiResult> loadGroupMembers(MutableLiveData<ApiResult> res, int groupType, int muid) {
        // Loads with mode load on the closeness endpoint, pairing the account's muid with the
        // given member for one group type. getJsonCallback handles the reply.
        Map<String, Object> map = new HashMap<>();
        map.put("auth_token", "AUTH_TOKEN_PLACEHOLDER");
        map.put("mode", "load");
        map.put("muid", GlobalApplication.account.values.getMuid());
        map.put("f_muid", muid);
        map.put("group_type", groupType);
        ApiService.getService().biz_closeness(map).enqueue(ApiService.getJsonCallback(res));
        return res;
    }

    /**
     * 등급 정보 load
     */
    public MutableLiveData<ApiResult> loadGroupMemberList(MutableLiveData<ApiResult> res, int groupType, int muid) {
        // Same request as loadGroupMembers, sent to the estimate endpoint instead.
        Map<String, Object> map = new HashMap<>();
        map.put("auth_token", "AUTH_TOKEN_PLACEHOLDER");
        map.put("mode", "load");
        map.put("muid", GlobalApplication.account.values.getMuid());
        map.put("f_muid", muid);
        map.put("group_type", groupType);
        ApiService.getService().biz_estimate(map).enqueue(ApiService.getJsonCallback(res));
        return res;
    }

    /**
     * 로컬 db에서 namecard 목록 load
     * @param res
     * @param groupType
     * @param orderby
     * @return
     */
    public MutableLiveData<List<NameCard>> loadNameCardsByGroupType(MutableLiveData<List<NameCard>> res, int groupType, String orderby) {
        // A query failure is logged and the LiveData is left untouched, so observers keep whatever
        // value it held before.
        try {
            List<NameCard> list = database.selectCardsByTypeOrdered(groupType, orderby);
            res.setValue(list);
        } catch (Exception e) {
            AppLogger.logException(e);
        }
        return res;
    }

    /**
     * 로컬 db에서 namecard 목록 load
     * @param res
     * @param orderby
     * @return
     */
    public MutableLiveData<List<NameCard>> loadNameCardsByName(MutableLiveData<List<NameCard>> res, String orderby) {
        // Same error handling as loadNameCardsByGroupType; only the query differs.
        try {
            List<NameCard> list = database.selectCards2(orderby);
            res.setValue(list);
        } catch (Exception e) {
            AppLogger.logException(e);
        }
        return res;
    }

    /**
     * 기기에 저장된 주소록으로 추가
     * @param name
     * @param hp
     * @param tel
     * @param fax
     * @param email
     * @param company
     * @param part
     * @param level 주소록에 주소로 저장됨
     * @return
     */
    public boolean addToContacts(String name, String hp, String tel, String fax, String email, String company, String part, String level) {
        // The auto_save preference, true when never set, controls the whole method. When it is
        // off, nothing is written and the method still returns true.
        boolean auto_save = PreferenceHelper.getBooleanOrDefault(this.context, "auto_save", true);
        if (auto_save) {
            ArrayList<ContentProviderOperation> operations = new ArrayList<>();
            // Index 0 is the raw-contact insert's position in the batch. Every data row refers
            // back to it, so the provider fills in the new raw contact id when the batch runs.
            int rawContactInsertIndex = operations.size();
            
            // Null account type and name create a contact that is not tied to any sync account.
            operations.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                    .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                    .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                    .build());
            // The trimmed full name goes into DATA2, which is the given-name column of
            // StructuredName.
            if (StringUtils.hasValue(name)) {
                operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactInsertIndex)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.Contacts.Data.DATA2, name.trim())
                        .build());
            }
            // Each phone value becomes its own Phone row, told apart only by TYPE: hp is mobile,
            // tel is work and fax is work fax.
            if (StringUtils.hasValue(hp)) {
                operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactInsertIndex)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, hp)
                        .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                        .build());
            }
            if (StringUtils.hasValue(tel)) {
                operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactInsertIndex)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, tel)
                        .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK)
                        .build());
            }
            if (StringUtils.hasValue(fax)) {
                operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactInsertIndex)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, fax)
                        .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK)
                        .build());
            }
            if (StringUtils.hasValue(email)) {
                operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactInsertIndex)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Email.ADDRESS, email)
                        .withValue(ContactsContract.CommonDataKinds.Email.TYPE, ContactsContract.CommonDataKinds.Email.TYPE_WORK)
                        .build());
            }
            // Company and part share one Organization row. Company alone sets COMPANY, both set
            // COMPANY plus part as TITLE, and part alone sets TITLE. When both are empty, no row
            // is added.
            if (StringUtils.hasValue(company) && StringUtils.isEmpty(part)) {
                operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactInsertIndex)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Organization.COMPANY, company)
                        .withValue(ContactsContract.CommonDataKinds.Organization.TYPE, ContactsContract.CommonDataKinds.Organization.TYPE_WORK)
                        .build());
            } else if (StringUtils.hasValue(company) && StringUtils.hasValue(part)) {
                operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactInsertIndex)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Organization.COMPANY, company)
                        .withValue(ContactsContract.CommonDataKinds.Organization.TYPE, ContactsContract.CommonDataKinds.Organization.TYPE_WORK)
                        .withValue(ContactsContract.CommonDataKinds.Organization.TITLE, part)
                        .build());
            } else if (StringUtils.isEmpty(company) && StringUtils.hasValue(part)) {
                operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactInsertIndex)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Organization.TITLE, part)
                        .withValue(ContactsContract.CommonDataKinds.Organization.TYPE, ContactsContract.CommonDataKinds.Organization.TYPE_WORK)
                        .build());
            }
            if (StringUtils.hasValue(level)) {
                operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactInsertIndex)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS, level)
                        .build());
            }
            // applyBatch runs all the collected operations in one call. Any exception, such as a
            // SecurityException when contacts permission is missing, is logged and the method
            // returns false.
            try {
                context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operations);
                return true;
            } catch (Exception e) {
                AppLogger.logException(e);
                return false;
            }
        }
        return true;
    }

    /**
     * Selects cards by a two-level group key, an int depth1 and a String depth2. Errors are logged
     * and leave the LiveData unchanged.
     */
    public MutableLiveData<List<NameCard>> loadNameCardsByGroup(MutableLiveData<List<NameCard>> res, int depth1, String depth2) {
        try {
            List<NameCard> list = database.selectCardsByGroup(depth1, depth2);
            res.setValue(list);
        } catch (Exception e) {
            AppLogger.logException(e);
        }
        return res;
    }

    /**
     * 중요인물 목록 load.
     * @param res
     * @return
     */
    public MutableLiveData<ApiResult> loadImportantList(MutableLiveData<ApiResult> res) {
        // Only the account's muid is sent; Gson maps the reply to ResultImportantList.
        Map<String, Object> map = new HashMap<>();
        map.put("auth_token", "AUTH_TOKEN_PLACEHOLDER");
        map.put("muid", GlobalApplication.account.values.getMuid());
        ApiService.getService().mgrade_list(map)
                .enqueue(ApiService.getGsonCallback(res, ApiResult.ResultImportantList.class));
        return res;
    }

    /**
     * Runs the company search in the local database with the value as given. Errors are logged and
     * the LiveData keeps its old value.
     */
    public MutableLiveData<List<NameCard>> searchNameCardsByCompany(MutableLiveData<List<NameCard>> res, String value) {
        try {
            res.setValue(database.searchByCompany(value));
        } catch (Exception e) {
            AppLogger.logException(e);
        }
        return res;
    }

    /**
     * Sends only the account's muid; Gson maps the reply to ResultClosenessList.
     */
    public MutableLiveData<ApiResult> loadClosenessList(MutableLiveData<ApiResult> res) {
        Map<String, Object> map = new HashMap<>();
        map.put("auth_token", "AUTH_TOKEN_PLACEHOLDER");
        map.put("muid", GlobalApplication.account.values.getMuid());
        ApiService.getService().getClosenessList(map)
                .enqueue(ApiService.getGsonCallback(res, ApiResult.ResultClosenessList.class));
        return res;
    }

    /**
     * Reads the duplicate groups from the local database, with the same log-and-keep error
     * handling.
     */
    public MutableLiveData<List<DuplicatedNameCard>> getDuplicatedList(MutableLiveData<List<DuplicatedNameCard>> res) {
        try {
            List<DuplicatedNameCard> list = database.selectDuplicatedCards();
            res.setValue(list);
        } catch (Exception e) {
            AppLogger.logException(e);
        }
        return res;
    }

    /**
     * Runs the name search in the local database with the value as given, with the same
     * log-and-keep error handling.
     */
    public MutableLiveData<List<NameCard>> searchNameCards(MutableLiveData<List<NameCard>> res, String value) {
        try {
            res.setValue(database.selectCardsByName(value));
        } catch (Exception e) {
            AppLogger.logException(e);
        }
        return res;
    }

    /**
     * Publishes the helper's insert result unchanged.
     */
    public MutableLiveData<Long> saveGroupCard(MutableLiveData<Long> res, GroupCard groupCard) {
        long ret = database.insertGroupCard(groupCard);
        res.setValue(ret);
        return res;
    }


    /**
     * Writes the card back without reporting any result to the caller.
     */
    public void updateNameCardLocally(NameCard nameCard) {
        database.updateNameCard(nameCard);
    }

    /**
     * 명함이 group 회원인지 아닌지 local에서 확인.
     * @param res
     * @param uid
     * @param type
     * @return
     */
    public MutableLiveData<ApiResult> isGroupMember(MutableLiveData<ApiResult> res, int uid, int type) {
        // A true ApiResult means a local row with this type and uid exists. No network call is
        // made.
        boolean ret = database.existsByTypeAndUid(type, uid);
        res.setValue(ApiResult.getInstance(ret, ""));
        return res;
    }

    /**
     * 친밀도 갱신
     * @param res
     * @param uid
     * @param closeness
     * @return
     */
    public MutableLiveData<ApiResult> updateCloseness(MutableLiveData<ApiResult> res, String uid, String closeness) {
        // Updates by record uid, passed as a String, together with the account's muid.
        Map<String, Object> map = new HashMap<>();
        map.put("auth_token", "AUTH_TOKEN_PLACEHOLDER");
        map.put("mode", "update");
        map.put("uid", uid);
        map.put("muid", GlobalApplication.account.values.getMuid());
        map.put("closeness", closeness);

        ApiService.getService().biz_closeness(map).enqueue(ApiService.getDefaultCallback(res));

        return res;
    }

    /**
     * 등급 갱신
     * @param res
     * @param muid
     * @param mgrade
     * @return
     */
    public MutableLiveData<ApiResult> updateMgrade(MutableLiveData<ApiResult> res, String muid, String mgrade) {
        // Unlike updateCloseness, no account muid is added, and the muid argument goes out under
        // the uid key.
        Map<String, Object> map = new HashMap<>();
        map.put("auth_token", "AUTH_TOKEN_PLACEHOLDER");
        map.put("mode", "update");
        map.put("uid", muid);
        map.put("mgrade", mgrade);
        ApiService.getService().biz_estimate(map).enqueue(ApiService.getMessageCallback(res, "mgrade"));
        return res;
    }

    /**
     * 명함 isUnread 처리
     * @param nameCardUid 디바이스 명함 uid
     * @param count
     */
    public void updateNameCardOrder(int nameCardUid, int count) {
        // The count is passed to markAsUnread unchanged.
        database.markAsUnread(nameCardUid, count);
    }

    /**
     * 명함 삭제
     * @param res
     * @param nameCard
     * @return
     */
    public MutableLiveData<ApiResult> deleteNameCard(MutableLiveData<ApiResult> res, NameCard nameCard) {
        // Type 10 cards are deleted through the list endpoint by fmuid, and other cards through
        // the OCR-log endpoint by idx. Both requests use mode delete and the account's muid.
        Call<ResponseBody> call;
        Map<String, Object> map = new HashMap<>();
        map.put("auth_token", "AUTH_TOKEN_PLACEHOLDER");
        map.put("muid", GlobalApplication.account.values.getMuid());
        map.put("mode", "delete");
        if (nameCard.type == 10) {
            map.put("fmuid", nameCard.uid);
            call = ApiService.getService().getNameqList(map);
        } else {
            map.put("idx", nameCard.uid);
            call = ApiService.getService().ocrlogs(map);
        }

        call.enqueue(createDeleteCallback(res, nameCard));

        return res;
    }

    /**
     * Reads result and msg from the JSON reply. The local copy is deleted only when result is
     * true, so a refused delete keeps the card on the device. The server's result and message are
     * published in both cases.
     */
    private Callback<ResponseBody> createDeleteCallback(MutableLiveData<ApiResult> res, final NameCard nameCard) {
        return new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String jsonStr = response.body().string();
                        JSONObject json = new JSONObject(jsonStr);
                        boolean ok = json.getBoolean("result");

                        if (ok) {
                            int rowsDeleted = database.deleteNameCard2(nameCard);
                            AppLogger.logDebug(TAG, "delete %s rst : %d", nameCard.uid, rowsDeleted);
                        }
                        res.setValue(ApiResult.getInstance(json.getBoolean("result"), json.getString("msg")));
                    } else {
                        // A status outside 200-299 publishes a fixed network-state message and
                        // leaves the local row in place.
                        res.setValue(ApiResult.getInstance(false, "네트워크 연결상태가 좋지 않습니다.\n잠시 후 다시 시도하여주세요."));
                    }
                } catch (Exception e) {
                    // Body read or JSON errors, including a missing result key, are logged and
                    // reported with a fixed conversion-failure message.
                    AppLogger.logException(e);
                    res.setValue(ApiResult.getInstance(false, "데이터 변환에 실패하였습니다."));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure publishes a fixed connection message and leaves the local
                // card untouched.
                res.setValue(ApiResult.getInstance(false, "연결에 실패하였습니다."));
            }
        };
    }
}
