/*
 * Holds a cache's entry count and byte size, and reports the size in megabytes.
 */
package com.selroren.core.network.cache

/**
 * Cache statistics.
 */
data class CacheStats(
    val entryCount: Int,
    val totalSizeBytes: Long,
) {
    /**
     * Divides by 1048576, so 2097152 bytes gives 2.0.
     */
    val totalSizeMB: Double get() = totalSizeBytes / (1024.0 * 1024.0)
}
