/*
 * Groups two Gson-mapped card records as non-static inner classes: TempNameCard and Deleted.
 * Because they are inner classes, creating one in code needs an enclosing NameCardResult instance.
 * Fields without SerializedName bind to a JSON key equal to the field's own name.
 */
package com.melrorio.nameq.objects.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 *
 * 명함 관련된 대상 object
 * 1. 임시명함
 * 2. 삭제된 명함
 */
public class NameCardResult
{
    // 임시명함 Object
    public class TempNameCard
    {
        /**
         * Reads the JSON key f_muid into fmuid.
         */
        @SerializedName("f_muid") public int fmuid;

        public int uid;
        public String name;
        public String company;
        public String part;
        public String level;

        public String hp;
        public String email;
        public String tel;
        public String fax;
        public String address;
        public int city; // 해당 명함의 도시 종류
        @SerializedName("typeb") public int typeB;
        public String website;

        public String comment;
        public String image;   //이미지 경로
        public String photo;   //프로필 사진
        @SerializedName("signdate") public long signDate;  //명함 등록일
        /**
         * Reads the JSON key group_type into type, so a key literally named "type" is not read
         * here.
         */
        @SerializedName("group_type") public int type;        //명함타입

        public int state;
        public int read;
        @SerializedName("image2")  public String image2;
        /**
         * Expose matters only when Gson is built to exclude fields without Expose. In that mode
         * latitude and longitude are the only fields of this class that Gson reads or writes.
         */
        @Expose  public String latitude;
        @Expose public String longitude;
        /**
         * Kept as text exactly as sent; getCmpCd converts it to an int.
         */
        @SerializedName("cmp_cd") public String cmpCd; // type string
        @SerializedName("cert_num") public String certNum;

        /**
         * Returns cmpCd as an int, or 0 when it is null, blank or not a number. For example, "015"
         * gives 15 and "X1" gives 0.
         */
        public int getCmpCd()
        {
            int cmpCd;
            try
            {
                cmpCd = Integer.valueOf(this.cmpCd);
            }
            catch (Exception e)
            {
                cmpCd = 0;
            }

            return cmpCd;
        }

        /**
         * Lists every field in a fixed order for logging. String fields are quoted and print as
         * 'null' when unset.
         */
        @Override
        public String toString()
        {
            return "TempNameCard{" +
                    "fmuid=" + fmuid +
                    ", uid=" + uid +
                    ", type=" + type +
                    ", name='" + name + '\'' +
                    ", company='" + company + '\'' +
                    ", part='" + part + '\'' +
                    ", level='" + level + '\'' +
                    ", hp='" + hp + '\'' +
                    ", email='" + email + '\'' +
                    ", tel='" + tel + '\'' +
                    ", fax='" + fax + '\'' +
                    ", city=" + city +
                    ", typeB=" + typeB +
                    ", address='" + address + '\'' +
                    ", website='" + website + '\'' +
                    ", comment='" + comment + '\'' +
                    ", image='" + image + '\'' +
                    ", photo='" + photo + '\'' +
                    ", signDate=" + signDate +
                    ", state=" + state +
                    ", read=" + read +
                    ", image2='" + image2 + '\'' +
                    ", latitude='" + latitude + '\'' +
                    ", longitude='" + longitude + '\'' +
                    ", cmpCd=" + cmpCd +
                    ", certNum='" + certNum + '\'' +
                    '}';
        }
    }
    /**
     * Identifies a card by owner id, card uid, group type and sign date. These fields are read
     * from f_muid, uid, group_type and signdate.
     */
    public class Deleted
    {
        @SerializedName("f_muid") public int fmuid;
        @SerializedName("uid") public int uid;
        @SerializedName("group_type") public int groupType;
        @SerializedName("signdate") public long signDate;
    }
}
