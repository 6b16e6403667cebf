/*
 * Gson target mapping group_type, closeness and fmuid, with fmuid read into a long field named
 * uid.
 */
package com.melrorio.nameq.objects.api;

import com.google.gson.annotations.SerializedName;

public class Closeness {

    @SerializedName("group_type")
    public int type;

    @SerializedName("closeness")
    public int closeness;

    @SerializedName("fmuid")
    public long uid;
}
