/*
 * Room row for collection_product_cache. It is keyed by product code, so each product has at most
 * one nullable collection id, and updatedAt defaults to the construction time in milliseconds.
 */
package com.selroren.app.managers.cache

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "collection_product_cache")
data class CollectionProductCacheEntity(
    @PrimaryKey
    @ColumnInfo(name = "product_code")
    val productCode: String,
    @ColumnInfo(name = "collection_id")
    val collectionId: String?,
    @ColumnInfo(name = "updated_at")
    val updatedAt: Long = System.currentTimeMillis()
)
