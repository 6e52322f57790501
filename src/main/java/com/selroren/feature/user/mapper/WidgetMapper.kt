/*
 * Converts recommendation, favorite, product-list and product-detail data into widget product
 * models, repeating most of the field mapping on each path. WidgetMapper turns a recommendation
 * response into WidgetProductsUIModel items, which the top-level functions then turn into
 * WidgetComponentProductUIModel. Every path shows a previous price only when it is greater than
 * the current one: text prices are parsed by toPriceValueOrNull, and numeric prices are compared
 * directly. Favorite state comes from the item's own flag, from the FavoritesManager singleton's
 * live list or from its search, depending on the path.
 */
package com.selroren.feature.user.mapper

import com.selroren.app.utils.Logger
import com.selroren.core.data.model.persona.RecommendResponse
import com.selroren.core.data.model.persona.RecommendsItem
import com.selroren.core.data.ui_model.WidgetProductsUIModel
import com.selroren.core.data.ui_model.WidgetUIModel
import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.selroren.app.data.product.FavoriteData
import com.selroren.app.data.product.ProductListItemData
import com.selroren.app.managers.FavoritesManager
import com.selroren.core.data.model.ProductDetailsResponse
import com.selroren.core.data.ui.WidgetComponentProductUIModel
import com.selroren.core.data.ui.WidgetComponentUIModel
import com.selroren.core.ui.utils.resolvePdpProductId

class WidgetMapper @Inject constructor() {

    fun mapPersonaResponseToUIModel(model: RecommendResponse): WidgetUIModel {
        return WidgetUIModel(
            title = model.title,
            products = runCatching {
                mapProductsToListUI(model.recommends)
            }.onFailure { Logger.e(it) }.getOrDefault(emptyList())
        )
    }

    private fun mapProductsToListUI(list: List<RecommendsItem?>?): List<WidgetProductsUIModel> {
        val listWidgets = mutableListOf<WidgetProductsUIModel>()
        // A null list and null items are skipped.
        list?.forEach { products ->
            products?.let {
                // Missing text fields become empty strings and a missing currency becomes TRY.
                // categoryHierarchy keeps only the last category's name with hyphens turned into
                // >, so "women-shoes" becomes "women>shoes"; it is null when there are no
                // categories.
                listWidgets.add(
                    WidgetProductsUIModel(
                        code = it.id.orEmpty(),
                        name = it.name.orEmpty(),
                        imageUrl = it.imageUrl.orEmpty(),
                        price = it.priceFullFormatted.orEmpty(),
                        previousPrice = it.oldpriceFullFormatted.orEmpty(),
                        colors = it.fashionColors.orEmpty(),
                        categoryHierarchy = it.categories?.lastOrNull()?.name?.replace("-", ">"),
                        // fall back to the plain price when no positive full price is set
                        productPriceValue = it.priceFull.takeIf { pf -> pf > 0.0 } ?: it.price.toDouble(),
                        currencyCode = it.currency ?: "TRY"
                    )
                )
            }
        }

        return listWidgets
    }
}

/**
 * Log tag for the trace written by FavoriteData.toWidgetUIModel.
 */
private const val CART_FAVORITES_WIDGET_TAG = "CART_FAVORITES_WIDGET"

/**
 * Map Widget products to Widget UI model using each product's own favorite flag
 */
fun List<WidgetProductsUIModel?>.toUIModelWithoutLogin(): List<WidgetComponentProductUIModel> =
    mapNotNull { model ->
        if (model == null) return@mapNotNull null
        val previousPriceValue = model.previousPrice
        val priceValue = model.price
        // With previousPrice "1.299,90 TL" and price "999,90 TL", the parsed values 1299.9 and
        // 999.9 give a discount, so the previous price is shown. Equal, lower or unparseable
        // prices leave discountPrice empty.
        val hasDiscount = hasDiscount(previousPriceValue, priceValue)
        WidgetComponentProductUIModel(
            imageUrl = model.imageUrl ?: "",
            productName = model.name ?: "",
            price = priceValue ?: "",
            productCode = model.code ?: "",
            baseProductCode = null,
            discountPrice = if (hasDiscount) previousPriceValue ?: "" else "",
            opportunityText = "",
            isFavorite = model.isFavorite,
            colors = model.colors,
            categoryHierarchy = model.categoryHierarchy,
            productPriceValue = model.productPriceValue,
            currencyCode = model.currencyCode
        )
    }

/**
 * Merge Favorite response with Widget products data
 */
