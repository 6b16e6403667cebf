/*
 * Parcelable company location in which every field is a String, including coordinates, distance
 * and counts. writeToParcel and the Parcel constructor must visit the fields in the same order,
 * because the parcel carries values without names.
 */
package com.melrorio.nameq.objects.api;

import android.os.Parcel;
import android.os.Parcelable;

public class CompanyLocation implements Parcelable {
    /**
     * Numeric-looking values such as latitude, distance and share_count stay Strings, so callers
     * must parse them before doing arithmetic.
     */
    public String uid ;
    public String ceo;
    public String company;
    public String typeb;
    public String main_business;
    public String employee;
    public String sales;
    public String profit;
    public String profit_account;
    public String address;
    public String latitude;
    public String longitude;
    public String latitudeD;
    public String longitudeD;
    public String distance;
    public String favorite;
    public String city;
    public String share_count;

    /**
     * The only constructor is protected, so code outside the package and its subclasses gets
     * instances through CREATOR. It reads the 18 strings in the order writeToParcel wrote them.
     */
    protected CompanyLocation(Parcel in) {
        uid = in.readString();
        ceo = in.readString();
        company = in.readString();
        typeb = in.readString();
        main_business = in.readString();
        employee = in.readString();
        sales = in.readString();
        profit = in.readString();
        profit_account = in.readString();
        address = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        latitudeD = in.readString();
        longitudeD = in.readString();
        distance = in.readString();
        favorite = in.readString();
        city = in.readString();
        share_count = in.readString();
    }

    /**
     * Android finds this static CREATOR field by name when rebuilding objects; newArray supplies
     * correctly typed arrays for array reads.
     */
    public static final Creator<CompanyLocation> CREATOR = new Creator<CompanyLocation>() {
        @Override
        public CompanyLocation createFromParcel(Parcel in) {
            return new CompanyLocation(in);
        }

        @Override
        public CompanyLocation[] newArray(int size) {
            return new CompanyLocation[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Inserting or moving a write here without the same change in the constructor shifts every
     * later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(ceo);
        dest.writeString(company);
        dest.writeString(typeb);
        dest.writeString(main_business);
        dest.writeString(employee);
        dest.writeString(sales);
        dest.writeString(profit);
        dest.writeString(profit_account);
        dest.writeString(address);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(latitudeD);
        dest.writeString(longitudeD);
        dest.writeString(distance);
        dest.writeString(favorite);
        dest.writeString(city);
        dest.writeString(share_count);
    }
}
