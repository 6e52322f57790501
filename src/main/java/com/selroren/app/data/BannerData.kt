/*
 * Holds one banner entry parsed by Gson from JSON: titles, a type, a link and media typed with the
 * home page response model.
 */
package com.selroren.app.data

import com.google.gson.annotations.SerializedName
import com.selroren.app.di.template.model.HomePageResponse

/**
 * All fields are nullable with null defaults, so a banner missing any key still parses.
 */
data class BannerData(
    @SerializedName("smallTitle")
    val smallTitle: String? = null,
    @SerializedName("bannerType")
    val bannerType: String? = null,
    @SerializedName("mediaContainer")
    val mediaContainer: HomePageResponse.MediaContainer? = null,
    @SerializedName("buttonTitle")
    val buttonTitle: String? = null,
    @SerializedName("bigTitle")
    val bigTitle: String? = null,
    @SerializedName("informationTitle")
    val informationTitle: String? = null,
    @SerializedName("url")
    val url: String? = null
)
