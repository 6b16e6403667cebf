/*
 * Serializable notice record. The JSON keys idx, notice_type, notice_title, show_date and
 * write_date map to renamed fields, and notice_contents defaults to an empty string.
 */
package com.melrorio.nameq.objects.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AssociationNotice implements Serializable {

    @SerializedName("idx")
    public int index;

    @SerializedName("company")
    public String company;

    @SerializedName("is_use")
    public String isUse;

    @SerializedName("notice_type")
    public String type;

    @SerializedName("notice_title")
    public String title;

    @SerializedName("notice_contents")
    public String notice_contents = "";

    @SerializedName("show_date")
    public String showDate;

    @SerializedName("write_date")
    public String writeDate;

    /**
     * id, buid and uid carry no annotation, so they bind to keys of the same names.
     */
    public long id;
    public int buid;
    public int uid;
}
