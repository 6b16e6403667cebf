/*
 * Gson model of one row in a paged report list, delivered in Result.Works.list. It holds the
 * title, the content type and its name, the creator's ids and affiliation, reply and file counts,
 * and dates kept as strings. Unlike the detail models it is not Serializable.
 */
package com.melrorio.nameq.models.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReportSummary {
    @Expose
    @SerializedName("task_type")
    public String taskType;
    @Expose
    @SerializedName("cont_title")
    public String contTitle;
    @Expose
    @SerializedName("content_type")
    public Integer contentType;
    @Expose
    @SerializedName("shared_content_uid")
    public Integer sharedContentUid;
    @Expose
    @SerializedName("creater_uid")
    public Integer createrUid;
    @Expose
    @SerializedName("creater_buid")
    public Integer createrBuid;
    @Expose
    @SerializedName("content_type_name")
    public String contentTypeName;
    @Expose
    @SerializedName("creator")
    public String creator;
    @Expose
    @SerializedName("creator_part")
    public String creatorPart;
    @Expose
    @SerializedName("creator_company")
    public String creatorCompany;
    @Expose
    @SerializedName("creator_level")
    public String creatorLevel;
    @Expose
    @SerializedName("created_date")
    public String createdDate;
    @Expose
    @SerializedName("target_muid")
    public Integer targetMuid;
    /**
     * Both counts are Integer, so a missing key leaves null, and unboxing it into an int throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("repliesCount")
    public Integer repliesCount;
    @Expose
    @SerializedName("filesCount")
    public Integer filesCount;
    @Expose
    @SerializedName("expense_date")
    public String expenseDate;
    @Expose
    @SerializedName("description")
    public String description;
}
