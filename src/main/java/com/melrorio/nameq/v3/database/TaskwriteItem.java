/*
 * Holds one task record as a JSON-mapped object, with each field bound to a key through its
 * SerializedName annotation. Every field is marked with Expose, so Gson still includes it when
 * built to keep only exposed fields. Nested lists carry attendees, customers, expense persons and
 * shared member ids, each typed by a non-static inner class of this one. Attachments sit in three
 * fixed numbered slots for files, file names and images rather than in lists. toString flattens
 * every field into one line.
 */
package com.melrorio.nameq.v3.database;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TaskwriteItem {
    /**
     * List fields start as null, so a key missing from the JSON leaves them null rather than
     * empty, and callers must check before iterating.
     */
    @Expose
    @SerializedName("attendees")
    public List<Attendee> attendees = null;
    @Expose
    @SerializedName("buid")
    public Integer buid;
    @Expose
    @SerializedName("cont_title")
    public String contTitle;
    @Expose
    @SerializedName("customer")
    public ArrayList<Customer> customer = null;
    /**
     * This key is separate from the customer list above: it holds a single string, and the two are
     * filled independently.
     */
    @Expose
    @SerializedName("customers")
    public String customers;
    @Expose
    @SerializedName("description")
    public String description;
    @Expose
    @SerializedName("expense_date")
    public String expenseDate;
    @Expose
    @SerializedName("expense_list")
    public Integer expenseList;
    @Expose
    @SerializedName("expense_persons")
    public List<ExpensePerson> expensePersons = null;
    /**
     * Attachments use fixed numbered keys, so one item holds at most three files, three file names
     * and three images; nothing here ties fileN to fileNameN.
     */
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
    @SerializedName("file_name1")
    public String fileName1;
    @Expose
    @SerializedName("file_name2")
    public String fileName2;
    @Expose
    @SerializedName("file_name3")
    public String fileName3;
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
    @SerializedName("muid")
    public Integer muid;
    @Expose
    @SerializedName("shared_muid")
    public List<SharedMuid> sharedMuid = null;
    @Expose
    @SerializedName("type")
    public Integer type;

    @Override
    public String toString() {
        // The output begins with "TaskItem{" and quotes String fields but not numbers or lists.
        // Lists print through their elements' toString, which the inner classes don't override, so
        // elements show as class name and hash.
        return "TaskItem{" +
                "attendees=" + attendees +
                ", buid=" + buid +
                ", contTitle='" + contTitle + '\'' +
                ", customer=" + customer +
                ", customers='" + customers + '\'' +
                ", description='" + description + '\'' +
                ", expenseDate='" + expenseDate + '\'' +
                ", expenseList=" + expenseList +
                ", expensePersons=" + expensePersons +
                ", file1='" + file1 + '\'' +
                ", file2='" + file2 + '\'' +
                ", file3='" + file3 + '\'' +
                ", fileName1='" + fileName1 + '\'' +
                ", fileName2='" + fileName2 + '\'' +
                ", fileName3='" + fileName3 + '\'' +
                ", image1='" + image1 + '\'' +
                ", image2='" + image2 + '\'' +
                ", image3='" + image3 + '\'' +
                ", muid=" + muid +
                ", sharedMuid=" + sharedMuid +
                ", type=" + type +
                '}';
    }

    /**
     * This is an inner (non-static) class, so code outside a TaskwriteItem instance must build one
     * with outer.new Attendee(...).
     */
    public class Attendee {

        @Expose
        @SerializedName("groupType")
        public Integer groupType;
        /**
         * The Java field is named muid but reads and writes the JSON key "uid".
         */
        @Expose
        @SerializedName("uid")
        public Integer muid;

        public Attendee(Integer groupType, Integer muid) {
            this.groupType = groupType;
            this.muid = muid;
        }
    }

    public class Customer {

        @Expose
        @SerializedName("cert_num")
        public String certNum;
        @Expose
        @SerializedName("cmp_cd")
        public Integer cmpCd;
        @Expose
        @SerializedName("company")
        public String company;
        @Expose
        @SerializedName("fmuid")
        public Integer fmuid;
        @Expose
        @SerializedName("mgrade")
        public String mgrade;
        @Expose
        @SerializedName("name")
        public String name;
        @Expose
        @SerializedName("status")
        public Integer status;
        @Expose
        @SerializedName("type")
        public Integer type;

        /**
         * The constructor takes every field in declaration order and stores each argument as
         * given, nulls included.
         */
        public Customer(String certNum, Integer cmpCd, String company, Integer fmuid, String mgrade, String name, Integer status, Integer type) {
            this.certNum = certNum;
            this.cmpCd = cmpCd;
            this.company = company;
            this.fmuid = fmuid;
            this.mgrade = mgrade;
            this.name = name;
            this.status = status;
            this.type = type;
        }
    }

    /**
     * Each person carries only company, level and name, all strings and all set together by the
     * constructor.
     */
    public class ExpensePerson {

        @Expose
        @SerializedName("company")
        public String company;
        @Expose
        @SerializedName("level")
        public String level;
        @Expose
        @SerializedName("name")
        public String name;

        public ExpensePerson(String company, String level, String name) {
            this.company = company;
            this.level = level;
            this.name = name;
        }
    }


    /**
     * No constructor is declared, so only the implicit no-argument one exists, and muid stays null
     * until it is set or filled from JSON.
     */
    public class SharedMuid {

        @Expose
        @SerializedName("muid")
        public Integer muid;

    }
}
