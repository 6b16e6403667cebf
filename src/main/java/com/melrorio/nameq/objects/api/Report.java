/*
 * Holds one report record from the API, covering finance, bond and expense reports. Some fields
 * share names with other records but use different types here, such as signdate and update_date as
 * Strings and sales_account as an int. The class contains only data.
 */
package com.melrorio.nameq.objects.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 *
 * 금융정보, 채권정보, 지출보고서의 API 정보
 */
public class Report implements Serializable
{
    @SerializedName("uid") public int uid;
    @SerializedName("state") public String state;
    @SerializedName("isFile") public String isFile;
    @SerializedName("muid") public int muid;
    /**
     * Bound as int, so a JSON value that is not a number makes Gson fail the whole parse.
     */
    @SerializedName("sales_account") public int salesAccount;
    /**
     * These three have no SerializedName, so Gson matches the keys targetMuid, targetGroup and
     * targetCellNum verbatim.
     */
    public String targetMuid;
    public int targetGroup;
    public int targetCellNum;

    @SerializedName("shared_person") public String sharedPerson;
    public String participants;

    // 지출보고서 관련
    @SerializedName("expense_list_uid") public String expenseListUid;
    @SerializedName("expense_list") public String expenseList;
    @SerializedName("expense_type") public int expenseType;
    /**
     * Held as an int, so amounts outside the int range cannot be read.
     */
    @SerializedName("expense") public int expense;
    @SerializedName("expense_date") public String expenseDate;
    @SerializedName("description") public String description;
    @SerializedName("exp_company") public String expCompany;
    @SerializedName("exp_name") public String expName;
    @SerializedName("exp_level") public String expLevel;
    @SerializedName("image1") public String image1;

    // History 정보
    @SerializedName("signdate") public String signdate;
    /**
     * Kept as raw text, not as a number of seconds.
     */
    @SerializedName("update_date") public String updateDate;
    @SerializedName("cont_title") public String contTitle;

    @SerializedName("step") public int step;

    @SerializedName("type") public int type;
    @SerializedName("reply_count") public int replyCount;
    @SerializedName("sales") public int sales;
    @SerializedName("buid") public int buid;

    // 파일정보
    @SerializedName("file1") public String file1;
    @SerializedName("file2") public String file2;
    @SerializedName("file3") public String file3;
    @SerializedName("file_name1") public String fileName1;
    @SerializedName("file_name2") public String fileName2;
    @SerializedName("file_name3") public String fileName3;
    @SerializedName("image2") public String image2;
    @SerializedName("image3") public String image3;
}
