/*
 * One help entry: a title, a description and an important flag, all required.
 */
package com.selroren.app.data

import json.JsonField

data class HelpResultItemModel(
    @JsonField("important")
    val important: Boolean,
    @JsonField("description")
    val description: String,
    @JsonField("title")
    val title: String
)
