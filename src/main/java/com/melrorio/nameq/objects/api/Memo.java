/*
 * Holds one memo as Gson reads it from the API, with each field bound to the JSON key named in its
 * SerializedName. Most String fields start as "", so a memo built with a constructor has no null
 * text fields until something overwrites them. The two constructors and getKind are the only
 * logic; everything else is plain data.
 */
package com.melrorio.nameq.objects.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * <메모 Object>
 */
public class Memo implements Serializable
{
    @SerializedName("uid") public int uid;
    @SerializedName("nq_uid") public int nqUid;
    @SerializedName("group_type") public String groupType = "";
    /**
     * Kept as raw text from the JSON; use getKind when a number is needed.
     */
    @SerializedName("kind") public String kind;
    @SerializedName("descr") public String description = "";
    @SerializedName("update_date") public long updateDate;
    @SerializedName("name") public String name = "";
    @SerializedName("city") public int city;
    @SerializedName("company") public String company = "";
    @SerializedName("file1") public String file1 = "";
    @SerializedName("file2") public String file2 = "";
    @SerializedName("file3") public String file3 = "";
    @SerializedName("sales_account") public String salesAccount = "";
    @SerializedName("metting_date") public String mettingDate = "";
    @SerializedName("sales_step") public int salesStep;
    @SerializedName("puid") public int puid;
    @SerializedName("image1") public String image1 = "";
    @SerializedName("image2") public String image2 = "";
    @SerializedName("image3") public String image3 = "";
    @SerializedName("file_name1") public String fileName1 = "";
    @SerializedName("file_name2") public String fileName2 = "";
    @SerializedName("file_name3") public String fileName3 = "";
    @SerializedName("typeb") public int typeb;

    public Memo()
    {

    }

    /**
     * Stores groupType as its decimal text, so 3 becomes "3" to match the String field that
     * group_type binds to. Every field not set here keeps its default.
     */
    public Memo(int uid, int groupType, String description)
    {
        this.uid = uid;
        this.groupType = String.valueOf(groupType);
        this.description = description;
    }

    /**
     * Parses kind as an integer. A null, empty or non-numeric value such as "A" makes
     * Integer.valueOf throw, and the empty catch leaves the result at 0. For example, "12" gives
     * 12.
     */
    public int getKind()
    {
        int kind = 0;
        try
        {
            kind = Integer.valueOf(this.kind);
        }
        catch (Exception e) {}

        return kind;
    }
}
