/*
 * Exposes CombineApi calls as suspend functions that pass every argument straight through, with no
 * mapping, caching or error handling, so return types and failures are whatever CombineApi
 * declares.
 */
package com.selroren.feature.pdp.data

import com.selroren.feature.pdp.api.CombineApi
import javax.inject.Inject

class CombineRemoteDataSource @Inject constructor(
    private val api: CombineApi,
) {
    suspend fun getCombine(categoryId: String, lang: String) = api.getCombine(categoryId, lang)

    suspend fun getCombineWithCategory(categoryId: String, categoryCode: String, lang: String) =
        api.getCombineWithCategory(categoryId, categoryCode, lang)

    /**
     * Unlike the other calls here, this one sends no language, so only the product code reaches
     * the API.
     */
    suspend fun getCombineProducts(productCode: String) = api.getCombineProducts(productCode)

    suspend fun getProductsFilteredByCategory(currentPage: Int, categories: String, lang: String) =
        api.getProductsFilteredByCategory(currentPage, categories, lang)

    suspend fun getCombinePrice(productCodes: String, lang: String) =
        api.getCombinePrice(productCodes, lang)

    suspend fun getCombineForBikini(lang: String) = api.getCombineForBikini(lang)
}
