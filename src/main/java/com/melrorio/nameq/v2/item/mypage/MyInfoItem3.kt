/*
 * Holds one flat, immutable record of profile fields. All fields are strings that default to
 * empty, except latitude and longitude, which are doubles that default to 0.0; equality, hashing
 * and copy use every field.
 */
package com.melrorio.nameq.v2.item.mypage

import java.io.Serializable

/**
 * Implementing Serializable lets instances go through Java object serialization, so any added
 * field must also be serializable. Because every parameter has a default, Kotlin also generates a
 * no-argument constructor.
 */
data class MyInfoItem3(
    val muid: String="",
    val updateDate: String="",
    val hp: String="",
    val name: String="",
    val email: String="",
    val tel: String="",
    val fax: String="",
    val typeb: String="",
    val company: String="",
    val part: String="",
    val level: String="",
    val mainBusiness: String="",
    val address: String="",
    val website: String="",
    val facebook: String="",
    val minihome: String="",
    val twitter: String="",
    val googleplus: String="",
    val photo1: String="",
    val photo2: String="",
    val photo3: String="",
    val background: String="",
    val vcardImage1: String="",
    val vcardImage2: String="",
    val vcardImage3: String="",
    val vcardImage4: String="",
    val smartIdxV1: String="",
    val smartIdxV2: String="",
    val smartIdxV3: String="",
    val smartIdxV4: String="",
    val introduce: String="",
    val city: String="",
    val sex: String="",
    val age: String="",
    val birthDay: String="",
    val latitude: Double=0.0,
    val longitude: Double=0.0,
    val coords: String="",
    val ocrStep: String="",
    val timeUpdated: String="",
    val cmpCd: String="",
    val certNum: String=""
) : Serializable
