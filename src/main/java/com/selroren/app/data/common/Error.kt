/*
 * Error details whose title, message and type all default to null.
 */
package com.selroren.app.data.common

data class Error(
    val title: String? = null,
    val message: String? = null,
    val errorType: String? = null
)
