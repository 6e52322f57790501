/*
 * Forwards product detail and notification requests to ProductApi. Each call adds the language,
 * read from LocaleProvider at that moment, as the last argument, and responses come back
 * unchanged.
 */
package com.selroren.feature.pdp.data

import com.selroren.core.managers.locale.LocaleProvider
import com.selroren.feature.pdp.api.ProductApi
import javax.inject.Inject

class ProductRemoteDataSource @Inject constructor(
    private val api: ProductApi,
    private val localeProvider: LocaleProvider
) {

    /**
     * productCode may be null and is forwarded without a check, so null handling is left to the
     * API.
     */
    suspend fun getProductDetail(productCode: String?) =
        api.fetchProductDetails(productCode, localeProvider.getLanguage())

    suspend fun notifyWhenProductAtSale(
        userId: String,
        productId: String
    ) = api.notifyWhenProductAtSale(userId, productId, localeProvider.getLanguage())

    suspend fun notifyWhenProductIsAvailable(
        userId: String,
        productId: String
    ) = api.notifyWhenProductIsAvailable(userId, productId, localeProvider.getLanguage())
}
