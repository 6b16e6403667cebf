/*
 * Holds one notice reply as plain serializable values, each defaulting to empty or zero.
 */
package com.melrorio.nameq.models.api

import java.io.Serializable

/**
 * 공지 댓글
 */


data class NoticeReply(
    var reg_date: String = "",
    var depth: Int = 0,
    var photo1: String = "",
    var name: String = "",
    var reply_contents: String = "",
    var ridx: Int = 0,
    var muid: Int = 0
) : Serializable {
    /**
     * Gives Any's class-name-and-hash text, not the generated listing of reply fields.
     */
    override fun toString(): String {
        return super.toString()
    }
}
