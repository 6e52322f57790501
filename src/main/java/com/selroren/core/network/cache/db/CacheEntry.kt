/*
 * Room entity holding one cached HTTP response per row, with the request fields that identify it,
 * the stored body and status, and lifecycle data. The unique cache_key index allows only one row
 * per key, and expires_at and service_group plus environment are indexed for lookups. isExpired
 * and isStale compare the row's stored values to the current clock and never change the row.
 */
package com.selroren.core.network.cache.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Tabla principal de respuestas cacheadas.
 */
@Entity(
    tableName = "cache_entries",
    indices = [
        Index("cache_key", unique = true),
        Index("expires_at"),
        Index("service_group", "environment")
    ]
)
/**
 * The default id of 0 lets Room generate the key on insert.
 */
data class CacheEntry(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,

    // --- Identificación del request ---

    @ColumnInfo(name = "cache_key")
    val cacheKey: String,

    @ColumnInfo(name = "service_group")
    val serviceGroup: String,

    @ColumnInfo(name = "environment")
    val environment: String,

    @ColumnInfo(name = "http_method")
    val httpMethod: String,

    @ColumnInfo(name = "request_path")
    val requestPath: String,

    @ColumnInfo(name = "query_params")
    val queryParams: String? = null,

    @ColumnInfo(name = "body_hash")
    val bodyHash: String? = null,

    // --- Respuesta ---

    @ColumnInfo(name = "response_body")
    val responseBody: String,

    @ColumnInfo(name = "status_code")
    val statusCode: Int,

    // --- Control de lifecycle ---

    @ColumnInfo(name = "created_at")
    val createdAt: Long = System.currentTimeMillis(),

    @ColumnInfo(name = "expires_at")
    val expiresAt: Long? = null,  // null = sin TTL definido para esta entrada

    @ColumnInfo(name = "read_count")
    val readCount: Int = 0,

    @ColumnInfo(name = "max_reads")
    val maxReads: Int? = null,    // null = lecturas ilimitadas

    @ColumnInfo(name = "etag")
    val etag: String? = null,

    @ColumnInfo(name = "last_modified")
    val lastModified: String? = null
) {
    fun isExpired(): Boolean {
        val currentTime = System.currentTimeMillis()
        return when {
            // Expiry is inclusive: with expiresAt 1000 and a clock reading of 1000, the entry is
            // expired.
            expiresAt != null && currentTime >= expiresAt -> true
            // With maxReads 3, the entry expires once readCount reaches 3; maxReads 0 expires it
            // at once.
            maxReads != null && readCount >= maxReads -> true
            else -> false
        }
    }

    /**
     * Staleness depends only on age since createdAt: created at 10000 with a 60000 threshold, it
     * is stale from 70000 on.
     */
    fun isStale(staleThresholdMillis: Long): Boolean =
        (System.currentTimeMillis() - createdAt) >= staleThresholdMillis
}
