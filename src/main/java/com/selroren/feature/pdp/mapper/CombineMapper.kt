/*
 * Turns product-detail combine and bikini responses from the network layer into UI models, with
 * missing text becoming empty strings, missing numbers zero and missing lists empty. The product
 * and combine mappers both pick a detail-page id through resolvePdpProductId and add a random
 * suffix to keys so repeated entries stay distinct, which means these keys change on every call.
 * Favorite and collection state is read from the managers at mapping time, so the result reflects
 * their state at that moment.
 */
package com.selroren.feature.pdp.mapper

import com.selroren.app.data.response.combine.BikiniCombineResponse
import com.selroren.app.data.response.combine.CategoryCombineResponse
import com.selroren.app.managers.CollectionsManager
import com.selroren.app.managers.FavoritesManager
import com.selroren.core.data.mapper.mapListVariantToListSizeDrawerUIModelProductItem
import com.selroren.core.data.model.ProductsItem
import com.selroren.core.data.ui_model.combine.BikiniCombineUIModel
import com.selroren.core.data.ui_model.combine.CombineUIModel
import com.selroren.core.data.ui_model.combine.ProductUIModel
import com.selroren.core.ui.utils.resolvePdpProductId
import kotlin.random.Random

/**
 * The two flags here are true then false, while the combine mapper passes true for both, so the
 * same product can resolve to different ids in the two mappers.
 */
internal fun mapProductItemToProductUIModel(
    productItem: ProductsItem,
): ProductUIModel {
    /**
     * Handle the product id required for redirect to detail and avoiding key conflicts
     * when we have more than one product with the same id in the list.
     */
    val productId = resolvePdpProductId(productItem.code, productItem.baseProduct, true, false)

    // Missing prices count as 0.0, and the previous price is shown only when it is strictly above
    // the current price: previous 120.0 against price 100.0 gives the previous price, while a
    // missing previous price gives 0.0 > 100.0 and so null. The old price likewise appears only
    // when it exceeds the previous price, and the image prefers allListImages over the first
    // images url.
    return ProductUIModel(
        // Manage the product id to avoid conflicts when we have more than one product with the same id
        productIdUnique =  "${productItem.code ?: productItem.baseProduct ?: ""}_${Random.nextInt(10000, 100000)}",
        // Handle the product id required for redirect to detail
        productId = productId,
        image = productItem.allListImages?.firstOrNull() ?: productItem.images?.firstOrNull()?.url ?: "",
        name = productItem.webName ?: "",
        price = productItem.price?.formattedValue ?: "",
        previousPrice = if (productItem.price?.previousPrice?.value ?: 0.0 > productItem.price?.value ?: 0.0)
            productItem.price?.previousPrice?.formattedValue else null,
        discountRate = productItem.price?.percentWithString,
        isFavorite = FavoritesManager.getInstance().searchFavoriteList(productItem.code ?: productItem.baseProduct ?: ""),
        collectionId = CollectionsManager().getCollectionId(productItem.code ?: productItem.baseProduct ?: ""),
        oldPrice = if (productItem.price?.oldPrice?.value ?: 0.0 > productItem.price?.previousPrice?.value ?: 0.0)
            productItem.price?.oldPrice?.formattedValue else null,
    )
}

/**
 * categoryId prefixes every combine id, and subCategoryId is passed through unchanged. Null
 * entries in the categories list are kept as categories with an empty code and name.
 */
