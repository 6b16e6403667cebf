/*
 * Gson model of an expense record: its list number, title, date, description, up to three files
 * and images, a customers string, and the shared and attending people as Person lists.
 */
package com.melrorio.nameq.models.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Expense {
    @Expose
    @SerializedName("muid")
    public int muid;
    public int uid;
    @Expose
    @SerializedName("expense_list")
    public int expenseList;
    @Expose
    @SerializedName("description")
    public String description;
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
    @SerializedName("image1")
    public String image1;
    @Expose
    @SerializedName("image2")
    public String image2;
    @Expose
    @SerializedName("image3")
    public String image3;
    @Expose
    @SerializedName("customers")
    public String customers;
    @Expose
    @SerializedName("buid")
    public int buid;
    /**
     * Both Person lists start as null, not empty, so callers must check for null before iterating.
     */
    @Expose
    @SerializedName("shared_muid")
    public List<Person> sharedMuid = null;
    @Expose
    @SerializedName("cont_title")
    public String title = "";
    @Expose
    @SerializedName("expense_date")
    public String expenseDate;
    @Expose
    @SerializedName("expense_persons")
    public List<Person> expensePersons = null;
    @Expose
    @SerializedName("type")
    public int type = 0;
}
