/*
 * String fields default to empty; only checked is mutable and starts as true.
 */
package com.melrorio.nameq.v2.item.company

data class CompanyShareItem(
    val company: String = "",
    val level: String = "",
    val muid: String = "",
    val name: String = "",
    val part: String = "",
    val signdate: String = "",
    var checked: Boolean = true
)
