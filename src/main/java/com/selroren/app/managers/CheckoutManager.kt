/*
 * Process-wide singleton that holds checkout state in StateFlows: the checkout model, a cart error
 * model and an order number. Each setter replaces its value wholesale, and observers collect the
 * read-only flows. products converts the current checkout products into product-list UI models on
 * every read.
 */
package com.selroren.app.managers

import com.selroren.core.data.ui_model.checkout.CheckoutUIModel
import com.selroren.core.data.ui_model.combine.ProductUIModel
import kotlin.random.Random
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CheckoutManager private constructor() {

    private val _checkoutData = MutableStateFlow(CheckoutUIModel())
    val checkoutData: StateFlow<CheckoutUIModel> get() = _checkoutData.asStateFlow()

    private val _errorModel = MutableStateFlow(CartErrorModel())
    val errorModel: StateFlow<CartErrorModel> get() = _errorModel.asStateFlow()

    private val _orderNo = MutableStateFlow<String?>(null)
    /**
     * Gives the current order number without collecting the flow.
     */
    val orderNo: String?
        get() = _orderNo.value // Direkt erişim için getter


    fun setCheckoutData(data: CheckoutUIModel) {
        _checkoutData.value = data
    }

    fun setErrorModel(data: CartErrorModel) {
        _errorModel.value = data
    }

    // Flow için getter
    val orderNoFlow: StateFlow<String?> get() = _orderNo.asStateFlow()

    fun setOrderNo(no: String?, onSuccess: (Boolean) -> Unit) {
        _orderNo.value = no
        // The number is stored either way; the callback gets true only for a non-null, non-empty
        // number.
        onSuccess(!no.isNullOrEmpty()) // Başarı durumunu belirt
    }

    /**
     * Rebuilt on every read, querying FavoritesManager and a new CollectionsManager per product. A
     * code containing "-" is kept as productId, otherwise baseProductCode is used. productIdUnique
     * appends a random number from 10000 to 99999, for example "ABC_48213", so two reads give
     * different values.
     */
    val products: List<ProductUIModel>
        get() = _checkoutData.value.products.map { product ->
            ProductUIModel(
                productId = if (product.productCode.contains("-")) product.productCode
                    else product.baseProductCode,
                productIdUnique = "${product.productCode ?: product.baseProductCode ?: ""}_${Random.nextInt(10000, 100000)}",
                image = product.imageUrl,
                name = product.webName ?: "",
                price = product.priceText,
                previousPrice = product.oldPriceText,
                discountRate = product.percentWithString,
                isFavorite = FavoritesManager.getInstance()
                    .searchFavoriteList(product.productCode ?: product.baseProductCode ?: ""),
                collectionId = CollectionsManager().getCollectionId(
                    product.productCode ?: product.baseProductCode ?: ""
                )

            )
        }

    companion object {
        @Volatile
        private var instance: CheckoutManager? = null

        fun getInstance(): CheckoutManager {
            return instance ?: synchronized(this) {
                instance ?: CheckoutManager().also { instance = it }
            }
        }
    }
}
