/*
 * Flat record of card details whose strings all default to empty, so Kotlin also gives it a
 * no-argument constructor; only shared and check are mutable, so those two flags can change after
 * creation.
 */
package com.melrorio.nameq.v2.item.company

data class CompanyNameCardItem(
    val f_muid: String = "",
    val image: String = "",
    val shared_date: String = "",
    val exp_name: String = "",
    val level: String = "",
    val exp_level: String = "",
    val part : String = "",
    val hp : String = "",
    val group_type: String = "",
    val uid: String = "",
    val exp_company: String = "",
    val name: String = "",
    val company: String = "",
    val idx: String = "",
    val mgrade: String = "",
    val muid: String = "",
    val vcard_image1: String = "",
    var shared: Boolean = false,
    var check: Boolean = false
)
