/*
 * Holds one task-list row parsed from JSON by Gson: each field has a @SerializedName giving its
 * JSON key and an @Expose marker, which matters only when Gson is built to exclude fields without
 * it. TaskListViewModel parses pages of the works endpoint into lists of this type. It then stamps
 * each item with the request keyword through setSearchword and uses getSharedContentUid as the uid
 * when deleting. The rest are plain getters and setters, and toString lists the parsed fields for
 * logging.
 */
package com.melrorio.nameq.v3.task;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaskListItem {
    @SerializedName("creator_company")
    @com.google.gson.annotations.Expose
    private String creatorCompany;
    @SerializedName("creator")
    @com.google.gson.annotations.Expose
    private String creator;
    /**
     * Sent as the uid parameter when TaskListViewModel.delTask removes this row.
     */
    @SerializedName("shared_content_uid")
    @com.google.gson.annotations.Expose
    private Integer sharedContentUid;
    @SerializedName("creator_part")
    @com.google.gson.annotations.Expose
    private String creatorPart;
    /**
     * Dates stay as the raw strings from JSON; nothing here parses or checks their format.
     */
    @SerializedName("expense_date")
    @com.google.gson.annotations.Expose
    private String expenseDate;
    @SerializedName("description")
    @com.google.gson.annotations.Expose
    private String description;
    @SerializedName("target_muid")
    @com.google.gson.annotations.Expose
    private Integer targetMuid;
    @SerializedName("creator_level")
    @com.google.gson.annotations.Expose
    private String creatorLevel;
    /**
     * Counts and ids are boxed Integer, so a key missing from the JSON or set to null leaves null
     * here, and any caller that unboxes must check for null first.
     */
    @SerializedName("repliesCount")
    @com.google.gson.annotations.Expose
    private Integer repliesCount;
    @SerializedName("creater_uid")
    @com.google.gson.annotations.Expose
    private Integer createrUid;
    @SerializedName("filesCount")
    @com.google.gson.annotations.Expose
    private Integer filesCount;
    @SerializedName("content_type")
    @com.google.gson.annotations.Expose
    private Integer contentType;
    @SerializedName("creater_buid")
    @com.google.gson.annotations.Expose
    private Integer createrBuid;
    @SerializedName("created_date")
    @com.google.gson.annotations.Expose
    private String createdDate;
    @SerializedName("customers")
    @com.google.gson.annotations.Expose
    private String customers;
    @SerializedName("content_type_name")
    @com.google.gson.annotations.Expose
    private String contentTypeName;
    @SerializedName("cont_title")
    @com.google.gson.annotations.Expose
    private String contTitle;

    public String searchword;

    public String getCreatorCompany() {
        return this.creatorCompany;
    }
    public String getCreator() {
        return this.creator;
    }
    public Integer getSharedContentUid() {
        return this.sharedContentUid;
    }
    public String getCreatorPart() {
        return this.creatorPart;
    }
    public String getExpenseDate() {
        return this.expenseDate;
    }
    public String getDescription() {
        return this.description;
    }
    public Integer getTargetMuid() {
        return this.targetMuid;
    }
    public String getCreatorLevel() {
        return this.creatorLevel;
    }
    public Integer getRepliesCount() {
        return this.repliesCount;
    }
    public Integer getCreaterUid() {
        return this.createrUid;
    }
    public Integer getFilesCount() {
        return this.filesCount;
    }
    public Integer getContentType() {
        return this.contentType;
    }
    public Integer getCreaterBuid() {
        return this.createrBuid;
    }
    public String getCreatedDate() {
        return this.createdDate;
    }
    public String getCustomers() {
        return this.customers;
    }
    public String getContentTypeName() {
        return this.contentTypeName;
    }
    public String getContTitle() {
        return this.contTitle;
    }
    public void setCreatorCompany(String creatorCompany) {
        this.creatorCompany = creatorCompany;
    }
    public void setCreator(String creator) {
        this.creator = creator;
    }
    public void setSharedContentUid(Integer sharedContentUid) {
        this.sharedContentUid = sharedContentUid;
    }
    public void setCreatorPart(String creatorPart) {
        this.creatorPart = creatorPart;
    }
    public void setExpenseDate(String expenseDate) {
        this.expenseDate = expenseDate;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public void setTargetMuid(Integer targetMuid) {
        this.targetMuid = targetMuid;
    }
    public void setCreatorLevel(String creatorLevel) {
        this.creatorLevel = creatorLevel;
    }
    public void setRepliesCount(Integer repliesCount) {
        this.repliesCount = repliesCount;
    }
    public void setCreaterUid(Integer createrUid) {
        this.createrUid = createrUid;
    }
    public void setFilesCount(Integer filesCount) {
        this.filesCount = filesCount;
    }
    public void setContentType(Integer contentType) {
        this.contentType = contentType;
    }
    public void setCreaterBuid(Integer createrBuid) {
        this.createrBuid = createrBuid;
    }
    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }
    public void setCustomers(String customers) {
        this.customers = customers;
    }
    public void setContentTypeName(String contentTypeName) {
        this.contentTypeName = contentTypeName;
    }
    public void setContTitle(String contTitle) {
        this.contTitle = contTitle;
    }


    public String getSearchword() {
        return this.searchword;
    }

    public void setSearchword(String searchword) {
        this.searchword = searchword;
    }

    /**
     * Gson uses this no-argument constructor when one exists, so parsed items also start with an
     * empty searchword rather than null until a keyword is written.
     */
    public TaskListItem() {
        this.searchword = "";
    }

    /**
     * task_type is read as a String, unlike the numeric content_type, and it is parsed like the
     * other annotated fields even though it is declared after the constructor.
     */
    @SerializedName("task_type")
    @Expose
    private String taskType;

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    /**
     * The label reads Work, and searchword is left out, so the output shows only the JSON-backed
     * fields, taskType included.
     */
    @Override
    public String toString() {
        return "Work{" +
                "creatorCompany='" + creatorCompany + '\'' +
                ", creator='" + creator + '\'' +
                ", sharedContentUid=" + sharedContentUid +
                ", creatorPart='" + creatorPart + '\'' +
                ", expenseDate='" + expenseDate + '\'' +
                ", description='" + description + '\'' +
                ", targetMuid=" + targetMuid +
                ", creatorLevel='" + creatorLevel + '\'' +
                ", repliesCount=" + repliesCount +
                ", createrUid=" + createrUid +
                ", filesCount=" + filesCount +
                ", contentType=" + contentType +
                ", createrBuid=" + createrBuid +
                ", createdDate='" + createdDate + '\'' +
                ", customers='" + customers + '\'' +
                ", contentTypeName='" + contentTypeName + '\'' +
                ", contTitle='" + contTitle + '\'' +
                ", taskType='" + taskType + '\'' +
                '}';
    }
}
