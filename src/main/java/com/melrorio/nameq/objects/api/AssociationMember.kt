/*
 * Member-list response with result, message and myState (-1 by default); it is Serializable but
 * not Parcelable, and list must be supplied.
 */
package com.melrorio.nameq.objects.api

import java.io.Serializable

data class AssociationMember (
    var result : Boolean = false,
    var msg : String = "",
    var list : ArrayList<AssociationMemberValue>,
    var myState : Int = -1

) :
    Serializable {

    override fun toString(): String {
        return super.toString()
    }
}
