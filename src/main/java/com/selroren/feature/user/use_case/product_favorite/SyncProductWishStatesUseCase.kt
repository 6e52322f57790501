/*
 * Asks the server for wish states only for the product codes the favorites manager reports as
 * unresolved, and caches the returned states. If nothing is unresolved, it returns success with no
 * network call. A failed request is returned unchanged.
 */
package com.selroren.feature.user.use_case.product_favorite

import com.selroren.app.managers.FavoritesManager
import com.selroren.core.network.model.ApiResult
import com.selroren.feature.user.repository.UserRepository
import javax.inject.Inject

class SyncProductWishStatesUseCase @Inject constructor(private val repository: UserRepository) {
    suspend operator fun invoke(productCodes: List<String>): ApiResult<Unit> {
        val unresolved = FavoritesManager.getInstance().getUnresolvedProductCodes(productCodes)
        if (unresolved.isEmpty()) {
            return ApiResult.success(Unit)
        }

        return when (val result = repository.getProductWishStates(unresolved)) {
            is ApiResult.Success -> {
                val favoritesManager = FavoritesManager.getInstance()
                // A missing product code becomes an empty-string key; for duplicate codes, the
                // last wish value wins.
                val cacheEntries = result.data?.products.orEmpty().associate { it.productCode.orEmpty() to it.wish }
                favoritesManager.cacheFavoriteStates(cacheEntries)
                ApiResult.success(Unit)
            }
            is ApiResult.Failure -> result
        }
    }
}
