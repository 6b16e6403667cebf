/*
 * Alarm or push record filled by Gson. @SerializedName maps snake_case keys such as alert_type and
 * vcard_image1 to camelCase fields, and unannotated fields bind to keys of their own name.
 */
package com.melrorio.nameq.objects.api;

import com.google.gson.annotations.SerializedName;

public class Alarm {

    /**
     * Plain mode strings for inquiry and live-exchange requests and responses; no field in this
     * class stores one.
     */
    public static final String MODE_REQUEST_INQUIRY = "inquiry_req";
    public static final String MODE_RESPONSE_INQUIRY = "inquiry_res";
    public static final String MODE_REQUEST_EXCHANGE = "live_req";
    public static final String MODE_RESPONSE_ACCEPT = "live_ok";
    public static final String MODE_RESPONSE_REJECT = "live_no";

    @SerializedName("alert_type")
    public int alertType;

    @SerializedName("signdate")
    public long signDate;

    @SerializedName("push_title")
    public String title;

    public int fmuid;
    public int muid;
    public int idx;

    @SerializedName("actname")
    public String actName;
    
    public String aid;
    public String message;

    @SerializedName("vcard_image1")
    public String vcardImage1;
    @SerializedName("vcard_image2")
    public String vcardImage2;
    @SerializedName("vcard_image3")
    public String vcardImage3;

}
