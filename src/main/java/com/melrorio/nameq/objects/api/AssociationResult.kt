/*
 * Parcelable holder of a result flag, message and two string ids, with parceling generated by
 * @Parcelize.
 */
package com.melrorio.nameq.objects.api

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AssociationResult(
    var result:Boolean = false ,
    var idx : String = "",
    var msg: String = "",
    var buid: String = ""
): Parcelable {

    /**
     * Calls Any.toString, so it prints the class name and hash instead of the field values.
     */
    override fun toString(): String {
        return super.toString()
    }
}
