/*
 * Holds an optional media code and mobile URL, each defaulting null.
 */
package com.selroren.app.data

import kk.JsonField

data class Media(
    @JsonField("code")
    val code: String? = null,
    @JsonField("mobileUrl")
    val mobileUrl: String?= null
)
