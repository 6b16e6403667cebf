/*
 * Customer record filled from JSON through Gson @SerializedName keys and passed between Android
 * components as a Parcelable. result and favorite are nullable Booleans, so the parcel stores each
 * as one byte with three values, and the constructor decodes them back. writeToParcel and the
 * Parcel constructor handle the same fields in the same order, so a new field must go into both at
 * the same position.
 */
package com.melrorio.nameq.objects.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Customer implements Parcelable {
    @SerializedName("creater_level")
    public String createrLevel;
    @SerializedName("cert_num")
    public String certNum;
    @SerializedName("mgrade")
    public String mgrade;
    @SerializedName("type")
    public int type;
    @SerializedName("muid")
    public int muid;
    /**
     * Boxed, so a missing or null JSON value stays null instead of becoming false.
     */
    @SerializedName("result")
    public Boolean result;
    @SerializedName("uid")
    public int uid;
    @SerializedName("creater_name")
    public String createrName;
    @SerializedName("name")
    public String name;
    @SerializedName("company")
    public String company;
    @SerializedName("favorite")
    public Boolean favorite;
    /**
     * Numeric here, while Company keeps cmp_cd as a String.
     */
    @SerializedName("cmp_cd")
    public int cmpCd;

    public long getSigndate() {
        return signdate;
    }

    public void setSigndate(long signdate) {
        this.signdate = signdate;
    }

    /**
     * A long here, while ExchangedNameCard keeps signdate as text.
     */
    @SerializedName("signdate")
    public long signdate;
    @SerializedName("status")
    public int status;

    /**
     * Has no accessor; it is read and written directly and travels last in the parcel.
     */
    @SerializedName("founded_date")
    public String founded_date;


    /**
     * The only constructor takes a Parcel, so Gson, finding no no-argument constructor, allocates
     * instances without running any constructor.
     */
    protected Customer(Parcel in) {
        createrLevel = in.readString();
        certNum = in.readString();
        mgrade = in.readString();
        type = in.readInt();
        muid = in.readInt();
        byte tmpResult = in.readByte();
        // Byte 0 gives null, 1 gives true, and anything else gives false. For example,
        // Boolean.FALSE is written as 2 and reads back as false.
        result = tmpResult == 0 ? null : tmpResult == 1;
        uid = in.readInt();
        createrName = in.readString();
        name = in.readString();
        company = in.readString();
        byte tmpFavorite = in.readByte();
        // Same three-way decoding as result, placed at the position where writeToParcel emitted
        // favorite's byte.
        favorite = tmpFavorite == 0 ? null : tmpFavorite == 1;
        cmpCd = in.readInt();
        signdate = in.readLong();
        status = in.readInt();
        founded_date = in.readString();
    }

    /**
     * Rebuilds a Customer through the protected Parcel constructor; Android looks this field up by
     * name.
     */
    public static final Creator<Customer> CREATOR = new Creator<Customer>() {
        @Override
        public Customer createFromParcel(Parcel in) {
            return new Customer(in);
        }

        @Override
        public Customer[] newArray(int size) {
            return new Customer[size];
        }
    };

    /**
     * status is public as well, so this getter and setter are not the only way to reach it.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreaterLevel() {
        return createrLevel;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public int getCmpCd() {
        return cmpCd;
    }

    public String getCompany() {
        return company;
    }

    public Boolean getResult() {
        return result;
    }

    public String getCreaterName() {
        return createrName;
    }

    public void setCreaterName(String createrName) {
        this.createrName = createrName;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }

    public void setCreaterLevel(String createrLevel) {
        this.createrLevel = createrLevel;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setCmpCd(int cmpCd) {
        this.cmpCd = cmpCd;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCertNum() {
        return certNum;
    }

    public void setCertNum(String certNum) {
        this.certNum = certNum;
    }

    public String getMgrade() {
        return mgrade;
    }

    public void setMgrade(String mgrade) {
        this.mgrade = mgrade;
    }

    public int getMuid() {
        return muid;
    }

    public void setMuid(int muid) {
        this.muid = muid;
    }

    public Boolean getFavorite() {
        return favorite;
    }

    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
    }

    /**
     * The Booleans print as null, true or false, and null Strings print as 'null' inside the
     * quotes.
     */
    @Override
    public String toString() {
        return "Customer{" +
                "createrLevel='" + createrLevel + '\'' +
                ", certNum='" + certNum + '\'' +
                ", mgrade='" + mgrade + '\'' +
                ", type=" + type +
                ", muid=" + muid +
                ", result=" + result +
                ", uid=" + uid +
                ", createrName='" + createrName + '\'' +
                ", name='" + name + '\'' +
                ", company='" + company + '\'' +
                ", favorite=" + favorite +
                ", cmpCd=" + cmpCd +
                ", signdate=" + signdate +
                ", status=" + status +
                ", founded_date='" + founded_date + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(createrLevel);
        dest.writeString(certNum);
        dest.writeString(mgrade);
        dest.writeInt(type);
        dest.writeInt(muid);
        // Nested ternary encoding: null becomes 0, true becomes 1 and false becomes 2, matching
        // the decoding in the constructor.
        dest.writeByte((byte) (result == null ? 0 : result ? 1 : 2));
        dest.writeInt(uid);
        dest.writeString(createrName);
        dest.writeString(name);
        dest.writeString(company);
        // Same encoding for favorite; it must sit between company and cmpCd, as in the
        // constructor.
        dest.writeByte((byte) (favorite == null ? 0 : favorite ? 1 : 2));
        dest.writeInt(cmpCd);
        dest.writeLong(signdate);
        dest.writeInt(status);
        dest.writeString(founded_date);
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
