package com.melrorio.nameq.objects.api

/**
 * The answer of association/info: its result and message, the member's grade in the association,
 * its member count and the association itself.
 */
data class AssoData(
    val result: Boolean,
    val msg: String,
    val grade: Int,
    val member_count: Int,
    val assoDataObject: Association
)
