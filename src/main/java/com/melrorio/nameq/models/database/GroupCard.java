/*
 * Links a card uid to a group uid and records the card's type and a sign date, using the Gson keys
 * group_uid, f_muid, group_type and signdate.
 */
package com.melrorio.nameq.models.database;

import com.google.gson.annotations.SerializedName;

public class GroupCard {

    @SerializedName("group_uid") public int groupUid;
    @SerializedName("f_muid") public int cardUid;
    @SerializedName("group_type") public int cardType;
    @SerializedName("signdate") public long signDate;

    public GroupCard(int cardUid, int groupUid, int cardType) {
        this.cardUid = cardUid;
        this.groupUid = groupUid;
        this.cardType = cardType;
        // Stores the creation time in epoch milliseconds, while NameCard's shared-detail
        // constructor stores seconds.
        signDate = System.currentTimeMillis();
    }

}