fun List<WidgetProductsUIModel?>.toUIModel(): LiveData<List<WidgetComponentProductUIModel>> {
    // Each time the favorites manager's live list changes, the whole captured product list is
    // mapped again, and a product counts as favorite when any favorite has the same code. As with
    // any LiveData map, nothing is computed until the result is observed and the source holds a
    // value.
    return FavoritesManager.getInstance().liveFavoriteData.map { favoriteList ->
        this.mapNotNull { model ->
            if (model == null) return@mapNotNull null
            val previousPriceValue = model.previousPrice
            val priceValue = model.price
            val hasDiscount = hasDiscount(previousPriceValue, priceValue)

            WidgetComponentProductUIModel(
                imageUrl = model.imageUrl ?: "",
                productName = model.name ?: "",
                price = priceValue ?: "",
                productCode = model.code ?: "",
                baseProductCode = null,
                discountPrice = if (hasDiscount) previousPriceValue ?: "" else "",
                opportunityText = "",
                isFavorite = favoriteList.any { it.code == model.code },
                colors = model.colors,
                categoryHierarchy = model.categoryHierarchy,
                productPriceValue = model.productPriceValue,
                currencyCode = model.currencyCode
            )
        }
    }
}

/**
 * Map a single Widget product to Widget product component model
 */
fun mapWidgetProductsUIModelToComponentModel(product: WidgetProductsUIModel?): WidgetComponentProductUIModel {
    // A null product maps to empty strings, no discount and not favorite. categoryHierarchy,
    // productPriceValue and currencyCode are not passed here and take the constructor's defaults.
    val hasDiscount = hasDiscount(product?.previousPrice, product?.price)

    return WidgetComponentProductUIModel(
        imageUrl = product?.imageUrl ?: "",
        productCode = product?.code ?: "",
        baseProductCode = null,
        productName = product?.name ?: "",
        price = product?.price ?: "",
        discountPrice = if (hasDiscount) product?.previousPrice ?: "" else "",
        opportunityText = "",
        isFavorite = product?.isFavorite == true,
        colors = product?.colors
    )
}

/**
 * Map Widget UI model to Widget component model
 */
fun mapWidgetUIModelToComponentModel(model: WidgetUIModel): WidgetComponentUIModel {
    // When model.products is null, widgetProducts is null rather than empty; colors is not passed
    // on this path.
    val products = model.products?.map { productData ->
        val previousPriceValue = productData.previousPrice
        val priceValue = productData.price
        val hasDiscount = hasDiscount(previousPriceValue, priceValue)
        
        WidgetComponentProductUIModel(
            imageUrl = productData.imageUrl ?: "",
            productCode = productData.code ?: "",
            baseProductCode = null,
            productName = productData.name ?: "",
            price = priceValue ?: "",
            discountPrice = if (hasDiscount && previousPriceValue != null) previousPriceValue else "",
            opportunityText = "",
            isFavorite = productData.isFavorite,
            categoryHierarchy = productData.categoryHierarchy,
            productPriceValue = productData.productPriceValue,
            currencyCode = productData.currencyCode
        )
    }
    
    return WidgetComponentUIModel(
        widgetTitle = model.title ?: "",
        widgetProducts = products
    )
}

/**
 * Map Favorite item to Widget product component model
 */
fun FavoriteData.toWidgetUIModel(): WidgetComponentProductUIModel {
    // Text and number fall back separately. The shown previous price is oldPrice or else
    // previousPrice, while the check compares oldPriceValue or else previousPriceValue against
    // priceValue with the numeric overload.
    val discountPrice = oldPrice ?: previousPrice
    val hasDiscount = hasDiscount(oldPriceValue ?: previousPriceValue, priceValue)
    val listingPrice = if (hasDiscount) discountPrice else ""

    Logger.d(
        CART_FAVORITES_WIDGET_TAG,
        "favorite_to_widget code=${code},name=${name},image=${imageUrl},price=${price},oldPrice=${oldPrice},previousPrice=${previousPrice},priceValue=${priceValue},oldPriceValue=${oldPriceValue},previousPriceValue=${previousPriceValue},hasDiscount=$hasDiscount"
    )
    // isFavorite is always true because the item comes from favorite data, and colors is always
    // empty.
    return WidgetComponentProductUIModel(
        imageUrl = imageUrl ?: "",
        productCode = code ?: "",
        baseProductCode = baseCode,
        productName = name ?: "",
        price = price ?: "",
        discountPrice = listingPrice,
        opportunityText = "",
        isFavorite = true,
        colors = emptyList(),
        categoryHierarchy = categoryHierarchy,
        productPriceValue = priceValue,
        currencyCode = currencyCode
    )
}

/**
 * Map Product List Item product to Widget product component model
 */
