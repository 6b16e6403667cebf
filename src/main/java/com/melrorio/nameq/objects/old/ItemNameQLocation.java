/*
 * Plain data holder of sixteen package-private String fields, each read through exactly one
 * getter; there are no setters or constructor, so values can only be filled by code in the same
 * package or by reflection.
 */
package com.melrorio.nameq.objects.old;

public class ItemNameQLocation
{
    String company;
    String name;

    public String getUid()
    {
        return uid;
    }

    String uid;

    public String getCloseness()
    {
        return closeness;
    }

    String closeness;
    String distance;

    public String getLevel()
    {
        return level;
    }

    /**
     * The getter name differs from its field: the value returned is signdate.
     */
    public String getUpdateDate()
    {
        return signdate;
    }

    String level;

    String signdate;

    public String getPart()
    {
        return part;
    }

    String part;
    String photo1;

    public String getPhoto1()
    {
        return photo1;
    }

    public String getMgrade()
    {
        return mgrade;
    }

    String mgrade;
    /**
     * Coordinates and distance are held as text, so a caller must parse them before doing any
     * arithmetic.
     */
    String latitude;
    /**
     * group_type and f_muid keep underscored field names but are read through getGroupType and
     * getFmuid.
     */
    String group_type;
    String longitude;
    String f_muid;

    public String getImage()
    {
        return image;
    }

    String image;

    public String getCompany()
    {
        return company;
    }

    public String getPhoto()
    {
        return photo;
    }

    public String getName()
    {
        return name;
    }

    public String getDistance()
    {
        return distance;
    }

    public String getLatitude()
    {
        return latitude;
    }

    public String getGroupType()
    {
        return group_type;
    }

    public String getLongitude()
    {
        return longitude;
    }

    public String getFmuid()
    {
        return f_muid;
    }

    String photo;
}
