/*
 * Pairs an optional carousel component with an optional success flag, both defaulting to null.
 */
package com.selroren.app.data

import json.JsonField

data class WidgetsResponse(
    @field:JsonField("carouselComponent")

    val carouselComponent: CarouselComponent? = null,

    @field:JsonField("success")
    val success: Boolean? = null
)
