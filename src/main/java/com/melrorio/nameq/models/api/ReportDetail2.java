/*
 * Gson model of one report's detail response with the same keys and nested classes as
 * ReportDetail: a Work object plus sharers, replies and attendees. The difference is that Work
 * reads signdate and updateDate as Strings, not as a long and an Integer. Every class here is
 * Serializable. Attendee, Sharer and Work are non-static inner classes that need an enclosing
 * ReportDetail2 to be created with new.
 */
package com.melrorio.nameq.models.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ReportDetail2 implements Serializable {
    // work 정보, sharers리스트, Replies 리스트, attendees 리스트
    @Expose
    @SerializedName("work")
    public Work report;
    @Expose
    @SerializedName("sharers")
    public List<ReportDetail2.Sharer> sharers = null;
    @Expose
    @SerializedName("replies")
    public List<ReportReply> replies = null;
    @Expose
    @SerializedName("attendees")
    public List<ReportDetail2.Attendee> attendees = null;

    /**
     * The output begins with "ReportDetail{", the same label ReportDetail uses, so log lines from
     * the two classes look the same. The nested elements print as class name and hash because they
     * do not override toString.
     */
    @Override
    public String toString() {
        return "ReportDetail{" +
                "sharers=" + sharers +
                ", replies=" + replies +
                ", report=" + report +
                ", attendees=" + attendees +
                '}';
    }

    /**
     * Same keys as ReportDetail.Attendee; Person copies none of its fields.
     */
    public class Attendee implements Serializable {
        @Expose
        @SerializedName("uid")
        public Integer uid;
        @Expose
        @SerializedName("name")
        public String name;
        @Expose
        @SerializedName("company")
        public String company;
        @Expose
        @SerializedName("level")
        public String level;
        @Expose
        @SerializedName("puid")
        public Integer puid;
    }

    /**
     * targetMuid is the only identifier; photo holds the sharer's image value as given.
     */
    public class Sharer implements Serializable {

        @Expose
        @SerializedName("part")
        public String part;
        @Expose
        @SerializedName("level")
        public String level;
        @Expose
        @SerializedName("photo")
        public String photo;
        @Expose
        @SerializedName("target_muid")
        public Integer targetMuid;
        @Expose
        @SerializedName("name")
        public String name;
        @Expose
        @SerializedName("company")
        public String company;

    }

    /**
     * Object wrappers stay null when their key is absent, so unboxing Boolean fields such as
     * sales, state or type needs a null check first.
     */
    public class Work implements Serializable {

        @Expose
        @SerializedName("uid")
        public Integer uid;
        @Expose
        @SerializedName("buid")
        public Integer buid;
        @Expose
        @SerializedName("puid")
        public Integer puid;
        @Expose
        @SerializedName("shared_person")
        public String sharedPerson;
        @Expose
        @SerializedName("muid")
        public Integer muid;
        @Expose
        @SerializedName("cont_title")
        public String contTitle;
        @Expose
        @SerializedName("description")
        public String description;
        @Expose
        @SerializedName("file_name1")
        public String fileName1;
        @Expose
        @SerializedName("file_name2")
        public String fileName2;
        @Expose
        @SerializedName("file_name3")
        public String fileName3;
        @Expose
        @SerializedName("file1")
        public String file1;
        @Expose
        @SerializedName("file2")
        public String file2;
        @Expose
        @SerializedName("file3")
        public String file3;
        @Expose
        @SerializedName("latitude")
        public String latitude;
        @Expose
        @SerializedName("longitude")
        public String longitude;
        @Expose
        @SerializedName("sales")
        public Boolean sales;
        @Expose
        @SerializedName("sales_account")
        public Integer salesAccount;
        @Expose
        @SerializedName("customers")
        public String customers;
        /**
         * Kept as the raw JSON string. Gson turns a JSON string into a String, while
         * ReportDetail's long field would need a numeric value.
         */
        @Expose
        @SerializedName("signdate")
        public String signdate;
        @Expose
        @SerializedName("state")
        public Boolean state;
        @Expose
        @SerializedName("type")
        public Boolean type;
        @Expose
        @SerializedName("step")
        public Boolean step;
        @Expose
        @SerializedName("task_type")
        public String taskType;
        /**
         * A String, while ReportDetail.Work reads the same key into an Integer.
         */
        @Expose
        @SerializedName("update_date")
        public String updateDate;
        @Expose
        @SerializedName("expense")
        public Integer expense;
        @Expose
        @SerializedName("expense_date")
        public String expenseDate;
        @Expose
        @SerializedName("expense_list")
        public Integer expenseList;
        @Expose
        @SerializedName("expense_type")
        public Boolean expenseType;
        @Expose
        @SerializedName("image1")
        public String image1;
        @Expose
        @SerializedName("image2")
        public String image2;
        @Expose
        @SerializedName("image3")
        public String image3;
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
        @SerializedName("creator_level")
        public String creatorLevel;
        @Expose
        @SerializedName("creator_company")
        public String creatorCompany;
        @Expose
        @SerializedName("dayofweek")
        public String dayofweek;
    }
}
