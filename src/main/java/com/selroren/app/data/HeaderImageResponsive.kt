/*
 * Same shape as HeaderImage: a single nullable url that defaults to null.
 */
package com.selroren.app.data

import json.JsonField

data class HeaderImageResponsive(
    @JsonField("url")
    val url: String? = null
)
