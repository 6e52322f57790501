/*
 * Title, message and errorType of an error; these fields carry no JsonField keys.
 */
package com.selroren.app.data

data class Error(
    val title: String? = null,
    val message: String? = null,
    val errorType:String? =null
)