fun ProductListItemData.toWidgetUIModel(): WidgetComponentProductUIModel {
    // The discount is decided on the raw texts, which parse the same with or without the ₺ sign.
    // The texts shown then have the sign and surrounding spaces removed, so "1.299,90 ₺" becomes
    // "1.299,90". priceText must be non-null, because !! throws otherwise.
    val hasDiscount = hasDiscount(oldPriceText, priceText)
    val price = priceText!!.replace("₺", "").trim()
    val oldPrice = if (hasDiscount) oldPriceText?.replace("₺", "")?.trim() ?: "" else ""
    
    return WidgetComponentProductUIModel(
        imageUrl = imageUrl ?: "",
        productCode = productCode ?: "",
        baseProductCode = baseProductCode,
        productName = nameText ?: "",
        price = price,
        discountPrice = oldPrice,
        opportunityText = "",
        isFavorite = favoriteProduct == true,
        colors = emptyList(),
        categoryHierarchy = categoryHierarchy,
        productPriceValue = priceValue,
        currencyCode = currencyCode
    )
}

/**
 * Map Widget API response to Widget component model
 */
fun mapWidgetResponseToComponentModel(
    model: List<ProductDetailsResponse.ProductReference?>?,
    title: String
): WidgetComponentUIModel {
    // A null list gives an empty product list, while a null reference still produces an item
    // rather than being skipped.
    val products = (model ?: emptyList()).map { productRef ->
        val price = productRef?.target?.price
        val previousPrice = price?.previousPrice
        // A discount needs both numbers and a previous value above the current one, for example
        // 1299.9 against 999.9.
        val hasDiscount = previousPrice != null && price?.value != null && previousPrice.value > price.value

        // The product code is resolved from the target's code and base product by
        // resolvePdpProductId. The item is a favorite if its own flag says so or the favorites
        // manager finds its code.
        WidgetComponentProductUIModel(
            imageUrl = productRef?.target?.images?.firstOrNull()?.url ?: "",
            productCode = resolvePdpProductId(
                productRef?.target?.code,
                productRef?.target?.baseProduct,
                true,
                true
            ),
            baseProductCode = productRef?.target?.baseProduct,
            productName = productRef?.target?.webName ?: "",
            price = price?.formattedValue ?: "",
            discountPrice = if (hasDiscount) previousPrice?.formattedValue else "",
            opportunityText = price?.promotionDescription ?: "",
            isFavorite = productRef?.target?.isFavorite == true || FavoritesManager.getInstance()
                .searchFavoriteList(productRef?.target?.code),
            categoryHierarchy = productRef?.target?.categoryHierarchy,
            productPriceValue = price?.value,
            currencyCode = price?.currencyIso
        )
    }
    
    return WidgetComponentUIModel(
        widgetTitle = title,
        widgetProducts = products
    )
}

/**
 * Both texts must parse, otherwise there is no discount; equal prices show none, because the
 * comparison is strict.
 */
private fun hasDiscount(previousPriceValue: String?, priceValue: String?): Boolean {
    val previousPrice = previousPriceValue.toPriceValueOrNull() ?: return false
    val currentPrice = priceValue.toPriceValueOrNull() ?: return false
    return previousPrice > currentPrice
}

private fun hasDiscount(previousPrice: Double?, price: Double?): Boolean =
    previousPrice != null && price != null && previousPrice > price

/**
 * Drops everything but digits, commas, dots and minus signs before normalising, so "₺1.299,90"
 * becomes "1.299,90" and then 1299.9.
 */
private fun String?.toPriceValueOrNull(): Double? {
    if (this.isNullOrBlank()) return null
    return this
        .replace("[^\\d,.-]".toRegex(), "")
        .normalizePriceValue()
        .toDoubleOrNull()
}

/**
 * Writes a dot only at the decimal separator found below and drops every other comma or dot, so
 * "1.299,90" becomes "1299.90" and "1.299.000" becomes "1299000".
 */
private fun String.normalizePriceValue(): String {
    val decimalSeparatorIndex = this.findDecimalSeparatorIndex()
    return buildString {
        this@normalizePriceValue.forEachIndexed { index, char ->
            when {
                char.isDigit() || char == '-' -> append(char)
                decimalSeparatorIndex != null && index == decimalSeparatorIndex -> append('.')
            }
        }
    }
}

/**
 * Index of the decimal separator, or null when the separators only group thousands.
 */
private fun String.findDecimalSeparatorIndex(): Int? {
    // When both kinds appear, the later one is the decimal separator: "1,299.90" uses the dot and
    // "1.299,90" the comma.
    val commaIndex = indexOf(',')
    val dotIndex = indexOf('.')
    if (commaIndex == -1 && dotIndex == -1) return null
    if (commaIndex != -1 && dotIndex != -1) return maxOf(commaIndex, dotIndex)

    val separator = if (commaIndex != -1) ',' else '.'
    // A separator of one kind that appears more than once only groups thousands, as in
    // "1.299.000".
    if (count { it == separator } != 1) return null

    // A single separator counts as decimal only with one or two digits after it: "12,5" and
    // "12,50" are decimals, while "1.299" reads as 1299.
    val afterSeparatorDigits = substringAfter(separator).count { it.isDigit() }
    return indexOf(separator).takeIf { afterSeparatorDigits in 1..2 }
}
