package com.melrorio.nameq.objects.api

import java.io.Serializable

/**
 * One association as association/info gives it: the member's grade in it, its member count and
 * the association itself.
 */
data class AssoData(
    var result: Boolean = false,
    var msg: String = "",
    var grade: Int = 0,
    var member_count: Int = 0,
    var assoDataObject: Data = Data()
) : Serializable {

    data class Data(
        var uid: Int = -1,
        var buid: Int = -1,
        var muid: String = "",
        var name: String = "",
        var manager_name: String = "",
        var logo_img: String = "",
        var as_open: String = "",
        var as_description: String = "",
        var auto_join: String = "",
        var type: String = "",
        var insert_date: String = ""
    ) : Serializable
}
