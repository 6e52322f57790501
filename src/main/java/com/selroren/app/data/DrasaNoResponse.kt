package com.selroren.app.data

import json.JsonField

/**
 * Every property defaults to null, so DrasaNoResponse() builds an empty response.
 */
data class DrasaNoResponse(
    @JsonField("result")
    val result: Result? = null,
    @JsonField("type")
    val type: String? = null,
    @JsonField("isSuccess")
    val isSuccess: Boolean? = null
)
