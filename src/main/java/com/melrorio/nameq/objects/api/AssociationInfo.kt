/*
 * Response carrying a result flag, a message and the association list; assolist has no default, so
 * every construction must pass one.
 */
package com.melrorio.nameq.objects.api

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AssociationInfo(
    var msg: String = "",
    var result: Boolean = false,
    var assolist: ArrayList<AssoInfo>

) : Parcelable {

    override fun toString(): String {
        return super.toString()
    }

    /**
     * One association entry, Parcelable on its own so it can be passed without the outer response.
     */
    @Parcelize
    data class AssoInfo(
        var buid: String = "",
        var manager_name: String = "",
        var logo_img: String = "",
        var iidx: Int = -1,
        var insert_date: String = "",
        var name: String = "",

    ) : Parcelable {

        override fun toString(): String {
            return super.toString()
        }
    }

}
