/*
 * Holds one parsed shop-to-look detail: its code, media (image, thumbnail, video and media type),
 * influencer name, combined current and previous price, and product list.
 */
package com.selroren.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every property has a null default, so Gson leaves any key absent from the JSON as null; the
 * price and image types are the nested types of CMSShopToLookSliderComponent.Slide.
 */
data class ShopToLookDetailResponse(

	@field:SerializedName("code")
	val code: String? = null,

	@field:SerializedName("combinePreviousPrice")
	val combinePreviousPrice: CMSShopToLookSliderComponent.Slide.CombinePreviousPrice? = null,

	@field:SerializedName("combinePrice")
	val combinePrice: CMSShopToLookSliderComponent.Slide.CombinePrice? = null,

	@field:SerializedName("image")
	val image: CMSShopToLookSliderComponent.Slide.Image? = null,

	@field:SerializedName("influencerName")
	val influencerName: String? = null,

	@field:SerializedName("mediaType")
	val mediaType: String? = null,

	@field:SerializedName("thumbnailUrl")
	val thumbnailUrl: String? = null,

	@field:SerializedName("videoUrl")
	val videoUrl: String? = null,

	@field:SerializedName("productList")
	val productList: List<ProductsItem>? = null
)
