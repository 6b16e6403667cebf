/*
 * Gson target mapping group_type, mgrade and fmuid to type, grade and an int uid, whereas
 * Closeness reads fmuid into a long.
 */
package com.melrorio.nameq.objects.api;

import com.google.gson.annotations.SerializedName;

public class Important {
    @SerializedName("group_type")
    public int type;

    @SerializedName("mgrade")
    public String grade;

    @SerializedName("fmuid")
    public int uid;
}
