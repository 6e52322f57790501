/*
 * Converts combine and bikini combine network responses into UI models, then turns those UI models
 * into filter, skin color, size and drawer models. The response mappers replace every null with an
 * empty string, zero, an empty list or a white color code, so later steps read fields without null
 * checks. Combine and product IDs get a random five-digit suffix, so mapping the same input twice
 * gives different IDs. Product mapping also asks the favorites and collections managers about the
 * product when it runs, so its result depends on their state at that moment.
 */
package com.selroren.core.data.mapper

import com.selroren.app.data.product.ProductFullDetailsData
import com.selroren.app.data.response.combine.BikiniCombineResponse
import com.selroren.app.data.response.combine.CategoryCombineResponse
import com.selroren.app.managers.CollectionsManager
import com.selroren.app.managers.FavoritesManager
import com.selroren.core.data.model.ProductDetailsResponse
import com.selroren.core.data.model.ProductsItem
import com.selroren.core.data.ui_model.combine.BikiniCombineUIModel
import com.selroren.core.data.ui_model.combine.CombineUIModel
import com.selroren.core.data.ui_model.combine.ProductUIModel
import com.selroren.core.ui.utils.resolvePdpProductId
import com.selroren.feature.init.data.ui.BikiniCombineProductDrawerUIModel
import com.selroren.feature.init.data.ui.BikiniCombineProductType
import com.selroren.feature.init.data.ui.BikiniFilter
import com.selroren.feature.init.data.ui.BikiniSkinColor
import com.selroren.feature.init.data.ui.BikiniSubFilter
import com.selroren.feature.init.data.ui.CombineProductDrawerUIModel
import com.selroren.feature.init.data.ui.SizeDrawerUIModel
import kotlin.random.Random

/**
 * Output order follows input order, and an empty list gives an empty list. Each inner category
 * becomes one sub filter that copies its parent's isTop value, so a top category's sub filters are
 * all top too.
 */
fun mapCreateCombineCategoryToBikiniFilters(createCombineCategories: List<BikiniCombineUIModel.CreateCombineCategory>): List<BikiniFilter> =
    createCombineCategories.map { createCombineCategory ->
        val code = createCombineCategory.code
        val title = createCombineCategory.title
        val categories = createCombineCategory.categories
        val subFilters = mutableListOf<BikiniSubFilter>()
        categories.forEach { category ->
            val mainFilterCode = category.mainFilterCode.orEmpty()
            subFilters.add(
                BikiniSubFilter(
                    code = category.code,
                    title = category.createCombineDescription,
                    mainFilterCode = mainFilterCode,
                    isSelected = category.isSelected,
                    isTop = createCombineCategory.isTop()
                )
            )
        }
        BikiniFilter(
            code = code,
            title = title,
            subFilters = subFilters,
            isTop = createCombineCategory.isTop()
        )
    }

/**
 * A missing bodyImages or createCombineCategory list becomes an empty list. A missing color code
 * falls back to "#FFFFFF". A body image counts as selected only when the response says true, so
 * null counts as false.
 */
fun mapToBikiniCombineUIModel(bikiniCombineResponse: BikiniCombineResponse): BikiniCombineUIModel {
    val bikiniCombineBody = bikiniCombineResponse.bodyImages?.map { bodyImage ->
        BikiniCombineUIModel.BodyImage(
            bodyImage = bodyImage.bodyImage?.url ?: "",
            colorCode = bodyImage.colorCode ?: "#FFFFFF",
            selected = bodyImage.selected == true
        )
    } ?: emptyList()
    val breadcrumb = bikiniCombineResponse.breadcrumb ?: ""
    // Missing page counts and page sizes become 0. Products are copied into a new mutable list, so
    // the UI model does not share the response's list.
    val createCombineCategories = bikiniCombineResponse.createCombineCategory?.map { createCombineCategory ->
        BikiniCombineUIModel.CreateCombineCategory(
            categories = createCombineCategory.categories?.map { category ->
                BikiniCombineUIModel.CreateCombineCategory.Category(
                    categoryImage = BikiniCombineUIModel.CreateCombineCategory.Category.CategoryImage(
                        url = category.categoryImage?.url ?: ""
                    ),
                    code = category.code ?: "",
                    createCombineDescription = category.createCombineDescription ?: ""
                )
            } ?: emptyList(),
            code = createCombineCategory.code ?: "",
            numberOfPages = createCombineCategory.numberOfPages ?: 0,
            pageSize = createCombineCategory.pageSize ?: 0,
            products = createCombineCategory.products?.toMutableList() ?: mutableListOf(),
            title = createCombineCategory.title ?: ""
        )
    } ?: emptyList()
    return BikiniCombineUIModel(
        bodyImages = bikiniCombineBody,
        breadcrumb = breadcrumb,
        createCombineCategory = createCombineCategories
    )
}

