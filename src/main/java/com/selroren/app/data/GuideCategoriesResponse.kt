/*
 * Response envelope holding a ResultItem under result, plus type and isSuccess, all nullable.
 */
package com.selroren.app.data

import json.JsonField

data class GuideCategoriesResponse(
    @JsonField("result")
    val result: ResultItem? = null,

    @JsonField("type")
    val type: String? = null,

    @JsonField("isSuccess")
    val isSuccess: Boolean? = null
)
