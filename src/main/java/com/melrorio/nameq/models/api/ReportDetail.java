/*
 * Gson model of one report's detail response: a Work object plus lists of sharers, replies and
 * attendees. Every class here is Serializable, so an instance can also go through Java
 * serialization. Attendee, Sharer and Work are non-static inner classes, so creating one with new
 * needs an enclosing ReportDetail instance. Person has constructors that take this class's
 * Attendee and Sharer.
 */
package com.melrorio.nameq.models.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ReportDetail implements Serializable {
    // work 정보, sharers리스트, Replies 리스트, attendees 리스트
    @Expose
    @SerializedName("work")
    public Work report;
    @Expose
    @SerializedName("sharers")
    public List<Sharer> sharers = null;
    @Expose
    @SerializedName("replies")
    public List<ReportReply> replies = null;
    @Expose
    @SerializedName("attendees")
    public List<Attendee> attendees = null;

    /**
     * Lists the fields in a different order from their declaration. An empty instance prints
     * "ReportDetail{sharers=null, replies=null, report=null, attendees=null}". Attendee, Sharer
     * and Work do not override toString, so their elements print as class name and hash.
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
     * Person copies uid, name, company and level from an attendee; puid is not copied.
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
     * Has no uid of its own; targetMuid is the only identifier, and Person uses it as muid.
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
     * The object wrappers, Integer and Boolean, stay null when their key is absent, so unboxing
     * one such as sales or state into a primitive throws NullPointerException.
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
         * A primitive long, so it stays 0 when the key is absent; ReportDetail2.Work declares it
         * as a String instead.
         */
        @Expose
        @SerializedName("signdate")
        public long signdate;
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
         * An Integer here, while ReportDetail2.Work reads the same key as a String.
         */
        @Expose
        @SerializedName("update_date")
        public Integer updateDate;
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
