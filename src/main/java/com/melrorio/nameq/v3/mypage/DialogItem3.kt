/*
 * Holds the texts and the optional list entries that DialogCustom3 binds into its layout.
 */
package com.melrorio.nameq.v3.mypage

data class DialogItem3 (
    val title: String = "",
    val textContent: String = "",
    val editHint: String = "",
    val sendBtnName: String = "",
    val closeBtnName: String = "",
    val cancelBtnName: String = "",
    val array: ArrayList<out Any>? = null
)
