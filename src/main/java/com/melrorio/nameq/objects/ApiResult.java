/*
 * Models the JSON answers of the app's server API for Gson, plus a few results built locally.
 * ApiResult holds the fields most answers share: result, msg, value and id. Nearly every nested
 * Result class extends it, so Gson fills those inherited fields from the same top-level keys as
 * the class's own payload, which is usually a list under "data". The static getInstance factories
 * build an ApiResult or subtype by hand, pairing a result flag with a message such as one of the
 * MESSAGE_ constants. Nested types that do not extend ApiResult, such as ResultCompanyInfo and
 * ResultCategoryList, declare their own result field.
 */
package com.melrorio.nameq.objects;

import com.melrorio.nameq.models.database.Group;
import com.melrorio.nameq.models.database.GroupCard;
import com.melrorio.nameq.objects.api.Alarm;
import com.melrorio.nameq.objects.api.AssociationContents;
import com.melrorio.nameq.objects.api.AssociationNotice;
import com.melrorio.nameq.objects.api.AssociationSummary1;
import com.melrorio.nameq.objects.api.Closeness;
import com.melrorio.nameq.objects.api.Company;
import com.melrorio.nameq.objects.api.CompanyLocation;
import com.melrorio.nameq.objects.api.Customer;
import com.melrorio.nameq.objects.api.ExchangeRoom;
import com.melrorio.nameq.objects.api.ExchangedNameCard;
import com.melrorio.nameq.objects.api.Gift;
import com.melrorio.nameq.objects.api.Important;
import com.melrorio.nameq.objects.api.Memo;
import com.melrorio.nameq.objects.api.NameCardResult;
import com.melrorio.nameq.objects.api.Notice;
import com.melrorio.nameq.objects.api.PersonalLocation;
import com.melrorio.nameq.objects.api.Report;
import com.melrorio.nameq.objects.api.SharedCardAlarm;
import com.melrorio.nameq.objects.api.SharedGroup;
import com.melrorio.nameq.objects.api.SharedNameCard;
import com.melrorio.nameq.objects.api.SharedPerson;
import com.melrorio.nameq.objects.api.Wise;
import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ApiResult {

    private static final String TAG = "ApiResult";

    /**
     * User-facing Korean texts for a poor network, a failed connection, a failed data conversion
     * and an answer with no data; the first holds a line break, so it shows on two lines.
     */
    public final static String MESSAGE_BAD_NETWORK = "네트워크 연결상태가 좋지 않습니다.\n잠시 후 다시 시도하여주세요.";
    public final static String MESSAGE_FAILED_CONNECT = "연결에 실패하였습니다.";
    public final static String MESSAGE_UNDEFINED_DATA = "데이터 변환에 실패하였습니다.";
    public final static String MESSAGE_WITHOUT_DATA = "해당하는 정보에 데이터가 없습니다.";

    /**
     * Shared by every subclass: result is the success flag and msg the server's or a local
     * message. value and id are set only by the factories that take them; otherwise they stay null
     * unless the JSON has those keys.
     */
    public boolean result;
    public String msg;
    public String value;
    public String id;

    /**
     * Builds a result without a server answer; value and id stay null.
     */
    public static ApiResult getInstance(boolean result, String msg) {

        ApiResult rq = new ApiResult();
        rq.result = result;
        rq.msg = msg;
        return rq;

    }

    /**
     * Non-static inner class, so building one with new needs an enclosing ApiResult instance,
     * unlike the static nested classes further down; error has package access.
     */
    public class ResultIndividualExchange extends ApiResult {
        public ResultIndividualExchange() {

        }
        public ArrayList<ExchangedNameCard> data;
        int error;
    }

    /**
     * The JSON key "data" fills list, while result and msg come from the inherited fields.
     */
    public class SharedList extends ApiResult {

        @SerializedName("data")
        public List<SharedPerson> list;

    }

    /**
     * Same as the two-argument factory, but it also carries value and leaves id null.
     */
    public static ApiResult getInstance(boolean result, String msg, String value) {

        ApiResult rq = new ApiResult();
        rq.result = result;
        rq.msg = msg;
        rq.value = value;
        return rq;

    }

    public class ResultGroupExchange extends ApiResult {
        public ResultGroupExchange() {

        }
        public ArrayList<ExchangeRoom> data;
        int error;
    }

    public class ResultAssociationNotice extends ApiResult {
        public ArrayList<AssociationNotice> data;
        public int error;
    }

    /**
     * total_count is matched by the field name, so the JSON key must be spelled exactly the same.
     */
    public class ResultAlarm extends ApiResult {
        public ArrayList<Alarm> data;
        public int total_count;
    }

    public class ResultCouponList extends ApiResult {
        public ArrayList<Gift> data;
        public int error;
    }

    /**
     * The fields are package-private and are read through the getters; Gson fills them by
     * reflection from the keys filename, path and uid.
     */
    public class ResultImageUpload extends ApiResult {
        String filename;
        String path;
        String uid;

        public String getFileName() {
            return filename;
        }

        public String getPath() {
            return path;
        }

        public String getUid() {
            return uid;
        }
    }

    /**
     * list comes from "data" and total from "totalcount", all lower case, unlike the totalCount
     * field name that the list classes below are matched by.
     */
    public class SharedCareRequestList extends ApiResult {
            @SerializedName("data")
        public List<SharedCardAlarm> list;

            @SerializedName("totalcount")
        public int total;
    }

    /**
     * Does not extend ApiResult, because this answer has its own shape: the profile sits under
     * "response", and a resultcode string takes the place of a boolean result.
     */
    public class ResultNaverProfile {

        public Profile response;
        public String message;
        public String resultcode;

        public class Profile {
            public String email;
            public String name;
            public String id;
        }
    }
    public class ResultClosenessList extends ApiResult {
        public List<Closeness> data;
        public int totalCount;
    }

    public class ResultImportantList extends ApiResult {
        public List<Important> data;
        public int totalCount;
    }
    public class ResultCompanyLocation extends ApiResult {
        public List<CompanyLocation> data;
        public int totalCount;
    }
    public class ResultPersonalLocation extends ApiResult {
        public List<PersonalLocation> data;
        public int totalCount;
    }
    public class ResultNotice extends ApiResult {
        public List<Notice> data;
    }

    /**
     * Payload of ResultServiceState; its own result flag is separate from the envelope's inherited
     * one, and the key end_date maps to endDate.
     */
    public class State {
        public boolean result;
        public String company;
        public int buid;
        public int states;
        @SerializedName("end_date")
        public String endDate;
    }

    public class ResultServiceState extends ApiResult {
        public int error;
        @SerializedName("data")
        public State state;
    }

    public class ResultExchangeRoomMembers extends ApiResult {
        @SerializedName("data")
        public List<ExchangeRoom.Member> list;
    }

    public class ResultRegister extends ApiResult {
        public int error;
        public int buid;
    }

    public class CorpInfo {
        public boolean result;
        public int typeb;
        public String company;
        public String ceo;
        public String address;
        public String description;
    }

    public class ResultCorpInfo extends ApiResult {
        public int error;
        @SerializedName("data")
        public CorpInfo corp;
    }

    public class RegisterPrivate {
        public boolean result;
        public String name;
        public int states;
        public String end_date;
    }

    public class ResultRegisterPrivate extends ApiResult {
        public int error;
        @SerializedName("data")
        public RegisterPrivate person;
    }

    public class RegisterCorp {
        public boolean result;
        public String company;
        public int type;
        public String manager_name;
        public int states;
        public String end_date;
    }

    public class ResultRegisterCorp extends ApiResult {
        @SerializedName("data")
        public RegisterCorp corp;
        public int error;
    }
    public class CategoryInfo {
        public int uid;
        public String description;
    }
    /**
     * Not an ApiResult: only result, a count from "totalCount" and the list from "data" are read,
     * so any msg in the answer is dropped.
     */
    public class ResultCategoryList {
        public boolean result;
        @SerializedName("totalCount")
        public int count;
        @SerializedName("data")
        public List<CategoryInfo> categoryList;
    }
    public class RecommenderInfo {
        public int muid;
        public String photo1;
        public String name;
        public String company;
        public String level;
    }

    public class ResultRecommenderList extends ApiResult {
        @SerializedName("data")
        public List<RecommenderInfo> recommenderList;
        public int error;
    }

    public class PartnerInfo {
        public int partner_num;
        public int partner_type;
        public String partner_name;
    }

    public class ResultPartnerList extends ApiResult {
        @SerializedName("data")
        public List<PartnerInfo> partnerList;
        public int error;
    }

    /**
     * Adds nothing and parses only the inherited result, msg, value and id.
     */
    public class ResultFromAdmin extends ApiResult {

    }

    public class ResultPartnerName extends ApiResult {
        public String partner_name;
        public String recommender_name;
        public int error;
    }
    public class ResultMemo extends ApiResult {
        public List<Memo> data;
    }

    public class ResultSharedGroup extends ApiResult {
        public List<SharedGroup> data;
    }

    /**
     * Differs from ResultSharedNameCard only in declaring data as an ArrayList with an explicit
     * "data" key; both read the count from "total_cnt".
     */
    public class ResultSharedNameCard2 extends ApiResult {
        @SerializedName("total_cnt")
        public int total;
        @SerializedName("data")
        public ArrayList<SharedNameCard> data;
    }

    public class ResultSharedNameCard extends ApiResult {
        @SerializedName("total_cnt")
        public int total;
        public List<SharedNameCard> data;
    }

    /**
     * Combines several lists in one answer: wise, the "associations" key into assNotice, and
     * notice by its field name.
     */
    public class ResultSummary extends ApiResult {
        @SerializedName("wise")
        public List<Wise> wise;
        public int error;
        @SerializedName("associations")
        public ArrayList<AssociationSummary1> assNotice;

        public List<Notice> notice;

    }

    public class ResultGroup extends ApiResult {
        @SerializedName("data")
        public ArrayList<Group> groupList;

        public int totalCount;
    }
    /**
     * Each list maps one update_ key of the answer: changed cards, changed card-group links, and
     * deleted cards and groups.
     */
    public class ResultUpdateNameCard extends ApiResult {
        @SerializedName("update_nameqlist")
        public ArrayList<NameCardResult.TempNameCard> updatedCardList;
        @SerializedName("update_cardbooks")
        public ArrayList<GroupCard> updatedTempGroupCardList;
        @SerializedName("update_deletelist")
        public ArrayList<NameCardResult.Deleted> deletedCardList;
        @SerializedName("update_delete_group")
        public ArrayList<NameCardResult.Deleted> deletedGroupList;
    }

    public class ResultAssociationNotice1 extends ApiResult {
        @SerializedName("data")
        public AssociationNotice assNotice;
        /** The notice's replies, attached files and members' attendance answers. */
        public JsonArray reply, attached, attendants;
    }
    public class ResultAssociationList extends ApiResult {
        public List<AssociationContents> data;
        public int error;
    }

    /**
     * Static and not an ApiResult, so it can be built without an enclosing instance; the "success"
     * key fills result, and the companies come from "list".
     */
    public static class ResultCompanyInfo {
        @SerializedName("success")
        public boolean result;
        public int status;
        public String msg;
        @SerializedName("list")
        public List<Company> list;

        /**
         * Builds a local result whose list and status keep their defaults, null and 0.
         */
        public static ResultCompanyInfo getInstance(boolean result, String msg) {

            ResultCompanyInfo rq = new ResultCompanyInfo();
            rq.result = result;
            rq.msg = msg;
            return rq;

        }

    }
    public static class ResultAccountPassWordInfo extends ApiResult {
        @SerializedName("temp_passwd")
        public String temp_passwd;

        /**
         * Sets result and msg, which it shares with ApiResult, and temp_passwd.
         */
        public static ResultAccountPassWordInfo getInstance(boolean result, String msg, String temp_passwd) {

            ResultAccountPassWordInfo rq = new ResultAccountPassWordInfo();
            rq.result = result;
            rq.msg = msg;
            rq.temp_passwd = temp_passwd;
            return rq;

        }
    }


    public static class ResultAccountIdInfo extends ApiResult {

        /**
         * Sets result and msg, which it shares with ApiResult, and leaves `id` null. Use the
         * three-argument overload to carry an id.
         */
        public static ResultAccountIdInfo getInstance(boolean result, String msg) {

            ResultAccountIdInfo rq = new ResultAccountIdInfo();
            rq.result = result;
            rq.msg = msg;
            return rq;

        }

        /**
         * Also stores id in the field inherited from ApiResult.
         */
        public static ResultAccountIdInfo getInstance(boolean result, String msg, String id) {

            ResultAccountIdInfo rq = new ResultAccountIdInfo();
            rq.result = result;
            rq.msg = msg;
            rq.id = id;
            return rq;

        }
    }

    /**
     * Static generic wrapper whose list is read from "data". T is erased at runtime, so parsing
     * needs the full parameterized type, for example through a Gson TypeToken, to get T elements
     * rather than generic maps.
     */
    public static class Default<T> extends ApiResult {

        /**
         * The only constructor takes arguments, so there is no no-argument constructor; list stays
         * null until it is assigned or parsed.
         */
        public Default(boolean result, String message) {
            this.result = result;
            this.msg = message;
        }

        @SerializedName("data")
        public ArrayList<T> list;

    }

    public class ResultCustomerList extends ApiResult {
        public int error;
        public List<Customer> data;
    }

    /**
     * uid is matched by its field name, while total comes from "total_count".
     */
    public class ResultReportList extends ApiResult {
        public List<Report> data;
        public int uid;
        @SerializedName("total_count")
        public int total;
    }
}
