/*
 * Gives access to favorites through one process-wide instance, created lazily, that passes each
 * call except refreshFavoriteList on to the shared FavoritesManager. This includes its StateFlow
 * streams of the favorites list and of remote initialization progress.
 */
package com.selroren.app.managers

import com.selroren.app.data.product.FavoriteData
import com.selroren.core.data.model.ProductDetailsResponse
import kotlinx.coroutines.flow.StateFlow

/**
 * Facade over [FavoritesManager].
 */
class FavoritesManagerKotlin private constructor() {

    /**
     * Read once when the instance is built, so every call through this instance reaches the same
     * FavoritesManager object.
     */
    private val delegate: FavoritesManager = FavoritesManager.getInstance()

    fun getFavoriteList(): List<FavoriteData> = delegate.getFavoriteList()

    fun setFavoriteList(favoriteList: List<ProductDetailsResponse.Product?>?) {
        delegate.setFavoriteList(favoriteList)
    }

    fun appendFavoriteList(favoriteList: List<ProductDetailsResponse.Product?>?) {
        delegate.appendFavoriteList(favoriteList)
    }

    fun removeFavoriteList(productId: String) {
        delegate.removeFavoriteList(productId)
    }

    fun searchFavoriteList(productCode: String): Boolean = delegate.searchFavoriteList(productCode)

    fun removeAllFavoriteList() {
        delegate.removeAllFavoriteList()
    }

    fun isFavoritesInitialized(): Boolean = delegate.isFavoritesInitialized

    fun getFavorites(): StateFlow<List<FavoriteData>> = delegate.favorites

    fun isRemoteInitializationInProgress(): StateFlow<Boolean> = delegate.isRemoteInitializationInProgress

    fun refreshFavoriteList() {
        // no-op
    }

    companion object {
        @Volatile
        private var selfInstance: FavoritesManagerKotlin? = null

        fun getInstance(): FavoritesManagerKotlin {
            // Double-checked locking: the Volatile read skips the lock once the instance is set,
            // and the second check inside synchronized keeps two racing threads from each creating
            // an instance.
            return selfInstance ?: synchronized(this) {
                selfInstance ?: FavoritesManagerKotlin().also { selfInstance = it }
            }
        }
    }
}