/**
 * Each combineId is the categoryId, an underscore, and a random number from 10000 to 99999, for
 * example "dresses_48213", so IDs change on every call. Every product inside a combine is mapped
 * from null-tolerant chains. Its name comes from webName, then name, then an empty string. Its
 * image is the first list image, then the first image URL, then an empty string. Its sizes come
 * from its variant options and all start unselected.
 */
fun mapToCombineUIModel(
    categoryId: String,
    subCategoryId: String?,
    categoryCombineResponse: CategoryCombineResponse
): CombineUIModel {
    val combineUIModelCategory = categoryCombineResponse.categories?.map { category ->
        CombineUIModel.CombineCategoryUIModel(
            categoryId = category?.code ?: "",
            categoryName = category?.name ?: ""
        )
    } ?: emptyList()
    // A null entry in combineEntries still yields an item, with empty media and no products. The
    // combine image is only the first entry image's URL.
    val combineUIModelList = categoryCombineResponse.combineEntries?.map { combineEntry ->
        CombineUIModel.CombineUIModelItem(
            combineId = "${categoryId}_${Random.nextInt(10000, 100000)}",
            combineMedia = combineEntry?.combineEntryImage?.firstOrNull()?.url ?: "",
            products = combineEntry?.combineEntryData?.map { combineEntryData ->
                CombineUIModel.CombineUIModelItem.CombineProductUIModel(
                    resolvePdpProductId(
                            combineEntryData?.product?.code,
                            combineEntryData?.product?.baseProduct,
                            true,
                            true
                        ),
                    combineEntryData?.product?.webName ?: combineEntryData?.product?.name ?: "",
                    combineEntryData?.product?.allListImages?.firstOrNull() ?: combineEntryData?.product?.images?.firstOrNull()?.url ?: "",
                    // The old price is only shown when it is above the previous price, compared as exact doubles
                    if ((combineEntryData?.product?.price?.oldPrice?.value ?: 0.0) > (combineEntryData?.product?.price?.previousPrice?.value ?: 0.0)) {
                        combineEntryData?.product?.price?.oldPrice?.formattedValue
                    } else null,
                    productPreviousPrice = combineEntryData?.product?.price?.previousPrice?.formattedValue,
                    productPrice = combineEntryData?.product?.price?.formattedValue,
                    sizes = mapListVariantToListSizeDrawerUIModelProductItem(combineEntryData?.product?.variantOptions),
                    product = combineEntryData?.product
                )
            } ?: listOf(),
            combinePreviousPrice = combineEntry?.previousPrice?.formattedValue,
            combinePrice = combineEntry?.newPrice?.formattedValue,
        )
    } ?: listOf()
    // Arguments are positional, so their order must match the CombineUIModel constructor: category
    // ID, sub category ID, categories, then combine items.
    return CombineUIModel(categoryId, subCategoryId, combineUIModelCategory, combineUIModelList)
}

/**
 * The price fields use two separate comparisons, and a missing value counts as 0.0 in both.
 * previousPrice is shown only when it is above the current price: previous 200 and current 150
 * shows it, previous 150 and current 150 gives null. oldPrice is shown only when it is above
 * previousPrice. The name has no fallback to name, unlike in combine mapping.
 */
fun mapProductItemToProductUIModel(productItem: ProductsItem): ProductUIModel {
    val productId = resolvePdpProductId(
        productItem.code,
        productItem.baseProduct,
        true,
        false
    )
    // This key prefers code over baseProduct and falls back to an empty string. It builds
    // productIdUnique, for example "A123_20517", and it is also the key for the favorites and
    // collection lookups below.
    val baseProduct = productItem.code ?: productItem.baseProduct ?: ""
    return ProductUIModel(
        productIdUnique = "${baseProduct}_${Random.nextInt(10000, 100000)}",
        image = productItem.allListImages?.firstOrNull() ?: productItem.images?.firstOrNull()?.url ?: "",
        name = productItem.webName ?: "",
        price = productItem.price?.formattedValue ?: "",
        previousPrice = if ((productItem.price?.previousPrice?.value ?: 0.0) > (productItem.price?.value ?: 0.0)) {
            productItem.price?.previousPrice?.formattedValue
        } else null,
        discountRate = productItem.price?.percentWithString,
        isFavorite = FavoritesManager.getInstance().searchFavoriteList(baseProduct),
        collectionId = CollectionsManager().getCollectionId(baseProduct),
        productId = productId,
        oldPrice = productItem.price?.oldPrice?.formattedValue.takeIf { (productItem.price?.oldPrice?.value ?: 0.0) > (productItem.price?.previousPrice?.value ?: 0.0) }
    )
}

