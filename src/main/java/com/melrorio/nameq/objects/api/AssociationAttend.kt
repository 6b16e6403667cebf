package com.melrorio.nameq.objects.api

import java.io.Serializable

/**
 * Each instance gets its own empty list, so default instances never share one list.
 */
data class AssociationAttend (
    var attendList: List<AssociationAttendList> = ArrayList<AssociationAttendList>(),
    var aidx: Int = -1,
    var is_attend: String = ""
):Serializable{
    // Keeps the default Object representation instead of the data class one
    override fun toString(): String {
        return super.toString()
    }
}
