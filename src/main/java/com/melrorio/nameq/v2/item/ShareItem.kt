/*
 * Pairs one of three share types with an editable message and url.
 */
package com.melrorio.nameq.v2.item

data class ShareItem(
    val type: SHARE,
    var msg: String,
    val url: String
) {
    enum class SHARE {
        SNS,
        BAND,
        KAKAO
    }
}
