/*
 * Parcelable room record whose fields move through a Parcel in a fixed order shared by
 * writeToParcel and the Parcel constructor. uid is an int and muid a long, so the paired
 * readInt/writeInt and readLong/writeLong calls must keep those widths matched on both sides. A
 * nested Member type is Serializable rather than Parcelable.
 */
package com.melrorio.nameq.objects.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ExchangeRoom implements Parcelable {
    public int uid;
    /**
     * A long, so it is written with writeLong; reading it with readInt would misalign every field
     * after it.
     */
    public long muid;
    public String name;
    public String company;
    public String room_title;
    public String room_num;
    public String description;
    public int extension;
    public int count;
    public String expire_date;

    /**
     * Protected and the only constructor, so outside code gets instances through CREATOR.
     */
    protected ExchangeRoom(Parcel in) {
        uid = in.readInt();
        muid = in.readLong();
        name = in.readString();
        company = in.readString();
        room_title = in.readString();
        room_num = in.readString();
        description = in.readString();
        extension = in.readInt();
        count = in.readInt();
        expire_date = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild rooms from a Parcel.
     */
    public static final Creator<ExchangeRoom> CREATOR = new Creator<ExchangeRoom>() {
        @Override
        public ExchangeRoom createFromParcel(Parcel in) {
            return new ExchangeRoom(in);
        }

        @Override
        public ExchangeRoom[] newArray(int size) {
            return new ExchangeRoom[size];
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
     * The printed label is GroupExchangeObject rather than the class name, so log output shows
     * that label.
     */
    @Override
    public String toString() {
        return "GroupExchangeObject{" +
                "uid=" + uid +
                ", muid=" + muid +
                ", name='" + name + '\'' +
                ", company='" + company + '\'' +
                ", room_title='" + room_title + '\'' +
                ", room_num='" + room_num + '\'' +
                ", description='" + description + '\'' +
                ", extension=" + extension +
                ", count=" + count +
                ", expire_date='" + expire_date + '\'' +
                '}';
    }

    /**
     * Mirrors the constructor field for field; expire_date is written last as a String.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(uid);
        dest.writeLong(muid);
        dest.writeString(name);
        dest.writeString(company);
        dest.writeString(room_title);
        dest.writeString(room_num);
        dest.writeString(description);
        dest.writeInt(extension);
        dest.writeInt(count);
        dest.writeString(expire_date);
    }

    /**
     * Non-static, so each Member is tied to an enclosing ExchangeRoom instance. Its muid is an
     * int, unlike ExchangeRoom's long muid.
     */
    public class Member implements Serializable {
        public int muid;
        public int uid;
        public int status;
        public String name;
        public String company;
        public String photo1;

        @Override
        public String toString() {
            return "Member{" +
                    "muid=" + muid +
                    ", uid=" + uid +
                    ", status=" + status +
                    ", name='" + name + '\'' +
                    ", company='" + company + '\'' +
                    ", photo1='" + photo1 + '\'' +
                    '}';
        }
    }


}
