/*
 * Declares Room queries over the two cache tables: full-table reads, upserts that overwrite any
 * row with the same product code, and deletes by product code, by collection id or of a whole
 * table. Every method suspends, so callers must run it from a coroutine.
 */
package com.selroren.app.managers.cache

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SavedItemsCacheDao {
    @Query("SELECT * FROM favorite_cache")
    suspend fun getAllFavorites(): List<FavoriteCacheEntity>

    @Query("SELECT * FROM collection_product_cache")
    suspend fun getAllCollectionProducts(): List<CollectionProductCacheEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertFavorite(item: FavoriteCacheEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertFavorites(items: List<FavoriteCacheEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertCollectionProduct(item: CollectionProductCacheEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertCollectionProducts(items: List<CollectionProductCacheEntity>)

    @Query("DELETE FROM favorite_cache WHERE product_code = :productCode")
    suspend fun deleteFavorite(productCode: String)

    @Query("DELETE FROM collection_product_cache WHERE product_code = :productCode")
    suspend fun deleteCollectionProduct(productCode: String)

    /**
     * Rows whose collection_id is NULL never match this equality test, so only
     * clearCollectionProducts removes them in bulk.
     */
    @Query("DELETE FROM collection_product_cache WHERE collection_id = :collectionId")
    suspend fun deleteCollectionProductsByCollectionId(collectionId: String)

    @Query("DELETE FROM favorite_cache")
    suspend fun clearFavorites()

    @Query("DELETE FROM collection_product_cache")
    suspend fun clearCollectionProducts()
}
