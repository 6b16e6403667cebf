/*
 * Holds one task list entry as an immutable value whose properties are only stored, with no logic
 * or validation of their own.
 */
package com.melrorio.nameq.v3.task

/**
 * Every one of the eighteen properties defaults to "" or 0, so the item can be built from any
 * subset of named arguments. Equality and copy cover all of them, and dates stay unparsed strings.
 */
data class TaskListItem2(
    val creator_company: String = "",
    val creator: String = "",
    val shared_content_uid: Int = 0,
    val creator_part: String = "",
    val expense_date: String = "",
    val description: String = "",
    val target_muid: Int = 0,
    val creator_level: String = "",
    val repliesCount: Int = 0,
    val creater_uid: Int = 0,
    val filesCount: Int = 0,
    val content_type: Int = 0,
    val creater_buid: Int = 0,
    val created_date: String = "",
    val customers: String = "",
    val content_type_name: String = "",
    val cont_title: String = "",
    val task_type: String = "",
)
