/*
 * Gson model of one reply on a report: the author's ids, company, level, part and photo, a
 * signdate and the comment text. Replies and both report detail classes use it.
 */
package com.melrorio.nameq.models.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReportReply implements Serializable {

    @Expose
    @SerializedName("muid")
    public Integer muid;
    @Expose
    @SerializedName("company")
    public String company;
    @Expose
    @SerializedName("level")
    public String level;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("part")
    public String part;
    @Expose
    @SerializedName("photo")
    public String photo;
    @Expose
    @SerializedName("puid")
    public Integer puid;
    /**
     * Kept as a String, unlike the long signdate in ReportDetail.Work.
     */
    @Expose
    @SerializedName("signdate")
    public String signdate;
    @Expose
    @SerializedName("uid")
    public Integer uid;
    @Expose
    @SerializedName("comment")
    public String comment;
}
