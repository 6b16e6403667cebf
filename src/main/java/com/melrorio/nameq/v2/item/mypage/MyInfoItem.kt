/*
 * Holds one person's profile and business-card record as a single immutable value: contact
 * details, company and job fields, social links, photo and card-image fields, and a location kept
 * both as two numbers and as text. It implements Serializable, so the whole record can be written
 * with Java object serialization.
 */
package com.melrorio.nameq.v2.item.mypage

import java.io.Serializable

/**
 * Every parameter has a default, so callers can pass only some named fields. A missing text field
 * becomes an empty string, and a missing latitude or longitude becomes 0.0, which looks the same
 * as a real coordinate of zero. Because it is a data class, equals and hashCode compare all
 * fields, and copy(name = "x") changes one field and keeps the rest.
 */
data class MyInfoItem(
        val muid : String = "",
        val updateDate : String  = "",
        val hp : String  = "",
        val name : String  = "",
        val email : String  = "",
        val tel : String  = "",
        val fax : String  = "",
        val typeb : String  = "",
        val company : String  = "",
        val part : String = "",     // 부서
        val level : String  = "",   // 직함
        val mainBusiness : String  = "",
        val address : String  = "",
        val website : String  = "",
        val facebook : String  = "",
        val minihome : String  = "",
        val twitter : String  = "",
        val googleplus : String  = "",
        val photo1 : String  = "",
        val photo2 : String  = "",
        val photo3 : String  = "",
        val background : String  = "",  // 배경화면
        val vcardImage1 : String  = "", // 명함 이미지
        val vcardImage2 : String  = "",
        val vcardImage3 : String  = "",
        val vcardImage4 : String  = "",
        val smartIdxV1 : String  = "",
        val smartIdxV2 : String  = "",
        val smartIdxV3 : String  = "",
        val smartIdxV4 : String  = "",
        val introduce : String  = "",
        val city : String  = "",
        val sex : String  = "",
        val age : String  = "",
        val birthDay : String  = "",
        val latitude : Double = 0.0,
        val longitude : Double = 0.0,
        val coords : String  = "",
        val ocrStep : String  = "",
        val timeUpdated : String  = "",
        val cmpCd : String  = "",
        val certNum : String  = ""
):Serializable
