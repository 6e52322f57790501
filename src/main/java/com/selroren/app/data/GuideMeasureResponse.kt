/*
 * Same envelope shape as GuideCategoriesResponse, except result is a plain String; every field
 * defaults to null.
 */
package com.selroren.app.data

import json.JsonField

data class GuideMeasureResponse(
    @JsonField("result")
    val result: String? = null,

    @JsonField("type")
    val type: String? = null,

    @JsonField("isSuccess")
    val isSuccess: Boolean? = null
)
