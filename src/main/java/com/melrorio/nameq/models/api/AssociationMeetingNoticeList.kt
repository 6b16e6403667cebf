/*
 * Holds one association meeting notice as plain values, with every field defaulting to an empty
 * string or zero, and Serializable so the object can be passed whole.
 */
package com.melrorio.nameq.models.api

import java.io.Serializable

/**
 * 협회 모임 공지 목록
 */


data class AssociationMeetingNoticeList(
    var notice_title: String = "",
    var write_date: String = "",
    var end_date: String = "",
    var wr_link: Int = 0,
    var notice_contents: String = "",
    var wr_hit: String = "",
    var notice_type: String = "",
    var show_date: String = "",
    var wr_good: Int = 0,
    var place: String = "",
    var idx: Int = 0,
    var is_use: String = "",
    var start_date: String = ""
) : Serializable {
    /**
     * Returns Any's class-name-and-hash text instead of the data class's generated field listing,
     * so printed notices show no field values.
     */
    override fun toString(): String {
        return super.toString()
    }
}
