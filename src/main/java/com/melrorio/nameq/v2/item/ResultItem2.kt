/*
 * Value class pairing a uid and message with a boolean result.
 */
package com.melrorio.nameq.v2.item

data class ResultItem2(
    val uid: String = "",
    val msg: String = "",
    val result: Boolean = false
)
