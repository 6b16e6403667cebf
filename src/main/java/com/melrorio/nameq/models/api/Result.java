/*
 * Holds the Gson models for a paged report list; Result itself has no fields. Works pairs a
 * Pagination, read from the key "pagination", with the ReportSummary rows under "list". Both are
 * non-static inner classes, so creating one with new needs an enclosing Result instance.
 */
package com.melrorio.nameq.models.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Result {

    public class Pagination {

        /**
         * Every paging value is an Integer wrapper, so any key absent from the response stays null
         * and must be checked before unboxing.
         */
        @Expose
        @SerializedName("allPage")
        public Integer allPage;
        @Expose
        @SerializedName("allPost")
        public Integer allPost;
        @Expose
        @SerializedName("allSection")
        public Integer allSection;
        @Expose
        @SerializedName("currentLimit")
        public Integer currentLimit;
        @Expose
        @SerializedName("currentSection")
        public Integer currentSection;
        @Expose
        @SerializedName("firstPage")
        public Integer firstPage;
        @Expose
        @SerializedName("lastPage")
        public Integer lastPage;
        @Expose
        @SerializedName("limitFinish")
        public Integer limitFinish;
        @Expose
        @SerializedName("limitStart")
        public Integer limitStart;
        @Expose
        @SerializedName("nextPage")
        public Integer nextPage;
        @Expose
        @SerializedName("onePage")
        public Integer onePage;
        @Expose
        @SerializedName("page")
        public Integer page;
        @Expose
        @SerializedName("prevPage")
        public Integer prevPage;
        @Expose
        @SerializedName("startNumber")
        public Integer startNumber;
    }

    public class Works {

        /**
         * Read from the key "pagination"; list holds the rows for the current page.
         */
        @Expose
        @SerializedName("pagination")
        public Pagination pageInfo;
        @Expose
        @SerializedName("list")
        public List<ReportSummary> list;
    }
}
