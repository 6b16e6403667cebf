/*
 * Holds one post with its title, idx and contents.
 */
package com.melrorio.nameq.objects.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * <사용자의 고객을 위한 글 Object>
 */
public class Wise implements Serializable
{
    @SerializedName("notice_title") public String title;
    @SerializedName("idx") public String idx;
    /**
     * When Gson skips fields without Expose, contents is the only field read. In that mode title
     * and idx stay null.
     */
    @Expose @SerializedName("contents") public String contents = "";

    @Override
    public String toString()
    {
        return "Wise{" +
                "title='" + title + '\'' +
                ", idx='" + idx + '\'' +
                ", contents='" + contents + '\'' +
                '}';
    }
}
