/*
 * One entry with a Media list, name, categoryUrl and linkName read from JSON, each defaulting to
 * null.
 */
package com.selroren.app.data

import json.JsonField

data class Entries(
    @JsonField("mediaUrls")
    val mediaUrls: List<Media>? = null,

    @JsonField("name")
    val name: String? = null,

    @JsonField("categoryUrl")
    val categoryUrl: String? = null,

    @JsonField("linkName")
    val linkName: String? = null
)
