package com.selroren.app.data

import json.JsonField

/**
 * Unlike DrasaNoResponse, result, type and isSuccess are non-null and required.
 */
data class HelpScreenContentData(
    @JsonField("result")
    val result: List<HelpResultItem>,
    @JsonField("type")
    val type: String,
    @JsonField("isSuccess")
    val isSuccess: Boolean
)
