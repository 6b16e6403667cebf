/*
 * Holds one business card's contact, address, location and image fields, filled from a temporary
 * API card, a shared card or its detail, the user's own Account.Profile, a database cursor row, or
 * a Parcel. The four API-sourced constructors copy what their source carries and set state to 1
 * and read to 0; the cursor and Parcel constructors read both values back. writeToParcel and the
 * Parcel constructor must keep the same field order, because Parcel values are read by position.
 * Image paths are read back through getNameCardImage and getNameCardImages, which both skip empty
 * slots.
 */
package com.melrorio.nameq.models.database;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.objects.Account;
import com.melrorio.nameq.objects.api.NameCardResult;
import com.melrorio.nameq.objects.api.SharedNameCard;
import com.melrorio.nameq.objects.api.SharedNameCardDetail;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class NameCard implements Parcelable, Serializable {

    @Expose public int uid = -1;
    @Expose public int type;

    public String name = "";
    public String company = "";
    public String part = "";
    public String level = "";
    public String hp = "";
    public String email = "";
    public String tel = "";
    public String fax = "";
    /**
     * No constructor here sets these three fields, nameWithPosition, photo1, id or myState, and
     * none of them is parcelled, so a card rebuilt from a Parcel or a cursor gets their initial
     * values.
     */
    public String time_updated = "";
    public boolean groupCheck = false;
    public boolean UICheck = true;

    @Expose public int city;
    @Expose public int typeB;
    public String address = "";

    public String website = "";
    public String comment = "";

    public String image1 = "";
    public String image2 = "";
    public String image3 = "";
    public String photo = "";

    /**
     * The unit depends on the constructor: the SharedNameCardDetail one stores current epoch
     * seconds, the SharedNameCard one stores 0, and the others copy the source value unchanged.
     */
    public long signDate;
    /**
     * 0.0 stands in for a coordinate when the source gives none.
     */
    public double latitude = 0.0;
    public double longitude = 0.0;

    public int state;
    public int read;

    @Expose
    @SerializedName("cmp_cd") public int cmpCd = -1;
    @Expose
    @SerializedName("cert_num") public String certNum = "";
    @Expose
    public String nameWithPosition = "";

    public String photo1 = "";
    public int id = -1;
    public int myState = -1;

    public NameCard() {}

    /**
     * type and uid come from the caller, not from the card. image3 and photo are not copied, so
     * they stay "".
     */
    public NameCard(int type, int uid, NameCardResult.TempNameCard card) {

        this.uid = uid;
        this.type = type;

        this.name = card.name;
        this.company = card.company;
        this.part = card.part;
        this.level = card.level;
        this.hp = card.hp;
        this.email = card.email;
        this.tel = card.tel;
        this.fax = card.fax;

        this.city = card.city;
        this.typeB = card.typeB;
        this.address = card.address;
        // Coordinates arrive as text. When hasValue accepts the text, Double.parseDouble converts
        // it, so "37.5" gives 37.5, and text that is not a number throws NumberFormatException out
        // of the constructor. Otherwise the coordinate stays 0.0.
        this.latitude = StringUtils.hasValue(card.latitude) ? Double.parseDouble(card.latitude) : 0.0;
        this.longitude = StringUtils.hasValue(card.longitude) ? Double.parseDouble(card.longitude) : 0.0;

        this.website = card.website;
        this.comment = card.comment;

        this.image1 = card.image;
        this.image2 = card.image2;

        this.signDate = card.signDate;

        this.cmpCd = card.getCmpCd();
        this.certNum = card.certNum;

        this.state = 1;
        this.read = 0;

    }

    /**
     * Clears comment. latitude, longitude, cmpCd and certNum are not copied, so they keep 0.0,
     * 0.0, -1 and "".
     */
    public NameCard(int type, int uid, SharedNameCardDetail nc) {

        this.uid = uid;
        this.type = type;

        this.name = nc.name;
        this.company = nc.company;
        this.part = nc.part;
        this.level = nc.level;
        this.hp = nc.hp;
        this.email = nc.email;
        this.tel = nc.tel;
        this.fax = nc.fax;

        this.city = nc.city;
        this.typeB = nc.typeb;
        this.address = nc.address;

        this.website = nc.website;
        this.comment = "";

        this.image1 = nc.vcardImage1;
        this.image2 = nc.vcardImage2;
        this.image3 = nc.vcardImage3;
        this.photo = nc.photo1;

        // Integer division by 1000L drops the milliseconds, so 5123 ms becomes 5 s.
        this.signDate = System.currentTimeMillis() / 1000L;
        this.state = 1;
        this.read = 0;

    }

    /**
     * Builds the user's own card with type fixed at 10. The int update_date is widened into the
     * long signDate. The profile's latitude and longitude are not copied, so both stay 0.0.
     */
    public NameCard(int uid, Account.Profile profile) {

        this.uid = uid;
        this.type = 10;

        this.name = profile.name;
        this.company = profile.company;
        this.part = profile.part;
        this.level = profile.level;
        this.hp = profile.hp;
        this.email = profile.email;
        this.tel = profile.tel;
        this.fax = profile.fax;

        this.city = profile.city;
        this.typeB = profile.typeb;
        this.address = profile.address;

        this.website = profile.website;
        this.comment = "";

        this.image1 = profile.vcard_image1;
        this.image2 = profile.vcard_image2;
        this.image3 = profile.vcard_image3;
        this.photo = profile.photo1;

        this.signDate = profile.update_date;
        this.cmpCd = profile.cmp_cd;
        this.certNum = profile.cert_num;

        this.state = 1;
        this.read = 0;

    }

    public NameCard(String name, String company, String part, String level, String hp) {}

    /**
     * Every listed column must be present in the cursor. A SQL NULL can come back as null from
     * getString and replaces the "" default. The unlisted fields keep their initial values.
     */
    public NameCard(Cursor cur){

        uid = cur.getInt(cur.getColumnIndex("uid"));
        type = cur.getInt(cur.getColumnIndex("type"));
        name = cur.getString(cur.getColumnIndex("name"));
        company = cur.getString(cur.getColumnIndex("company"));
        part = cur.getString(cur.getColumnIndex("part"));
        level = cur.getString(cur.getColumnIndex("level"));
        hp = cur.getString(cur.getColumnIndex("hp"));
        email = cur.getString(cur.getColumnIndex("email"));
        tel = cur.getString(cur.getColumnIndex("tel"));
        fax = cur.getString(cur.getColumnIndex("fax"));

        city = cur.getInt(cur.getColumnIndex("city"));
        // The column name is lowercase typeb while the field is typeB.
        typeB = cur.getInt(cur.getColumnIndex("typeb"));
        address = cur.getString(cur.getColumnIndex("address"));
        latitude = cur.getDouble(cur.getColumnIndex("latitude"));
        longitude = cur.getDouble(cur.getColumnIndex("longitude"));

        website = cur.getString(cur.getColumnIndex("website"));

        image1 = cur.getString(cur.getColumnIndex("image1"));
        image2 = cur.getString(cur.getColumnIndex("image2"));
        image3 = cur.getString(cur.getColumnIndex("image3"));
        photo = cur.getString(cur.getColumnIndex("photo"));

        signDate = cur.getLong(cur.getColumnIndex("signdate"));

        cmpCd = cur.getInt(cur.getColumnIndex("cmp_cd"));
        certNum = cur.getString(cur.getColumnIndex("cert_num"));

        state = cur.getInt(cur.getColumnIndex("state"));
        read = cur.getInt(cur.getColumnIndex("read"));

        comment = cur.getString(cur.getColumnIndex("comment"));

    }

    /**
     * Uses muid when it is positive and fMuid otherwise, so muid 0 with fMuid 42 gives uid 42.
     * Only name, company, part, level, hp, image and photo are copied; email, tel, address and the
     * other strings keep "".
     */
    public NameCard(SharedNameCard nc) {

        this.uid = nc.muid > 0 ? nc.muid : nc.fMuid;
        this.type = nc.groupType;

        this.name = nc.name;
        this.company = nc.company;
        this.part = nc.part;
        this.level = nc.level;
        this.hp = nc.hp;

        this.comment = "";
        this.image1 = nc.image;
        this.photo = nc.photo1;

        this.cmpCd = 0;
        this.signDate = 0;

        this.state = 1;
        this.read = 0;

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or moving a field on one
     * side only shifts every later value. Fields not read here keep their initial values.
     */
    protected NameCard(Parcel in) {
        uid = in.readInt();
        type = in.readInt();
        name = in.readString();
        company = in.readString();
        part = in.readString();
        level = in.readString();
        hp = in.readString();
        email = in.readString();
        tel = in.readString();
        fax = in.readString();
        city = in.readInt();
        typeB = in.readInt();
        address = in.readString();
        website = in.readString();
        comment = in.readString();
        image1 = in.readString();
        image2 = in.readString();
        image3 = in.readString();
        photo = in.readString();
        signDate = in.readLong();
        latitude = in.readDouble();
        longitude = in.readDouble();
        state = in.readInt();
        read = in.readInt();
        cmpCd = in.readInt();
        certNum = in.readString();
    }

    /**
     * Parcelable requires this object so the platform can rebuild single cards and arrays of cards
     * from a Parcel.
     */
    public static final Creator<NameCard> CREATOR = new Creator<NameCard>() {
        @Override
        public NameCard createFromParcel(Parcel in) {
            return new NameCard(in);
        }

        @Override
        public NameCard[] newArray(int size) {
            return new NameCard[size];
        }
    };

    // Returns the first non-empty image starting at the given index, or null.
    public String getNameCardImage(int index) {

        // Stays null when no slot from the index onward has a value, or when the index is not 0, 1
        // or 2.
        String image = null;

        // Each break sits inside its if, so an empty slot falls through to the next case. For
        // example, index 1 with image2 empty and image3 "c.jpg" returns "c.jpg".
        switch (index) {

            case 0:
                if (StringUtils.hasValue(image1)) {
                    image = image1;
                    break;
                }
            case 1:
                if (StringUtils.hasValue(image2)) {
                    image = image2;
                    break;
                }
            case 2:
                if (StringUtils.hasValue(image3)) {
                    image = image3;
                    break;
                }

        }

        return image;

    }

    /**
     * Returns a new list that is never null: the non-empty paths in slot order, from zero to three
     * entries.
     */
    public ArrayList<String> getNameCardImages() {

        ArrayList<String> paths = new ArrayList<>();

        if (StringUtils.hasValue(image1)) {
            paths.add(image1);
        }

        if (StringUtils.hasValue(image2)) {
            paths.add(image2);
        }

        if (StringUtils.hasValue(image3)) {
            paths.add(image3);
        }

        return paths;

    }

    /**
     * Prints uid, the name fields, hp and nameWithPosition; email, address and images are left
     * out.
     */
    @Override
    public String toString() {
        return "NameCard{" +
                "uid=" + uid +
                ", name='" + name + '\'' +
                ", company='" + company + '\'' +
                ", part='" + part + '\'' +
                ", level='" + level + '\'' +
                ", hp='" + hp + '\'' +
                ", nameWithPosition='" + nameWithPosition + '\'' +
                '}';
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * signDate, latitude and longitude are written after the images, not in field declaration
     * order, so the Parcel constructor reads them at that same point.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(uid);
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeString(company);
        dest.writeString(part);
        dest.writeString(level);
        dest.writeString(hp);
        dest.writeString(email);
        dest.writeString(tel);
        dest.writeString(fax);

        dest.writeInt(city);
        dest.writeInt(typeB);
        dest.writeString(address);

        dest.writeString(website);
        dest.writeString(comment);

        dest.writeString(image1);
        dest.writeString(image2);
        dest.writeString(image3);
        dest.writeString(photo);

        dest.writeLong(signDate);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);

        dest.writeInt(state);
        dest.writeInt(read);

        dest.writeInt(cmpCd);
        dest.writeString(certNum);
    }

}
