/*
 * Holds one closeness record with every field kept as a String, each empty by default.
 */
package com.melrorio.nameq.v2.item

data class Closeness2Itme(
        val closeness : String  = "",
        val f_muid : String = "",
        val group_type : String = "",
        val muid : String = "",
        val result : String = "",
        val signdate : String = "",
        val uid : String = ""
)
