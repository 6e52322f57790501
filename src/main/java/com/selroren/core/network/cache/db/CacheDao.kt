package com.selroren.core.network.cache.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

/**
 * Data Access Object for cache operations
 * 
 * This DAO provides methods for storing, retrieving, and managing cache entries.
 * All methods are suspend functions for coroutine-based async operations.
 */
@Dao
interface CacheDao {
    
    /**
     * Get a cache entry by its unique key
     */
    @Query("SELECT * FROM cache_entries WHERE cache_key = :cacheKey LIMIT 1")
    suspend fun getByKey(cacheKey: String): CacheEntry?
    
    /**
     * Insert or replace a cache entry
     * Returns the row ID of the inserted entry
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entry: CacheEntry): Long
    
    /**
     * Update an existing cache entry
     */
    @Update
    suspend fun update(entry: CacheEntry)
    
    /**
     * Delete a cache entry by key
     */
    @Query("DELETE FROM cache_entries WHERE cache_key = :cacheKey")
    suspend fun deleteByKey(cacheKey: String)
    
    /**
     * Delete cache entries by service group
     */
    @Query("DELETE FROM cache_entries WHERE service_group = :serviceGroup")
    suspend fun deleteByServiceGroup(serviceGroup: String)
    
    /**
     * Delete cache entries by service group and environment
     */
    @Query("""
        DELETE FROM cache_entries 
        WHERE service_group = :serviceGroup AND environment = :environment
    """)
    /**
     * Both columns must match; a group alone is cleared by deleteByServiceGroup. This filter
     * matches the composite (service_group, environment) index.
     */
    suspend fun deleteByServiceAndEnvironment(serviceGroup: String, environment: String)
    
    /**
     * Delete all expired cache entries
     */
    @Query("""
        DELETE FROM cache_entries 
        WHERE (expires_at IS NOT NULL AND expires_at < :currentTime)
        OR (max_reads IS NOT NULL AND read_count >= max_reads)
    """)
    /**
     * Removes rows past their time limit or out of reads. Boundary example: expires_at equal to
     * currentTime survives; max_reads 3 with read_count 3 is deleted. A NULL limit never expires a
     * row by that rule.
     */
    suspend fun deleteExpired(currentTime: Long = System.currentTimeMillis())
    
    /**
     * Delete all cache entries
     */
    @Query("DELETE FROM cache_entries")
    suspend fun clearAll()
    
    /**
     * Increment the read count for a cache entry
     * Used for max_reads functionality
     */
    @Query("UPDATE cache_entries SET read_count = read_count + 1 WHERE cache_key = :cacheKey")
    suspend fun incrementReadCount(cacheKey: String)
    
    /**
     * Get cache entries for a specific service and environment
     */
    @Query("""
        SELECT * FROM cache_entries 
        WHERE service_group = :serviceGroup AND environment = :environment
    """)
    /**
     * Returns an empty list, not null, when nothing matches.
     */
    suspend fun getByServiceAndEnvironment(
        serviceGroup: String, 
        environment: String
    ): List<CacheEntry>
    
    /**
     * Get cache entries for an exact request path
     */
    @Query("""
        SELECT * FROM cache_entries 
        WHERE service_group = :serviceGroup 
        AND environment = :environment 
        AND request_path = :path
    """)
    /**
     * A path can hold several rows, for example different methods, query params or body hashes,
     * because only cache_key is unique.
     */
    suspend fun getByPath(
        serviceGroup: String, 
        environment: String, 
        path: String
    ): List<CacheEntry>
    
    /**
     * Count total number of cache entries
     */
    @Query("SELECT COUNT(*) FROM cache_entries")
    suspend fun getEntryCount(): Int
    
    /**
     * Get cache size in bytes (approximate)
     */
    @Query("SELECT SUM(LENGTH(response_body)) FROM cache_entries")
    suspend fun getTotalCacheSize(): Long?
    
    /**
     * Delete cache entries by path pattern (wildcard support)
     */
    @Query("DELETE FROM cache_entries WHERE request_path LIKE :pathPattern")
    suspend fun deleteByPathPattern(pathPattern: String)
    
    /**
     * Get and increment read count atomically
     * Returns the entry if found
     */
    @Transaction
    suspend fun getAndIncrementReadCount(cacheKey: String): CacheEntry? {
        // Read happens before the increment, so the returned readCount excludes this read: stored
        // 2 returns 2 and leaves 3 in the table.
        val entry = getByKey(cacheKey)
        if (entry != null) {
            // A missing key returns null without any write. @Transaction keeps the read and the
            // increment from interleaving with other writes.
            incrementReadCount(cacheKey)
        }
        return entry
    }
}
