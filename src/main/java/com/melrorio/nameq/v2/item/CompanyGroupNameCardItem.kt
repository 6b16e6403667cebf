/*
 * Holds a name card's string fields, each empty by default.
 */
package com.melrorio.nameq.v2.item

/**
 * Only groupCheck is a var, so it can change in place; it starts false.
 */
data class CompanyGroupNameCardItem(
        val company: String = "",
        val email: String = "",
        val fax: String = "",
        val level: String = "",
        val muid: String = "",
        val name: String = "",
        val part: String = "",
        val photo1: String = "",
        val sharedHP: String = "",
        val tel: String = "",
        val vcard_image1: String = "",
        var    groupCheck: Boolean = false
)
