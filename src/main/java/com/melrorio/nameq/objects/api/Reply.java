/*
 * Holds one reply as Gson reads it, or as built locally for posting. The no-argument constructor
 * leaves uid, muid, depth and puid at -1.
 */
package com.melrorio.nameq.objects.api;

import com.melrorio.nameq.common.GlobalApplication;
import com.google.gson.annotations.SerializedName;

/**
 * <댓글 Object>
 */
public class Reply
{
    public String name;
    public String company;
    public String part;
    public String level;
    public int uid = -1;
    public int muid = -1;
    public int depth = -1;
    public String is_use;
    /**
     * Reads the JSON key photo1 into image.
     */
    @SerializedName("photo1") public String image;
    public String comment;
    public String signdate;
    public int  puid = -1;

    public Reply()
    {

    }

    /**
     * Builds a top-level reply by the signed-in user: puid is 0, depth is 1 and is_use is "Y".
     * Author details are copied from GlobalApplication.account, which with its profile must be
     * non-null. uid stays -1.
     */
    public Reply(int type, String comment)
    {
        puid = 0;
        muid = GlobalApplication.account.values.getMuid();
        depth = 1;
        name = GlobalApplication.account.profile.name;
        company = GlobalApplication.account.profile.company;
        part = GlobalApplication.account.profile.part;
        level = GlobalApplication.account.profile.level;
        image = GlobalApplication.account.profile.photo1;
        this.comment = comment;
        is_use = "Y";
    }
}
