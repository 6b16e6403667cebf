/*
 * Holds a numeric closeness and fmuid, both zero by default, plus group_type.
 */
package com.melrorio.nameq.v2.item

data class ClosenessItem(
    val closeness: Int = 0,
    val fmuid: Int = 0,
    val group_type: String = ""
)
