/*
 * Builds landing-page UI data and product cards from backend models. Landing data is a list of
 * columns, and each column is a list of rows holding one image or video component. One function
 * fills this from the response and another returns a fixed layout. The product mapper derives ids,
 * prices and favorite state for one ProductsItem, and it queries FavoritesManager and
 * CollectionsManager on each call.
 */
package com.selroren.core.data.mapper

import com.selroren.app.data.response.LandingPageResponse
import com.selroren.app.managers.CollectionsManager
import com.selroren.app.managers.FavoritesManager
import com.selroren.core.data.model.ProductsItem
import com.selroren.core.data.ui.main.LandingPageUIData
import com.selroren.core.data.ui_model.combine.ProductUIModel
import com.selroren.core.ui.utils.resolvePdpProductId
import kotlin.random.Random

fun mapToLandingPageUIData(landingPageResponse: LandingPageResponse?): LandingPageUIData {
    val columns: MutableList<LandingPageUIData.Column> = ArrayList()

    // All image columns come before all video columns, and a null response yields no columns. A
    // null component entry still adds an empty column.
    landingPageResponse?.imageComponent?.forEach { imageComponent ->
        val rowsInComponent: MutableList<LandingPageUIData.Row> = ArrayList()

        // A null imageData entry still adds a row, with empty redirect and source strings.
        imageComponent?.imageDataList?.forEach { imageData ->
            val component = LandingPageUIData.Component(
                type = LandingPageUIData.ComponentType.IMAGE,
                redirectUri = imageData?.linkUrl ?: "",
                sourceUrl = imageData?.url ?: ""
            )
            rowsInComponent.add(LandingPageUIData.Row(component))
        }

        columns.add(LandingPageUIData.Column(rowsInComponent))
    }

    landingPageResponse?.videoComponent?.forEach { videoComponent ->
        val rowsInComponent: MutableList<LandingPageUIData.Row> = ArrayList()

        // Each video component gives at most one row, using its URL as both redirect and source;
        // without a URL the column is added empty.
        videoComponent?.mobileVideoUrl?.let { videoUrl ->
            val component = LandingPageUIData.Component(
                type = LandingPageUIData.ComponentType.VIDEO,
                redirectUri = videoUrl,
                sourceUrl = videoUrl
            )
            rowsInComponent.add(LandingPageUIData.Row(component))
        }

        columns.add(LandingPageUIData.Column(rowsInComponent))
    }

    return LandingPageUIData(columns)
}

/**
 * Returns three columns: one image row, then two image rows, then one video row with an empty
 * redirect.
 */
fun mapToLandingPageUIDataForDummyData(): LandingPageUIData {
    val columns: MutableList<LandingPageUIData.Column> = ArrayList()

    val imageList: MutableList<LandingPageUIData.Row> = ArrayList()
    val imageComponent = LandingPageUIData.Component(
        type = LandingPageUIData.ComponentType.IMAGE,
        redirectUri = "/c/kadin",
        sourceUrl = "https://cdn.example/mnresize/750/400/images/hero_cover_mobile.jpg"
    )
    imageList.add(LandingPageUIData.Row(imageComponent))
    columns.add(LandingPageUIData.Column(imageList))

    val shortImageList: MutableList<LandingPageUIData.Row> = ArrayList()
    val imageComponent1 = LandingPageUIData.Component(
        type = LandingPageUIData.ComponentType.IMAGE,
        redirectUri = "/c/kadin",
        sourceUrl = "https://cdn.example/mnresize/750/200/images/hero_cover_mobile.jpg"
    )
    shortImageList.add(LandingPageUIData.Row(imageComponent1))
    val imageComponent2 = LandingPageUIData.Component(
        type = LandingPageUIData.ComponentType.IMAGE,
        redirectUri = "/c/kadin",
        sourceUrl = "https://cdn.example/mnresize/750/200/images/hero_cover_mobile.jpg"
    )
    shortImageList.add(LandingPageUIData.Row(imageComponent2))
    columns.add(LandingPageUIData.Column(shortImageList))

    val videoList: MutableList<LandingPageUIData.Row> = ArrayList()
    val videoComponent = LandingPageUIData.Component(
        type = LandingPageUIData.ComponentType.VIDEO,
        redirectUri = "",
        sourceUrl = "https://www.youtube.com/embed/Gh2yhu952bg?si=4AbrJr9WgRAWSNYH"
    )
    videoList.add(LandingPageUIData.Row(videoComponent))
    columns.add(LandingPageUIData.Column(videoList))

    return LandingPageUIData(columns)
}

// Same mapping as mapProductItemToProductUIModel in GetCombineMapper.kt, under its own name so the two do not clash.
private fun mapLandingProductItemToProductUIModel(productItem: ProductsItem): ProductUIModel {
    val pdpProductId = resolvePdpProductId(
        productItem.code,
        productItem.baseProduct,
        true,
        false
    )
    // productId, not pdpProductId, is the key for the favorites and collections lookups below;
    // with no code or base product it is empty.
    val productId = productItem.code ?: productItem.baseProduct ?: ""
    // The suffix is 10000..99999, so for code A1 a key looks like A1_48213 and usually differs on
    // each call.
    val uniqueKey = productId + "_" + Random.nextInt(10000, 100000)
    // An empty allListImages falls through to the first images entry, then to an empty string.
    val imageUrl = productItem.allListImages?.firstOrNull()
        ?: productItem.images?.firstOrNull()?.url
        ?: ""
    val productName = productItem.webName ?: ""
    val currentPrice = productItem.price?.formattedValue ?: ""

    // Missing prices count as 0.0. For example, a previous price of 120.0 with a current price of
    // 100.0 shows the previous formatted price, while equal values or a missing previous price
    // give null.
    val previousPriceValue = productItem.price?.previousPrice?.value ?: 0.0
    val currentPriceValue = productItem.price?.value ?: 0.0
    val oldPrice = if (previousPriceValue > currentPriceValue) {
        productItem.price?.previousPrice?.formattedValue
    } else {
        null
    }

    val discount = productItem.price?.percentWithString

    val isLike: Boolean = FavoritesManager.getInstance().searchFavoriteList(productId)
    val collectionId = CollectionsManager().getCollectionId(productId)

    // The oldPrice field compares against previousPriceValue, not the current price. An old price
    // of 150.0 over a previous price of 120.0 is shown, and with no previous price any positive
    // old price is shown.
    return ProductUIModel(
        productId = pdpProductId,
        productIdUnique = uniqueKey,
        image = imageUrl,
        name = productName,
        price = currentPrice,
        previousPrice = oldPrice,
        oldPrice = (productItem.price?.oldPrice?.value ?: 0.0).let { oldPrice ->
            if (oldPrice > previousPriceValue) {
                productItem.price?.oldPrice?.formattedValue
            } else {
                null
            }
        },
        discountRate = discount,
        isFavorite = isLike,
        collectionId = collectionId
    )
}
