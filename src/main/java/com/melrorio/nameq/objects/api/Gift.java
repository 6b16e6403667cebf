/*
 * Plain gift or coupon record with public fields and no logic. Its dates and umuid are Strings,
 * while muid, uid and fmuid are ints.
 */
package com.melrorio.nameq.objects.api;

public class Gift {
    public String insert_date;
    public String update_date;
    public String expire_date;
    public String goods_name;
    public String coupon_code;
    public int muid;
    public int uid;
    public int fmuid;
    public String umuid;
    public String level;
    public int status;
    public String name;
    public String company;
}
