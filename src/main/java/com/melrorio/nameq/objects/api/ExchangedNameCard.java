/*
 * Plain exchanged-card record with no serialization hooks. Timestamps are longs, coordinates are
 * doubles, and every text field starts as an empty string, so it is non-null until overwritten.
 */
package com.melrorio.nameq.objects.api;

public class ExchangedNameCard {

    public long muid;
    /**
     * A long here, but a String in ExchangeRoom and Gift.
     */
    public long expire_date;
    public long updateDate;
    public long requestDate;
    public long completeDate;
    public int uid;
    public int status;
    public int groupType;
    public int cmpCd;
    /**
     * Doubles here, while the cards table and CompanyLocation hold coordinates as text.
     */
    public double latitude;
    public double longitude;
    /**
     * The empty-string defaults mean the quoted fields in toString print '' rather than 'null'
     * until they are assigned.
     */
    public String name = "";
    public String company = "";
    public String photo1 = "";
    public String email = "";
    public String hp = "";
    public String level = "";
    public String image = "";
    public String image2 = "";
    public String address = "";
    public String tel = "";
    public String fax = "";
    public String part = "";
    public String website = "";
    /**
     * Text here, unlike the long signdate in Customer and Alarm.
     */
    public String signdate = "";

    /**
     * Prints numbers bare and strings inside quotes, in declaration order.
     */
    @Override
    public String toString() {
        return "ExchangedNameCard{" +
                "muid=" + muid +
                ", expire_date=" + expire_date +
                ", updateDate=" + updateDate +
                ", requestDate=" + requestDate +
                ", completeDate=" + completeDate +
                ", uid=" + uid +
                ", status=" + status +
                ", groupType=" + groupType +
                ", cmpCd=" + cmpCd +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", name='" + name + '\'' +
                ", company='" + company + '\'' +
                ", photo1='" + photo1 + '\'' +
                ", email='" + email + '\'' +
                ", hp='" + hp + '\'' +
                ", level='" + level + '\'' +
                ", image='" + image + '\'' +
                ", image2='" + image2 + '\'' +
                ", address='" + address + '\'' +
                ", tel='" + tel + '\'' +
                ", fax='" + fax + '\'' +
                ", part='" + part + '\'' +
                ", website='" + website + '\'' +
                ", signdate='" + signdate + '\'' +
                '}';
    }
}
