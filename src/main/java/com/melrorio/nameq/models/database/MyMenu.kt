/*
 * A mutable row of the quick menu list; as a data class, its equality and hashing cover all five
 * fields.
 */
package com.melrorio.nameq.models.database

import androidx.annotation.DrawableRes

/**
 * One quick menu: its index, long and short names, icon, and whether it is picked.
 */
data class MyMenu(
    var index: Int,
    var longname: String,
    var shortname: String,
    @DrawableRes var image: Int,
    var check: Boolean
) {
    companion object {
        /** The position in list of the menu with this index, or -1. */
        @JvmStatic
        fun findindex(list: List<MyMenu>, index: Int): Int = list.indexOfFirst { it.index == index }
    }
}
