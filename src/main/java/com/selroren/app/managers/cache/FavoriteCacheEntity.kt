/*
 * Room row for favorite_cache, one row per product code, with updatedAt defaulting to the
 * construction time in milliseconds.
 */
package com.selroren.app.managers.cache

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "favorite_cache")
data class FavoriteCacheEntity(
    @PrimaryKey
    @ColumnInfo(name = "product_code")
    val productCode: String,
    @ColumnInfo(name = "updated_at")
    val updatedAt: Long = System.currentTimeMillis()
)
