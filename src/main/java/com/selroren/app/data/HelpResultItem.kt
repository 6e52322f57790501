/*
 * Groups HelpResultItemModel entries under a code and title, and every field is required.
 */
package com.selroren.app.data

import json.JsonField

data class HelpResultItem (
    @JsonField("code")
    val code: String,
    @JsonField("title")
    val title: String,
    @JsonField("items")
    val items: List<HelpResultItemModel>
)
