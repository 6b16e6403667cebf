package com.melrorio.nameq.objects.api

import java.io.Serializable

data class AssociationMemberValue (
    var muid: String = "" ,
    var photo1: String = "" , /** 	이미지 */
    var level:String = "" , /** 	회원레벨  */
    var grade :Int  = -1  , /** 	직급: 1.OB 2.YB */
    var part:String = "" , /** 	회원 직책 ||회장|임원|평회원(??)*/
    var join_state:Int = -1 , /** 	회원구분: 1 - OB 2 - YB */
    var name:String = "" , /** 	이름  */
    var hp:String = "" , /** 	전화번호  */
    var company:String = "" , /** 	회사명  */
    var email:String = ""   /** 이메일  */
): Serializable {

    /**
     * Calls Any.toString, so output is class name and hash code instead of the field values a data
     * class would print.
     */
    override fun toString(): String {
        return super.toString()
    }
}