internal fun mapToCombineUIModel(
    categoryId: String,
    subCategoryId: String?,
    categoryCombineResponse: CategoryCombineResponse,
): CombineUIModel {
    // A null combine entry still yields an item, with empty media, null prices and no products.
    return CombineUIModel(
        categoryId = categoryId,
        subCategoryId = subCategoryId,
        categories = categoryCombineResponse.categories?.map { combineCategory ->
            CombineUIModel.CombineCategoryUIModel(
                categoryId = combineCategory?.code ?: "",
                categoryName = combineCategory?.name ?: "",
            )
        } ?: emptyList(),
        combines = categoryCombineResponse.combineEntries?.map { combine ->
            // Manage the combine id to avoid conflicts when we have more than one combine with the same categoryId
            val id = "${categoryId}_${Random.nextInt(10000, 100000)}"
            // Each combine id is the category id plus a five-digit suffix from 10000 to 99999, for
            // example "abc_48213". The product name falls back from webName to name to an empty
            // string. Unlike the single-product mapper, the previous price is passed through
            // without comparing it to the current price. The raw product is also kept alongside
            // the mapped sizes.
            CombineUIModel.CombineUIModelItem(
                combineId = id,
                combineMedia = combine?.combineEntryImage?.firstOrNull()?.url ?: "",
                combinePreviousPrice = combine?.previousPrice?.formattedValue,
                combinePrice = combine?.newPrice?.formattedValue,
                products = combine?.combineEntryData?.map { combineEntryData ->

                    val productId = resolvePdpProductId(
                        primaryId = combineEntryData?.product?.code,
                        secondaryId = combineEntryData?.product?.baseProduct,
                        preferPrimaryWhenBothHyphenated = true,
                        preferPrimaryWhenNeitherHyphenated = true
                    )

                    // Prices are compared as exact doubles, as in the shorter mapper at the top
                    // of this file.
                    CombineUIModel.CombineUIModelItem.CombineProductUIModel(
                        productId = productId,
                        productName = combineEntryData?.product?.webName ?: combineEntryData?.product?.name ?: "",
                        productMedia = combineEntryData?.product?.allListImages?.firstOrNull()
                            ?: combineEntryData?.product?.images?.map { it.url ?: "" }?.firstOrNull()
                            ?: "",
                        productPreviousPrice = combineEntryData?.product?.price?.previousPrice?.formattedValue,
                        productPrice = combineEntryData?.product?.price?.formattedValue,
                        sizes = mapListVariantToListSizeDrawerUIModelProductItem(combineEntryData?.product?.variantOptions),
                        product = combineEntryData?.product,
                        productOldPrice = if (combineEntryData?.product?.price?.oldPrice?.value ?: 0.0 > combineEntryData?.product?.price?.previousPrice?.value ?: 0.0)
                            combineEntryData?.product?.price?.oldPrice?.formattedValue else null,
                    )
                } ?: emptyList()
            )
        } ?: emptyList()
    )
}

/**
 * A missing body colour defaults to white "#FFFFFF", and selected is true only when the flag is
 * exactly true, so null counts as false.
 */
internal fun mapToBikiniCombineUIModel(bikiniCombineResponse: BikiniCombineResponse): BikiniCombineUIModel {
    // Each category's products become a new mutable list, so later changes to it leave the
    // response's list untouched, and a missing list gives an empty one. numberOfPages and pageSize
    // default to 0 when absent.
    return BikiniCombineUIModel(
        bodyImages = bikiniCombineResponse.bodyImages?.map { bodyImage ->
            BikiniCombineUIModel.BodyImage(
                bodyImage = bodyImage.bodyImage?.url ?: "",
                colorCode = bodyImage.colorCode ?: "#FFFFFF",
                selected = bodyImage.selected == true
            )
        } ?: emptyList(),
        breadcrumb = bikiniCombineResponse.breadcrumb ?: "",
        createCombineCategory = bikiniCombineResponse.createCombineCategory?.map { category ->
            BikiniCombineUIModel.CreateCombineCategory(
                categories = category.categories?.map { subCategory ->
                    BikiniCombineUIModel.CreateCombineCategory.Category(
                        categoryImage = BikiniCombineUIModel.CreateCombineCategory.Category.CategoryImage(
                            url = subCategory.categoryImage?.url ?: ""
                        ),
                        code = subCategory.code ?: "",
                        createCombineDescription = subCategory.createCombineDescription ?: ""
                    )
                } ?: emptyList(),
                code = category.code ?: "",
                numberOfPages = category.numberOfPages ?: 0,
                pageSize = category.pageSize ?: 0,
                products = category.products?.toMutableList() ?: mutableListOf(),
                title = category.title ?: ""
            )
        } ?: emptyList()
    )
}
