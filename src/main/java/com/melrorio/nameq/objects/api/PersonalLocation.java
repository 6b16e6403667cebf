/*
 * Carries one location entry between Android components through a Parcel, with every value held as
 * a String. writeToParcel and the Parcel constructor must read and write the fields in the same
 * order. CREATOR is the entry point Android uses to rebuild instances from a Parcel.
 */
package com.melrorio.nameq.objects.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 개인 위치 API 관련
 */
public class PersonalLocation  implements Parcelable
{
    public String uid;
    public String f_muid;
    public String name;
    public String company;
    public String part;
    public String level;
    public String group_type;
    public String photo;
    public String image;
    public String signdate;
    public String closeness;
    public String mgrade;
    public String latitude;
    public String longitude;
    public String distance;
    public String photo1;

    /**
     * Reads strings in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field in only one of the two methods shifts every later value into the wrong field.
     * Because this constructor is protected, code outside the package or subclasses gets instances
     * through CREATOR.
     */
    protected PersonalLocation(Parcel in)
    {
        uid = in.readString();
        f_muid = in.readString();
        name = in.readString();
        company = in.readString();
        part = in.readString();
        level = in.readString();
        group_type = in.readString();
        photo = in.readString();
        image = in.readString();
        signdate = in.readString();
        closeness = in.readString();
        mgrade = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        distance = in.readString();
        photo1 = in.readString();
    }

    /**
     * Returning 0 says the parcel holds no file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(uid);
        dest.writeString(f_muid);
        dest.writeString(name);
        dest.writeString(company);
        dest.writeString(part);
        dest.writeString(level);
        dest.writeString(group_type);
        dest.writeString(photo);
        dest.writeString(image);
        dest.writeString(signdate);
        dest.writeString(closeness);
        dest.writeString(mgrade);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(distance);
        dest.writeString(photo1);
    }

    /**
     * Android finds this field by reflection, so it must stay public static final and keep the
     * name CREATOR.
     */
    public static final Creator<PersonalLocation> CREATOR = new Creator<PersonalLocation>()
    {
        @Override
        public PersonalLocation createFromParcel(Parcel in)
        {
            return new PersonalLocation(in);
        }

        @Override
        public PersonalLocation[] newArray(int size)
        {
            // Returns an array of the requested size with every slot null.
            return new PersonalLocation[size];
        }
    };
}
