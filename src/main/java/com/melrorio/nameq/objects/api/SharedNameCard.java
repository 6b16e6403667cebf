/*
 * Holds one entry from a sharing list, mapped by Gson through Expose and SerializedName on every
 * bound field. isChecked is not mapped from JSON and tracks selection in list screens. The class
 * is Serializable, so an instance can be written with Java serialization, including isChecked.
 */
package com.melrorio.nameq.objects.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 *
 * 나를 공유한 사람의 리스트 명함
 */
public class SharedNameCard implements Serializable
{
    @Expose @SerializedName("muid")
    public int muid;

    /**
     * muid and fMuid come from the separate keys muid and f_muid.
     */
    @Expose @SerializedName("f_muid")
    public int fMuid;

    @Expose @SerializedName("uid")
    public int uid;

    @Expose @SerializedName("image")
    public String image;


    // 명함 관련 정보
    @Expose @SerializedName("vcard_image1")
    public String vcardImage;

    @Expose @SerializedName("photo1")
    public String photo1;

    /**
     * exp_name, exp_level and exp_company come from keys distinct from name, level and company,
     * and both sets are stored.
     */
    @Expose @SerializedName("exp_name")
    public String expName;

    @Expose @SerializedName("exp_level")
    public String expLevel;

    @Expose @SerializedName("level")
    public String level;

    @Expose @SerializedName("exp_company")
    public String expCompany;

    @Expose @SerializedName("part")
    public String part;

    @Expose @SerializedName("name")
    public String name;

    @Expose @SerializedName("company")
    public String company;

    @Expose @SerializedName("hp")
    public String hp;

    /**
     * Kept as text, unlike the int ids above.
     */
    @Expose @SerializedName("idx")
    public String idx;

    @Expose @SerializedName("shared_date")
    public String sharedDate;

    /**
     * Boxed Boolean, so a missing key leaves it null rather than false. Unboxing it in a condition
     * then throws NullPointerException.
     */
    @Expose @SerializedName("shared")
    public Boolean shared;

    @Expose @SerializedName("add_count")
    public int addCount;

    @Expose @SerializedName("group_type")
    public int groupType;

    // 일반적인 리스트 컨트롤러에서 사용될 변수
    public boolean isChecked = false;

    /**
     * Prints every field including isChecked, in an order that differs from the declarations.
     * String fields are quoted.
     */
    @Override
    public String toString()
    {
        return "SharedNameCard{" +
                "fMuid=" + fMuid +
                ", image='" + image + '\'' +
                ", vcardImage='" + vcardImage + '\'' +
                ", sharedDate='" + sharedDate + '\'' +
                ", shared=" + shared +
                ", expName='" + expName + '\'' +
                ", level='" + level + '\'' +
                ", expLevel='" + expLevel + '\'' +
                ", part='" + part + '\'' +
                ", addCount=" + addCount +
                ", hp='" + hp + '\'' +
                ", groupType=" + groupType +
                ", muid=" + muid +
                ", uid=" + uid +
                ", photo1='" + photo1 + '\'' +
                ", expCompany='" + expCompany + '\'' +
                ", name='" + name + '\'' +
                ", company='" + company + '\'' +
                ", idx='" + idx + '\'' +
                ", isChecked=" + isChecked +
                '}';
    }
}
