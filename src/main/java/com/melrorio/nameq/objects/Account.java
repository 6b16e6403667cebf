/*
 * Holds the logged-in account as Gson reads it: a login flag plus three parts under the keys
 * values, profile and setting. The constructor fills all three parts with empty objects. clear()
 * resets isLogin, sets values and profile to null and replaces setting with a fresh all-zero
 * Setting, so code that runs after clear() must check values and profile for null. Values and
 * Setting are inner classes tied to an Account instance, while Profile is static and can exist
 * without one.
 */
package com.melrorio.nameq.objects;

import com.google.gson.annotations.SerializedName;

public class Account {

    @SerializedName("isLogin")
    public boolean isLogin = false;
    @SerializedName("values")
    public Values values = null;
    @SerializedName("profile")
    public Profile profile = null;
    @SerializedName("setting")
    public Setting setting = null;

    /**
     * The field initializers leave the parts null; this constructor gives every part an empty
     * object.
     */
    public Account() {
        isLogin = false;
        values = new Values();
        profile = new Profile();
        setting = new Setting();
    }

    public void clear() {
        isLogin = false;
        values = null;
        profile = null;
        setting = new Setting();
    }

    public Values getValues() {
        return values;
    }

    public void setValues(Values values) {
        this.values = values;
    }

