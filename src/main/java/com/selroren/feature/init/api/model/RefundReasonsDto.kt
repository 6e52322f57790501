package com.selroren.feature.init.api.model

import com.google.gson.annotations.SerializedName

/** A key/value list of the site-basics answer, under "entry". */
data class RefundReasonsDto(
    @SerializedName("entry") val entry: List<EntryDto>? = null
)
