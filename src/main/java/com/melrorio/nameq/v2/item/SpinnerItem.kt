/*
 * Immutable entry holding a numeric id, a name and a string key.
 */
package com.melrorio.nameq.v2.item

data class SpinnerItem(
    val id: Int,
    val name: String,
    val key: String
)
