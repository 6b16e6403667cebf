/*
 * Serializable record of a result flag, message, exception flag and two counts that default to -1.
 */
package com.melrorio.nameq.v3.api

import java.io.Serializable

data class CompanyServiceCount(
    var result: Boolean = false,
    var msg: String = "",
    var exception: Boolean = false,
    var max_count: Int = -1,
    var use_count : Int = -1
) :Serializable {

    /**
     * Calls Any's toString, so the output shows the class name and hash code but no field values.
     */
    override fun toString(): String {
        return super.toString()
    }
}
