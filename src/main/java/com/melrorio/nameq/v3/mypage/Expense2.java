/*
 * Maps an expense record to and from JSON with Gson: each @SerializedName gives the JSON key for
 * its field. Without a JSON value, a field keeps its initializer: type 0, title "", and null for
 * the two person lists.
 */
package com.melrorio.nameq.v3.mypage;

import com.melrorio.nameq.models.api.Person;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Expense2 {
    @SerializedName("buid")
    @Expose
    public int buid;

    @SerializedName("description")
    @Expose
    public String description;

    @SerializedName("expense_list")
    @Expose
    public int expense_list;

    @SerializedName("muid")
    @Expose
    public int muid;

    public int uid;

    @SerializedName("customers")
    @Expose
    public String customers;

    @SerializedName("expense_persons")
    @Expose
    public List<Person> expense_persons = null;

    @SerializedName("shared_muid")
    @Expose
    public List<Person> shared_muid = null;

    @SerializedName("type")
    @Expose
    public int type = 0;

    @SerializedName("image1")
    @Expose
    public String image1;

    @SerializedName("image2")
    @Expose
    public String image2;

    @SerializedName("image3")
    @Expose
    public String image3;

    @SerializedName("file1")
    @Expose
    public String file1;

    @SerializedName("file2")
    @Expose
    public String file2;

    @SerializedName("file3")
    @Expose
    public String file3;

    @SerializedName("expense_date")
    @Expose
    public String expenseDate;

    /**
     * The JSON key cont_title fills title; the "" default stays only when the key is missing,
     * while an explicit JSON null sets it to null.
     */
    @SerializedName("cont_title")
    @Expose
    public String title = "";
}
