/*
 * Mutable holder for a contact's id, name and tel strings, each defaulting to empty.
 */
package com.melrorio.nameq.models

data class Contact(
        var id:String = "", var name:String = "", var tel: String = ""
)
