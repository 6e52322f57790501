/*
 * Holds one optional url, null by default, tagged with the JsonField key "url".
 */
package com.selroren.app.data

import json.JsonField

data class HeaderImage(
    @JsonField("url")
    val url: String? = null
)
