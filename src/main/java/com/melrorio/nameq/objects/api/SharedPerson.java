/*
 * Holds one person in a sharing list, with date stored as Unix seconds.
 */
package com.melrorio.nameq.objects.api;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * <내 명함을 공유한 사람 리스트 object>
 */
public class SharedPerson
{
    public long date;
    public String name;
    public String company;
    public String level;
    public int muid;

    /**
     * Multiplies seconds by 1000 as a long to get milliseconds. The result is formatted in the
     * device's default time zone, so 0 gives 1970-01-01 00:00 in UTC.
     */
    public String getDate()
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        String dateStr = sdf.format(new Date(date * 1000));
        return dateStr;
    }
}
