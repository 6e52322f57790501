package com.selroren.core.data.model

import com.google.gson.annotations.SerializedName

/** Banner data model */
data class BannerData(

        /** Small title text for the banner */
        @SerializedName("smallTitle") val smallTitle: String? = null,

        /** Type identifier for the banner content */
        @SerializedName("bannerType") val bannerType: String? = null,

        /** Contains media information for the banner */
        @SerializedName("mediaContainer")
        val mediaContainer: HomePageResponse.MediaContainer? = null,

        /** Text for the banner button */
        @SerializedName("buttonTitle") val buttonTitle: String? = null,

        /** Main title text for the banner */
        @SerializedName("bigTitle") val bigTitle: String? = null,

        /** Additional information text */
        @SerializedName("informationTitle") val informationTitle: String? = null,

        /** URL of the banner */
        @SerializedName("url") val url: String? = null,

        /** Contains countdown timer information */
        @SerializedName("countdownComponent")
        val countdownComponent: CountDownComponent? = null,

        /** List of buttons available on the banner */
        val buttons: List<Button>? = null,

        /** List of products shown in the banner */
        val productList: List<ProductsItem>? = null
) {

    /** Button data model representing action buttons within the banner */
    data class Button(

            /** Display text for the button */
            val title: String? = null,

            /** URL of the button */
            val url: String? = null
    )

    /** Countdown timer component data model */
    data class CountDownComponent(

            /** Target date of the countdown */
            val countdownDate: String? = null,

            /** Text of the countdown */
            val text: String? = null
    )
}
