package com.selroren.core.network.cache.db

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Room database for the network cache system
 * 
 * This database stores HTTP response cache entries with support for:
 * - Service-based isolation (service_group + environment)
 * - Cache expiration (expires_at)
 * - Read count limits (max_reads)
 * - ETag/Last-Modified headers
 */
@Database(
    entities = [CacheEntry::class],
    version = 1,
    exportSchema = false
)
/**
 * Schema is version 1 with no migrations. Any change to CacheEntry columns or indices needs a
 * version bump and migration to pass validation.
 */
abstract class CacheDatabase : RoomDatabase() {
    
    /**
     * Data Access Object for cache operations
     */
    abstract fun cacheDao(): CacheDao
    
    companion object {
        const val DATABASE_NAME = "selroren_network_cache"
    }
}
