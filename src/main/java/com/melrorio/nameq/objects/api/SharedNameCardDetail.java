/*
 * Holds the detail response for one shared card. It carries whatever ApiResult adds plus the
 * card's contact fields.
 */
package com.melrorio.nameq.objects.api;

import com.melrorio.nameq.objects.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Most String fields start as "", so a new instance has only photo1 as null among its String
 * fields.
 */
public class SharedNameCardDetail extends ApiResult implements Serializable
{
    @SerializedName("name") public String name = "";
    @SerializedName("company") public String company = "";
    @SerializedName("part") public String part = "";
    @SerializedName("level") public String level = "";
    @SerializedName("address") public String address = "";
    @SerializedName("hp") public String hp = "";
    @SerializedName("email") public String email = "";
    /**
     * The only String field here with no "" default, so it stays null unless set; check it before
     * use.
     */
    @SerializedName("photo1") public String photo1;
    @SerializedName("vcard_image1") public String vcardImage1 = "";
    @SerializedName("vcard_image2") public String vcardImage2 = "";
    @SerializedName("vcard_image3") public String vcardImage3 = "";
    @SerializedName("tel") public String tel = "";
    @SerializedName("fax") public String fax = "";
    @SerializedName("website") public String website = "";
    @SerializedName("latitude") public String latitude = "";
    @SerializedName("longitude") public String longitude = "";
    /**
     * typeb and city default to 0 when not set.
     */
    @SerializedName("typeb") public int typeb = 0;
    @SerializedName("city") public int city = 0;
}
