/*
 * Pairs a buid with its list of AssociationNotice items. The list starts empty, so it stays
 * non-null when the data key is missing.
 */
package com.melrorio.nameq.objects.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AssociationSummary1 implements Serializable {

    @SerializedName("buid")
    public int buid;

    @SerializedName("data")
    public List<AssociationNotice> data = new ArrayList<>();
}
