/*
 * Wraps a nullable url that defaults to null, the same shape as Icon.
 */
package com.selroren.app.data

import json.JsonField

data class Image(
    @JsonField("url")
    val url: String? = null
)
