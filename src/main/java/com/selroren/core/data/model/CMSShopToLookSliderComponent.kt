/*
 * Gson maps CMS JSON for a shop-the-look slider onto nullable fields, so any missing key arrives
 * as null. Each Slide holds media links, a current and previous combined price, and its product
 * list. The mutable pageTitle and title can be reassigned after parsing. titleImageUrl has no
 * SerializedName, so Gson matches it by its own field name.
 */
package com.selroren.core.data.model

import com.google.gson.annotations.SerializedName

data class CMSShopToLookSliderComponent(
    @SerializedName("buttonText")
    val buttonText: String?,
    @SerializedName("pageTitle")
    var pageTitle: String?,
    @SerializedName("slides")
    val slides: List<Slide>?,
    @SerializedName("title")
    var title: String?,
    val titleImageUrl: String? = ""
) {
    /**
     * A single slide, where mediaType sits beside both thumbnailUrl and videoUrl, so either may be
     * unset.
     */
    data class Slide(
        @SerializedName("code")
        val code: String?,
        @SerializedName("combinePreviousPrice")
        val combinePreviousPrice: CombinePreviousPrice?,
        @SerializedName("combinePrice")
        val combinePrice: CombinePrice?,
        @SerializedName("image")
        val image: Image?,
        @SerializedName("influencerName")
        val influencerName: String?,
        @SerializedName("mediaType")
        val mediaType: String?,
        @SerializedName("thumbnailUrl")
        val thumbnailUrl: String?,
        @SerializedName("videoUrl")
        val videoUrl: String?,
        @SerializedName("productList")
        val productList: List<ProductsItem>?
    ) {
        /**
         * Has the same shape as CombinePrice but is a separate type, so the two are not
         * interchangeable.
         */
        data class CombinePreviousPrice(
            @SerializedName("currencyIso")
            val currencyIso: String?,
            @SerializedName("formattedValue")
            val formattedValue: String?,
            @SerializedName("priceType")
            val priceType: String?,
            @SerializedName("value")
            val value: Double?
        )

        data class CombinePrice(
            @SerializedName("currencyIso")
            val currencyIso: String?,
            @SerializedName("formattedValue")
            val formattedValue: String?,
            @SerializedName("priceType")
            val priceType: String?,
            @SerializedName("value")
            val value: Double?
        )

        data class Image(
            @SerializedName("altText")
            val altText: String?,
            @SerializedName("format")
            val format: String?,
            @SerializedName("url")
            val url: String?
        ) {
            /**
             * Returns an empty string when url is null, so callers always receive a non-null
             * value.
             */
            fun getUrlImage():String{
                return url ?: ""
            }
        }
    }
}
