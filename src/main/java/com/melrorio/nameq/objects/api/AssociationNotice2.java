/*
 * Same notice shape as AssociationNotice, but id is a String and every field except uid names its
 * JSON key explicitly.
 */
package com.melrorio.nameq.objects.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AssociationNotice2 implements Serializable {

    /**
     * A String here, unlike the long id in AssociationNotice, so a non-numeric id still maps.
     */
    @SerializedName("id")
    public String id;

    @SerializedName("idx")
    public int index;

    @SerializedName("buid")
    public int buid;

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

    public int uid;
}
