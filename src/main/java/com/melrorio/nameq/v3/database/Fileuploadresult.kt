/*
 * Describes an uploaded file by its download URI, names, path, type string and integer size.
 */
package com.melrorio.nameq.v3.database

data class Fileuploadresult(
    var fileDownloadUri: String = "",
    var fileName: String = "",
    val filePath: String = "",
    val fileType: String = "",
    val savedName: String = "",
    val size: Int = 0
)
