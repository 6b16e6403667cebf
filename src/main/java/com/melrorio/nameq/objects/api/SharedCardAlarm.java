/*
 * Holds a card-sharing alert as Gson reads it. Every field is a String marked with Expose. The
 * fields still bind when Gson is set to skip fields without Expose.
 */
package com.melrorio.nameq.objects.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * <명함 공유 알림 정보>
 */
public class SharedCardAlarm
{
    @Expose @SerializedName("msg")
    public String msg;

    /**
     * Ids such as cuid, muid, fmuid and uid arrive as text, so callers must parse them before
     * doing numeric comparisons.
     */
    @Expose @SerializedName("cuid")
    public String cuid;

    @Expose @SerializedName("share_state")
    public String shareState;

    @Expose @SerializedName("event_state")
    public String eventState;

    @Expose @SerializedName("fmsg")
    public String fmsg;

    @Expose @SerializedName("muid")
    public String muid;

    @Expose @SerializedName("fmuid")
    public String fmuid;

    @Expose @SerializedName("uid")
    public String uid;

    @Expose @SerializedName("group_type")
    public String groupType;

    @Expose @SerializedName("name")
    public String name;

    @Expose @SerializedName("signdate")
    public String signdate;

    @Expose @SerializedName("fname")
    public String fname;       // 상대방 이름

    /**
     * Kept as raw text alongside signdate.
     */
    @Expose @SerializedName("resigndate")
    public String resigndate;

    @Expose @SerializedName("cname")
    public String cname;       // 상대방 회사이름

    @Expose @SerializedName("image")
    public String image;

}
