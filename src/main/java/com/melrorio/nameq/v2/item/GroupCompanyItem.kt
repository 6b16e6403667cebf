package com.melrorio.nameq.v2.item

/**
 * A company group row: its subject, and whether the list is in editing mode (which shows the
 * delete and add-member buttons).
 */
data class GroupCompanyItem(
    val oc_subject: String = "",
    var isEditing: Boolean = false
)