    public Profile getProfile() {

        return profile;

    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public Setting getSetting() {

        return setting;

    }

    public void setSetting(Setting setting) {
        this.setting = setting;
    }

    /**
     * Account-level values from the login result. The fields are private, so other code uses these
     * accessors, and only some fields have setters. Values is a non-static inner class, so new
     * Values() needs an enclosing Account, as in the Account constructor.
     */
    public class Values {

        @SerializedName("id")
        private String id;
        /**
         * Stays -1 until a value is set or read from JSON.
         */
        @SerializedName("muid")
        private int muid = -1;
        private int auth_statem;
        @SerializedName("buid")
        private int buid;
        @SerializedName("bname")
        private String bname;
        @SerializedName("is_vip")
        private int is_vip;
        @SerializedName("creport_status")
        private int creport_status;
        @SerializedName("creport_id")
        private String creport_id;
        @SerializedName("creport_pw")
        private String creport_pw;
        @SerializedName("partner_code")
        private int partner_code;
        @SerializedName("recom_code")
        private int recom_code;
        @SerializedName("states")
        private int states;
        @SerializedName("goods_riskmgmt")
        private int goods_riskmgmt;
        @SerializedName("goods_smartwork")
        private int goods_smartwork;
        @SerializedName("goods_company")
        private int goods_company;
        @SerializedName("end_date")
        private String end_date;
        @SerializedName("withdraw_date")
        private String withdraw_date;
        @SerializedName("app_type")
        private int app_type;
        @SerializedName("trial")
        private int trial;
        @SerializedName("trial_date")
        private String trial_date;
        @SerializedName("demo_expire")
        private String demo_expire;
        @SerializedName("accesskey")
        private String accesskey;
        @SerializedName("auth_statep")
        private int auth_statep;

        public int getMuid() {
            return muid;
        }

        public void setMuid(int muid) {
            this.muid = muid;
        }

        public int getAuth_statem() {
            return auth_statem;
        }

        public String getId() {
            return id;
        }

        public int getBuid() {
            return buid;
        }

        public void setBuid(int buid) {
            this.buid = buid;
        }

        public String getBname() {
            return bname;
        }

        public void setBname(String bname) {
            this.bname = bname;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public int getCreport_status() {
            return creport_status;
        }

        /**
         * These accessors use camel-case names such as setCreportID and getPartnerCode, while the
         * others keep the underscore field names. setRecom_code pairs with getRecomCode.
         */
        public void setCreportID(String creport_id) {
            this.creport_id = creport_id;
        }

        public String getCreportID() {
            return creport_id;
        }

        public void setCreportPW(String creport_pw) {
            this.creport_pw = creport_pw;
        }

        public String getCreportPW() {
            return creport_pw;
        }

        public void setPartnerCode(int partner_code) {
            this.partner_code = partner_code;
        }

        public int getPartnerCode() {
            return partner_code;
        }

        public void setRecom_code(int recom_code) {
            this.recom_code = recom_code;
        }

        public int getRecomCode() {
            return recom_code;
        }

        public int getStates() {
            return states;
        }

        public void setStates(int states) {
            this.states = states;
        }

        public int getGoods_riskmgmt() {
            return goods_riskmgmt;
        }

        public int getGoods_smartwork() {
            return goods_smartwork;
        }

        public int getGoods_company() {
            return goods_company;
        }

        public String getEnd_date() {
            return end_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public String getWithdraw_date() {
            return withdraw_date;
        }

        public String getDemo_expire() {
            return demo_expire;
        }

        /**
         * Prints all 23 fields in declaration order.
         */
        @Override
        public String toString() {
            return "Values{" +
                    "id='" + id + '\'' +
                    ", muid=" + muid +
                    ", auth_statem=" + auth_statem +
                    ", buid=" + buid +
                    ", bname='" + bname + '\'' +
                    ", is_vip=" + is_vip +
                    ", creport_status=" + creport_status +
                    ", creport_id='" + creport_id + '\'' +
                    ", creport_pw='" + creport_pw + '\'' +
                    ", partner_code=" + partner_code +
                    ", recom_code=" + recom_code +
                    ", states=" + states +
                    ", goods_riskmgmt=" + goods_riskmgmt +
                    ", goods_smartwork=" + goods_smartwork +
                    ", goods_company=" + goods_company +
                    ", end_date='" + end_date + '\'' +
                    ", withdraw_date='" + withdraw_date + '\'' +
                    ", app_type=" + app_type +
                    ", trial=" + trial +
                    ", trial_date='" + trial_date + '\'' +
                    ", demo_expire='" + demo_expire + '\'' +
                    ", accesskey='" + accesskey + '\'' +
                    ", auth_statep=" + auth_statep +
                    '}';
        }

    }

    /**
     * The user's own card data as read from JSON. Location arrives as latitude and longitude
     * strings, and update_date as an int. It is static nested, so it can be created without an
     * Account, and Cloneable, so clone() can copy it.
     */
    public static class Profile extends ApiResult implements Cloneable {

        @SerializedName("name")
        public String name;
        @SerializedName("hp")
        public String hp;
        @SerializedName("tel")
        public String tel;
        @SerializedName("fax")
        public String fax;
        @SerializedName("email")
        public String email;
        @SerializedName("company")
        public String company;
        @SerializedName("part")
        public String part;
        @SerializedName("level")
        public String level;
        @SerializedName("sex")
        public int sex;
        @SerializedName("typeb")
        public int typeb;
        @SerializedName("cmp_cd")
        public int cmp_cd;
        @SerializedName("main_business")
        public String main_business;
        @SerializedName("city")
        public int city;
        @SerializedName("address")
        public String address;
        @SerializedName("latitude")
        public String latitude;
        @SerializedName("longitude")
        public String longitude;
        @SerializedName("website")
        public String website;
        @SerializedName("twitter")
        public String twitter;
        @SerializedName("facebook")
        public String facebook;
        @SerializedName("googleplus")
        public String googleplus;
        @SerializedName("birthday")
        public String birthday;
        @SerializedName("cert_num")
        public String cert_num;
        @SerializedName("introduce")
        public String introduce;
        @SerializedName("photo1")
        public String photo1;
        @SerializedName("vcard_image1")
        public String vcard_image1;
        @SerializedName("vcard_image2")
        public String vcard_image2;
        @SerializedName("vcard_image3")
        public String vcard_image3;
        @SerializedName("update_date")
        public int update_date;
        @SerializedName("iscompany")
        public boolean iscompany;
        @SerializedName("iscontact")
        public boolean iscontact;
        public boolean coords;

        /**
         * super.clone() makes a shallow copy: primitives are copied, and String references are
         * shared, which is harmless because Strings cannot change. Without Cloneable on the class,
         * Object.clone would throw CloneNotSupportedException.
         */
        @Override
        public Profile clone() throws CloneNotSupportedException {
            return (Profile) super.clone();
        }

        /**
         * Prints contact and image fields only; company, address and the social links are left
         * out.
         */
        @Override
        public String toString() {
            return "Profile{" +
                    "name='" + name + '\'' +
                    ", hp='" + hp + '\'' +
                    ", tel='" + tel + '\'' +
                    ", email='" + email + '\'' +
                    ", photo1='" + photo1 + '\'' +
                    ", vcard_image1='" + vcard_image1 + '\'' +
                    ", vcard_image2='" + vcard_image2 + '\'' +
                    ", vcard_image3='" + vcard_image3 + '\'' +
                    '}';
        }
    }

    /**
     * Like Values, this is an inner class, so it needs an enclosing Account. clear() relies on
     * that when it builds a new Setting.
     */
    public class Setting extends ApiResult {

        @SerializedName("open_vc")
        public int open_vc;
        @SerializedName("connection")
        public int connection;
        @SerializedName("closeness")
        public int closeness;
        @SerializedName("mgrade")
        public int mgrade;
        @SerializedName("push")
        public int push;

        /**
         * Sets all five flags to 0 explicitly, which matches Java's int default. This is the
         * setting state after clear().
         */
        public Setting() {
            open_vc = 0;
            connection = 0;
            closeness = 0;
            mgrade = 0;
            push = 0;
        }

    }

}
