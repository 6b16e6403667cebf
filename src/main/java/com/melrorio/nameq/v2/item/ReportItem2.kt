/*
 * Holds one report record and lets it be packed into and rebuilt from an Android Parcel, so it can
 * be passed in an Intent or Bundle. writeToParcel writes all 33 properties in declaration order.
 * The Parcel constructor, reached through CREATOR.createFromParcel, reads them back in that same
 * order. Values are matched only by position, with no field tags, so each read must line up with
 * its write.
 */
package com.melrorio.nameq.v2.item

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property has a default, so an instance can be built from any subset of fields. The string
 * properties are nullable because Parcel.readString can return null.
 */
data class ReportItem2 (
    val buid: String? = "",
    val cont_title: String? = "",
    val description: String? = "",
    val exp_company: String?="",
    val exp_level: String? = "",
    val exp_name: String? = "",
    val expense: String? = "",
    val expense_date: String? = "",
    val expense_list: String? = "",
    val expense_list_uid: String? = "",
    val expense_type: String? = "",
    val file1: String? = "",
    val file2: String? = "",
    val file3: String? = "",
    val file_name1: String? = "",
    val file_name2: String? = "",
    val file_name3: String? = "",
    val image1: String? = "",
    val image2: String? = "",
    val image3: String? = "",
    val isFile: String? = "",
    val muid: Int = 0,
    val read: Boolean = false,
    val reply_count: Int = 0,
    val sales: String? = "",
    val sales_account: String? = "",
    val shared_person: String? = "",
    val signdate: String? = "",
    val state: String?="",
    val step: String? = "",
    val type: String? = "",
    val uid: Int = 0,
    val update_date: String? = ""
) : Parcelable {

    // region constructor

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    )

    /**
     * Writes in exactly the order the Parcel constructor reads. Adding, removing or reordering a
     * property here without the same change there shifts every later value; for example, a String
     * would then be read where muid's Int was written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buid)
        parcel.writeString(cont_title)
        parcel.writeString(description)
        parcel.writeString(exp_company)
        parcel.writeString(exp_level)
        parcel.writeString(exp_name)
        parcel.writeString(expense)
        parcel.writeString(expense_date)
        parcel.writeString(expense_list)
        parcel.writeString(expense_list_uid)
        parcel.writeString(expense_type)
        parcel.writeString(file1)
        parcel.writeString(file2)
        parcel.writeString(file3)
        parcel.writeString(file_name1)
        parcel.writeString(file_name2)
        parcel.writeString(file_name3)
        parcel.writeString(image1)
        parcel.writeString(image2)
        parcel.writeString(image3)
        parcel.writeString(isFile)
        parcel.writeInt(muid)
        // Stores read as one byte, 1 or 0; the constructor turns any non-zero byte back into true.
        parcel.writeByte(if (read) 1 else 0)
        parcel.writeInt(reply_count)
        parcel.writeString(sales)
        parcel.writeString(sales_account)
        parcel.writeString(shared_person)
        parcel.writeString(signdate)
        parcel.writeString(state)
        parcel.writeString(step)
        parcel.writeString(type)
        parcel.writeInt(uid)
        parcel.writeString(update_date)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android framework uses this to rebuild instances. newArray returns an all-null array of
     * the requested size for typed-array unparceling.
     */
    companion object CREATOR : Parcelable.Creator<ReportItem2> {
        override fun createFromParcel(parcel: Parcel): ReportItem2 {
            return ReportItem2(parcel)
        }

        override fun newArray(size: Int): Array<ReportItem2?> {
            return arrayOfNulls(size)
        }
    }

}
