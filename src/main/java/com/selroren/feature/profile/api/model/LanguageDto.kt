/*
 * Describes a language by ISO code, name and native name; active is a nullable Boolean, so a
 * missing flag reads as null, not false.
 */
package com.selroren.feature.profile.api.model

import com.google.gson.annotations.SerializedName

data class LanguageDto(
    @SerializedName("isocode") val isocode: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("active") val active: Boolean? = null,
    @SerializedName("nativeName") val nativeName: String? = null
)