/**
 * A size counts as out of stock and low stock unless the stock explicitly says otherwise, so a
 * variant with no stock data is both; without a "size" qualifier the name is empty.
 */
fun mapProductFullDetailToSizeDrawerUIModel(productFullDetailsData: ProductFullDetailsData): List<SizeDrawerUIModel> =
    productFullDetailsData.variantOptions?.map { variantOption ->
        SizeDrawerUIModel(
            sizeName = variantOption.variantOptionQualifiers?.find { it.qualifier == "size" }?.value ?: "",
            sizeProductCode = variantOption.code ?: "",
            sizeOutOfStock = !(variantOption.stock?.outOfStock == false),
            sizeLowStock = !(variantOption.stock?.stockLevelPriorty == false),
            isSelected = false
        )
    } ?: listOf()

/**
 * Returns an empty list when the model or its allVariants is null. A variant is selected when its
 * code equals the selected variant's code. With no selected variant, both sides can be null, so a
 * variant with a null code is then marked selected. Stock flags follow the same rule as the
 * function above: only an explicit false clears them.
 */
fun mapListVariantToListSizeDrawerUIModel(productUIModel: ProductUIModel?): List<SizeDrawerUIModel> =
    productUIModel?.allVariants?.map { variantOption ->
        SizeDrawerUIModel(
            sizeName = variantOption.variantOptionQualifiers?.find { it.qualifier == "size" }?.value ?: "",
            sizeProductCode = variantOption.code ?: "",
            sizeOutOfStock = !(variantOption.stock?.outOfStock == false),
            sizeLowStock = !(variantOption.stock?.stockLevelPriorty == false),
            isSelected = productUIModel.selectedVariant?.code == variantOption.code
        )
    } ?: listOf()

/**
 * Both the list and its elements may be null; a null element still yields an entry, with empty
 * name and code, out of stock and low stock.
 */
fun mapListVariantToListSizeDrawerUIModelProductItem(variants: List<ProductDetailsResponse.VariantOption?>?): List<SizeDrawerUIModel> =
    variants?.map { variantOption ->
        SizeDrawerUIModel(
            sizeName = variantOption?.variantOptionQualifiers?.find { it?.qualifier == "size" }?.value ?: "",
            sizeProductCode = variantOption?.code ?: "",
            sizeOutOfStock = !(variantOption?.stock?.outOfStock == false),
            sizeLowStock = !(variantOption?.stock?.stockLevelPriorty == false),
            isSelected = false
        )
    } ?: listOf()

/**
 * The size code and the size name both come from completedSelectedVariant, not selectedVariant.
 * Both are null when there is no completed variant or when it has no "size" qualifier.
 */
fun mapProductUIModelToBikiniCombineProductDrawerUIModel(
    productUIModel: ProductUIModel,
    productType: BikiniCombineProductType
): BikiniCombineProductDrawerUIModel =
    BikiniCombineProductDrawerUIModel(
        productCode = productUIModel.productId,
        productImage = productUIModel.image,
        selectedSize = productUIModel.completedSelectedVariant?.code,
        selectedName = productUIModel.completedSelectedVariant?.variantOptionQualifiers?.find { it.qualifier == "size" }?.value,
        productName = productUIModel.name,
        product_type = productType
    )

/**
 * Maps one to one and keeps order. The color code is already non-null here, because
 * mapToBikiniCombineUIModel gives it a default.
 */
fun mapBodyImagesToBikiniSkinColor(bodyImages: List<BikiniCombineUIModel.BodyImage>): List<BikiniSkinColor> =
    bodyImages.map { bodyImage ->
        BikiniSkinColor(
            colorCode = bodyImage.colorCode,
            image = bodyImage.bodyImage,
            isSelected = bodyImage.selected
        )
    }

/**
 * Both the selected size and its name come from the first size with isSelected set. Sizes built in
 * mapToCombineUIModel all start unselected, so right after mapping both are null. A missing
 * product image becomes an empty string.
 */
fun mapCombineProductToCombineProductDrawerUIModel(
    combineProduct: CombineUIModel.CombineUIModelItem.CombineProductUIModel
): CombineProductDrawerUIModel =
    CombineProductDrawerUIModel(
        productCode = combineProduct.productId,
        productImage = combineProduct.productMedia ?: "",
        selectedSize = combineProduct.sizes?.find { it.isSelected }?.sizeProductCode,
        selectedName = combineProduct.sizes?.find { it.isSelected }?.sizeName,
        productName = combineProduct.productName
    )
