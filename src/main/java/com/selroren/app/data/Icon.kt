/*
 * Carries one nullable url, so Icon() builds an icon with no url.
 */
package com.selroren.app.data

import json.JsonField

data class Icon(
    @JsonField("url")
    val url: String? = null
)
