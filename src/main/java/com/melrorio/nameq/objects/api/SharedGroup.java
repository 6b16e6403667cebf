/*
 * Holds one shared organization the user belongs to, with id, name, type and insert date.
 */
package com.melrorio.nameq.objects.api;

import com.google.gson.annotations.SerializedName;

/**
 * <내가 속한 공유조직 객체>
 */
public class SharedGroup
{
    /**
     * Reads the JSON keys ocuid and oc_subject into uid and name.
     */
    @SerializedName("ocuid") public int uid;
    @SerializedName("oc_subject") public String name;
    public int buid;
    @SerializedName("group_type") public int type;
    /**
     * Read as a number, not a formatted date.
     */
    @SerializedName("insert_date") public long date;

    public SharedGroup()
    {

    }

    public SharedGroup(int uid, String name)
    {
        this.uid = uid;
        this.name = name;
    }
}
