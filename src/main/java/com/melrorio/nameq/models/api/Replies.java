/*
 * Gson model of one page of replies: the total from totalCount and the ReportReply entries under
 * replies.
 */
package com.melrorio.nameq.models.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Replies {
    @Expose
    @SerializedName("totalCount")
    public int count;
    @Expose
    @SerializedName("replies")
    public List<ReportReply> list;
}
