/*
 * Models a JSON array of product collections for Gson to read. Each collection item carries a
 * name, image, count, uid and a nested list of product records. getProductFilterByCollection
 * searches one collection's products by product code. All properties are nullable, so callers must
 * handle absent keys and absent list entries.
 */
package com.selroren.app.data.response

import com.google.gson.annotations.SerializedName

/**
 * Extending ArrayList with a concrete element type lets Gson read a top-level JSON array straight
 * into this class, and the element type is taken from the superclass.
 */
class AllCollectionsResponse : ArrayList<AllCollectionsResponse.AllCollectionsResponseItem>(){
    /**
     * Every property is nullable because Gson can leave keys that are missing from the JSON as
     * null, even though the Kotlin constructor is never run with those values.
     */
    data class AllCollectionsResponseItem(
        @SerializedName("imageUrl")
        val imageUrl: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("productCount")
        val productCount: Int?,
        @SerializedName("productData")
        val productData: List<ProductData?>?,
        @SerializedName("uid")
        val uid: String?,
    ){
        /**
         * Returns the first product whose code matches productId ignoring case, or null when
         * productData is null or nothing matches.
         */
        fun getProductFilterByCollection(productId: String?): ProductData? {
            // filter walks the whole list before firstOrNull takes the first hit, so a list with
            // codes "AB1", "ab1" given "Ab1" returns the "AB1" entry. Kotlin's nullable equals
            // treats two nulls as equal, so a null productId matches the first entry whose code is
            // null or that is itself null.
            return this.productData?.filter { it?.code.equals(productId,true) }?.firstOrNull()
        }
        /**
         * Holds one product record from the productData array. Only a few fields are given
         * concrete types (String, Boolean or List). Fields typed Any? get whatever Gson's generic
         * parsing produces for that JSON value, such as a map, list, string, Double or Boolean.
         * Code reading those fields must check the runtime type before using them.
         */
        data class ProductData(
            @SerializedName("allListImages")
            val allListImages: Any?,
            @SerializedName("availableForPickup")
            val availableForPickup: Any?,
            @SerializedName("averageRating")
            val averageRating: Any?,
            @SerializedName("baseOptions")
            val baseOptions: Any?,
            @SerializedName("baseProduct")
            val baseProduct: String?,
            @SerializedName("categories")
            val categories: Any?,
            @SerializedName("categoryHierarchy")
            val categoryHierarchy: String?,
            @SerializedName("classifications")
            val classifications: Any?,
            @SerializedName("code")
            val code: String?,
            @SerializedName("collections")
            val collections: List<Any?>?,
            @SerializedName("configurable")
            val configurable: Any?,
            @SerializedName("configuratorType")
            val configuratorType: Any?,
            @SerializedName("content")
            val content: Any?,
            @SerializedName("description")
            val description: Any?,
            @SerializedName("ean")
            val ean: String?,
            @SerializedName("futureStocks")
            val futureStocks: Any?,
            @SerializedName("guideSticky")
            val guideSticky: Any?,
            @SerializedName("images")
            val images: Any?,
            @SerializedName("maintenanceInstructions")
            val maintenanceInstructions: Any?,
            @SerializedName("manufacturer")
            val manufacturer: Any?,
            @SerializedName("multidimensional")
            val multidimensional: Any?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("numberOfReviews")
            val numberOfReviews: Any?,
            @SerializedName("opportunityText")
            val opportunityText: Any?,
            @SerializedName("overSizedText")
            val overSizedText: Any?,
            @SerializedName("selrorenBadges")
            val selrorenBadges: List<Any?>?,
            @SerializedName("selrorenDescriptionBadges")
            val selrorenDescriptionBadges: List<Any?>?,
            @SerializedName("potentialPromotions")
            val potentialPromotions: Any?,
            @SerializedName("price")
            val price: Any?,
            @SerializedName("priceRange")
            val priceRange: Any?,
            @SerializedName("productBodySize")
            val productBodySize: Any?,
            @SerializedName("productMixList")
            val productMixList: List<Any?>?,
            @SerializedName("productReferences")
            val productReferences: Any?,
            @SerializedName("purchasable")
            val purchasable: Boolean?,
            @SerializedName("returnable")
            val returnable: Boolean?,
            @SerializedName("reviews")
            val reviews: Any?,
            @SerializedName("reviewsRate")
            val reviewsRate: Any?,
            @SerializedName("sapAddToCartDisabled")
            val sapAddToCartDisabled: Any?,
            @SerializedName("sapAddToCartDisabledMessage")
            val sapAddToCartDisabledMessage: Any?,
            @SerializedName("sizeGuideMedias")
            val sizeGuideMedias: Any?,
            @SerializedName("stock")
            val stock: Any?,
            @SerializedName("styleData")
            val styleData: Any?,
            @SerializedName("summary")
            val summary: Any?,
            @SerializedName("sustainability")
            val sustainability: Any?,
            @SerializedName("tags")
            val tags: Any?,
            @SerializedName("url")
            val url: String?,
            @SerializedName("variantMatrix")
            val variantMatrix: Any?,
            @SerializedName("variantOptions")
            val variantOptions: Any?,
            @SerializedName("variantType")
            val variantType: Any?,
            @SerializedName("volumePrices")
            val volumePrices: Any?,
            @SerializedName("volumePricesFlag")
            val volumePricesFlag: Any?,
            @SerializedName("webName")
            val webName: String?
        )
    }
}
