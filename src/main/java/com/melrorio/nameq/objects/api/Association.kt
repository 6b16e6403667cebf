/*
 * Holds one association record as a serializable Kotlin data class whose mutable properties all
 * have defaults, so it can be built with no arguments and filled in afterwards.
 */
package com.melrorio.nameq.objects.api

import java.io.Serializable

/**
 * Numeric ids such as uid, puid, max_user and typeb default to -1, while the other numbers default
 * to 0.
 */
data class Association (
    var end_date: String = "",
    var city: Int = 0,
    var cert_code: String ="",
    var hp: String = "",
    var type: Int = 0,
    var states: Boolean = false,
    var uid: Int = -1,
    var premium: Boolean = false,
    var puid: Int = -1,
    var max_user: Int = -1,
    var is_location: Boolean = false,
    var email: String ="",
    var website: String ="",
    var address: String ="",
    var set3: String = "",
    var set2: String = "",
    var insert_date: Int = 0,
    var is_selected: Boolean = false,
    var business_cate: String = "",
    var cert_num: String = "",
    var update_date: Int = 0,
    var company_tel: String = "",
    var muid: String = "",
    var zipcode: String = "",
    var manager_name: String = "",
    var logo_img: String = "",
    var typeb: Int = -1,
    var name: String = "",
    var main_business: String = "",
    var set1: String = "",
    var ceo_name: String = ""
    ):Serializable{
    // Keeps the default Object representation instead of the data class one
    override fun toString(): String {
        // Object.toString gives the class name, "@" and the hex hashCode; the data class overrides
        // hashCode by value, so this text changes when properties change.
        return super.toString()
    }
}
