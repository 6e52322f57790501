/*
 * Defines the events the product detail screen can raise, plus two helpers that turn size options
 * into size entries. Events carry only the data each action needs, such as ids, sizes, quantities
 * and pop-up models. Their handling is not defined here. Both helpers map the same option fields
 * and invert the stock flag into an out-of-stock flag. They differ only in whether the full
 * product details are attached.
 */
package com.selroren.app.ui.product.detail

import com.selroren.app.data.product.ProductFullDetailsData
import com.selroren.app.data.product.ProductSizeOptionData
import com.selroren.core.data.model.QUICK_BUY_TYPE
import com.selroren.core.data.product.listing.ProductSizeData
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.feature.init.data.ui.ModalDrawerUIModel
import com.selroren.feature.init.data.ui.SizeDrawerUIModel

/**
 * Being sealed, every subtype is declared here, so a `when` over these events can be exhaustive
 * without an else branch.
 */
sealed class ProductDetailUIEvents {
    data class GetProductDetail(val productId: String) : ProductDetailUIEvents()
    data class SetProductDetailData(val data: ProductFullDetailsData) : ProductDetailUIEvents()
    data class AddToFavorite(val isFavorite: Boolean, val productId: String) :
        ProductDetailUIEvents()

    /**
     * Show events default value to true, while HideSuccessPopUp below defaults it to false.
     */
    data class ShowErrorPopUp(val value: Boolean = true, val model: CustomPopUpComponentUIModel) : ProductDetailUIEvents()
    data class ShowSuccessPopUp(val value: Boolean = true, val model: CustomPopUpComponentUIModel) : ProductDetailUIEvents()

    data class HideSuccessPopUp(val value: Boolean = false) : ProductDetailUIEvents()
    data class AddToCollection(val productId: String) : ProductDetailUIEvents()
    /**
     * quickBuyType is nullable, so a size can be sent to the cart without any quick-buy type.
     */
    data class SelectedSizeToCart(
        val productSize: ProductSizeData,
        val quickBuyType: QUICK_BUY_TYPE?
    ) : ProductDetailUIEvents()

    data object OpenCombineProduct : ProductDetailUIEvents()
    /**
     * collectionId may be null, and this event passes it along unchanged.
     */
    data class AddToCollectionProduct(val collectionId: String?) : ProductDetailUIEvents()
    data object CloseDrawer : ProductDetailUIEvents()
    data class ShowReviewImagePopUp(val value: Boolean, val image: String) : ProductDetailUIEvents()

    data object AddCombineProductsToCart : ProductDetailUIEvents()
    data class CombineSelectedSize(val size: SizeDrawerUIModel) : ProductDetailUIEvents()
    data class UpdateCombineDrawerList(val items: List<ModalDrawerUIModel>) :
        ProductDetailUIEvents()

    data class UpdateSelectedSize(val selectedSize: ProductSizeData, val isSelected: Boolean) :
        ProductDetailUIEvents()

    data class UpdateQuantity(val quantity: Int) : ProductDetailUIEvents()
    data class ContinueClicked(val quickBuyType: QUICK_BUY_TYPE?) : ProductDetailUIEvents()
    data object NotifyOnSaleClicked : ProductDetailUIEvents()
    data object HideNotifyOnSale : ProductDetailUIEvents()

    data class SetSizeOptions(val sizeOptions: List<ProductSizeOptionData>) :
        ProductDetailUIEvents()

    data object AnyProductsInYourCart : ProductDetailUIEvents()
    data object ResetAnyProductsInYourCart : ProductDetailUIEvents()
    data object ResetUIStates : ProductDetailUIEvents()
}

/**
 * Produces one entry per option, in the same order; an empty option list yields an empty list.
 * Every entry receives the same productFullDetailsData, which may be null.
 */
fun convertToSizeList(
    productFullDetailsData: ProductFullDetailsData?,
    sizeOptions: List<ProductSizeOptionData>,
): List<ProductSizeData> {
    val result = mutableListOf<ProductSizeData>()
    sizeOptions.forEach { size ->
        result.add(
            ProductSizeData(
                sizeCode = size.productId,
                sizeName = size.size,
                crossSize = size.crossSize,
                isCriticalStock = size.isLowStock,
                outOfStock = !size.stock,
                sizeCount = size.stockLevel,
                product = productFullDetailsData
            )
        )
    }
    return result
}

/**
 * Applies the same field mapping as convertToSizeList to a single option, but never sets product,
 * so ProductSizeData's default for it applies. An option with stock = true gives outOfStock =
 * false.
 */
fun convertToSizeData(
    size: ProductSizeOptionData,
): ProductSizeData {
    return ProductSizeData(
        sizeCode = size.productId,
        sizeName = size.size,
        crossSize = size.crossSize,
        isCriticalStock = size.isLowStock,
        outOfStock = !size.stock,
        sizeCount = size.stockLevel,
    )
}
