package com.selroren.core.network.cache

import java.util.concurrent.TimeUnit

/**
 * Defines cache behavior policies for HTTP responses.
 */
sealed class CachePolicy {

    /** Cache for a specific duration. */
    data class TimeBased(
        val duration: Long,
        val unit: TimeUnit = TimeUnit.MINUTES,
    ) : CachePolicy() {
        /**
         * toMillis saturates at Long.MAX_VALUE rather than overflowing. For example, 5 minutes
         * gives 300000.
         */
        fun getDurationMillis(): Long = unit.toMillis(duration)
    }

    /** Cache until explicitly invalidated. */
    data object UntilInvalidated : CachePolicy()

    /** Cache for a limited number of reads. */
    data class RequestCount(val maxReads: Int) : CachePolicy()

    /** Prefer the network, with a cached fallback kept for [fallbackDuration]. */
    data class NetworkFirst(
        val fallbackDuration: Long = 24,
        val fallbackUnit: TimeUnit = TimeUnit.HOURS,
    ) : CachePolicy() {
        /**
         * The defaults give 86400000 ms (24 hours).
         */
        fun getFallbackDurationMillis(): Long = fallbackUnit.toMillis(fallbackDuration)
    }

    /** Stale-while-revalidate with the given [staleThreshold]. */
    data class StaleWhileRevalidate(
        val staleThreshold: Long,
        val unit: TimeUnit = TimeUnit.MINUTES,
    ) : CachePolicy() {
        fun getStaleThresholdMillis(): Long = unit.toMillis(staleThreshold)
    }

    /** No caching. */
    data object NoCache : CachePolicy()

    companion object {
        val SHORT = TimeBased(5, TimeUnit.MINUTES)
        val MEDIUM = TimeBased(30, TimeUnit.MINUTES)
        /**
         * LONG and DAILY both span 86400000 ms but are not equal, since data-class equality
         * compares duration and unit separately.
         */
        val LONG = TimeBased(24, TimeUnit.HOURS)
        val DAILY = TimeBased(1, TimeUnit.DAYS)
    }
}
