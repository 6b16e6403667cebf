package com.melrorio.nameq.objects.api

import java.io.Serializable
import java.util.ArrayList

/**
 * Unlike the other fields, noticelist has no default, so it must always be supplied.
 */
data class AssociationNoticeList (
    var result:Boolean = false , /** 	조회 결과 여부  */
    var msg:String = "" , /** 	조회 메세지 */
    var noticelist:ArrayList<AssoNoticeList>
):Serializable {

    /**
     * Gives class name and hash code, not the fields.
     */
    override fun toString(): String {
        return super.toString()
    }

    data class AssoNoticeList(
        var notice_title: String = "", //공지사항 제목
        var write_date: String = "", //공지사항 등록 날자
        var idx: Int = -1, //번호
        var notice_type: String = "", //1. 공지사항 2. 회비납부분담금 3. 정기총회 4. 임시총회 5. 임원회의
        var show_date: String = "", //일정 날자
        var name: String = ""       //임원회의때 받는 사람 10
    ) : Serializable {

        /**
         * Same as the outer class: no field values.
         */
        override fun toString(): String {
            return super.toString()
        }
    }
}
