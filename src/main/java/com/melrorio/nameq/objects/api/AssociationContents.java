/*
 * One association notice entry whose fields start at "" or -1, so a value missing from the input
 * keeps a recognisable default. A Y/N char stores the selection flag, which the accessors expose
 * as a boolean.
 */
package com.melrorio.nameq.objects.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AssociationContents {

    public String notice_title = "";
    public String name = "";
    public int wr_good = -1;
    public int wr_hit = -1;
    public String show_date = "";
    public String company = "";
    public Integer idx = -1;
    public String write_date = "";
    public String notice_contents = "";
    public String notice_type = "";
    public int buid;
    @SerializedName("is_selected")
    char isSelected;

    public boolean isSelected() {
        return isSelected == 'Y';
    }

    /**
     * Writes 'Y' for true and 'N' for false, so isSelected() returns exactly the value last set.
     */
    public void setSelected(boolean selected) {
        isSelected = selected ? 'Y' : 'N';
    }

    /**
     * Prints only a few fields, leaving out name, the counters and the contents.
     */
    @Override
    public String toString() {
        return "Association{" +
                "buid=" + buid +
                ", isSelected=" + isSelected +
                ", notice_title='" + notice_title + '\'' +
                ", show_date='" + show_date + '\'' +
                ", company='" + company + '\'' +
                ", idx='" + idx + '\'' +
                '}';
    }

    /**
     * Non-static inner class, so each instance needs an enclosing AssociationContents.
     */
    public class replies {

        public ArrayList<String> contents = new ArrayList<>();
        public int total_record = -1;
    }
}
