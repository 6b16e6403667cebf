/*
 * Holds a notice with its title, body and attached files as Gson reads them. getContent turns the
 * raw body into display text.
 */
package com.melrorio.nameq.objects.api;

import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.common.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 공지사항에 대한 Object
 */
public class Notice implements Serializable
{

    @SerializedName("idx") public int index;
    public String title;
    public String contents_type;
    public String contents;
    public String write_day;
    public String reg_date;
    /**
     * May be null when the JSON has no files key, so check it before iterating.
     */
    public List<AttachedFile> files;  // 첨부파일

    public class AttachedFile implements Serializable
    {
        public int idx;
        public int nt_idx;
        public String attach_name;
        public String attach_file;
    }

    /**
     * Returns "" when contents has no value. Otherwise it changes line separators to "\n", splits
     * on "###" and joins every piece except the last. For example, "a###b###c" gives "ab". "abc"
     * gives "abc", because a single piece is returned whole. "a###" also gives "a", because split
     * drops trailing empty pieces.
     */
    public String getContent()
    {
        String content = "";
        if(StringUtils.hasValue(contents))
        {
            String src = contents;
            String[] contentList;
            try
            {
                // Turns the platform line separator into "\n"; for example, where it is "\r\n",
                // that pair becomes "\n".
                src = src.replace(System.getProperty("line.separator"), "\n");
                contentList = src.split("###");
            }
            catch(Exception e)
            {
                AppLogger.logException(e);
                // 분리에 실패하면 원문을 그대로 돌려준다
                return src;
            }

            try
            {
                if(contentList.length == 1)
                {
                    return contentList[0];
                }
                else
                {
                    // Stops one piece short, so the text after the last "###" is never included.
                    for (int i = 0; i < contentList.length - 1; i++)
                    {
                        content += contentList[i];
                    }
                }
            }
            catch(Exception e)
            {
                AppLogger.logException(e);
            }
        }

        return content;
    }
}
