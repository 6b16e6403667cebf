/*
 * Holds one customer record, serializable through java.io.Serializable.
 */
package com.melrorio.nameq.v2.item

import java.io.Serializable

/**
 * Only company, name and check are vars; the other fields are fixed once built.
 */
data class CustomerItem(
        val cert_num: String = "",
        val cmp_cd: Int = 0,
        var company: String = "",
        val creater_level: String = "",
        val creater_name: String = "",
        val favorite: Boolean = false,
        val mgrade: String = "",
        val muid: Int = 0,
        var name: String = "",
        val result: Boolean = false,
        val signdate: Long = 0,
        val status: Int = 0,
        val type: Int = 0,
        val uid: Int = 0,

      var check: Boolean = false
) :Serializable{
        /**
         * Replaces the generated toString with one showing only four fields, e.g.
         * CustomerItem(company='A', name='B', signdate=0, check=false).
         */
        override fun toString(): String {
                return "CustomerItem(company='$company', name='$name', signdate=$signdate, check=$check)"
        }
}
