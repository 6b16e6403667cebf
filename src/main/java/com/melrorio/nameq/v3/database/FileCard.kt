/*
 * Describes one file by its names, path, extension, integer type and three optional content URIs.
 */
package com.melrorio.nameq.v3.database

import android.net.Uri

data class FileCard(
    var filename : String = "",
    var filerealname : String = "",
    var filepath : String = "",
    var fileExtension : String = "", // 확장자 pdf pic이런것
    var filetype : Int = 0,
    var fileuri : Uri? = null,
    var filenewuri : Uri? = null,
    var fileoriginuri : Uri? = null
)
