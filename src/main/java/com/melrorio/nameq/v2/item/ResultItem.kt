/*
 * Holds an operation's outcome: error code, message and success flag, all defaulted.
 */
package com.melrorio.nameq.v2.item

data class ResultItem(val error: Int=0, val msg: String="", val result: Boolean =false)
