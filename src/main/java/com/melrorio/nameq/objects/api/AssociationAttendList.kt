/*
 * One attendee row of an association attendance list, passable as a Parcelable or Serializable;
 * aidx defaults to -1.
 */
package com.melrorio.nameq.objects.api

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

@Parcelize
data class AssociationAttendList(
    var photo1: String = "",
    var level: String = "",    // 등급
    var part: String = "",
    var hp: String = "",
    var name: String = "",
    var company: String = "",
    var aidx: Int = -1,
    var is_attend: String = ""     // 출석여부

) : Parcelable, Serializable {

    /**
     * Prints only the class name and hash, not the field values.
     */
    override fun toString(): String {
        return super.toString()
    }
}
