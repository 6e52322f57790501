package com.selroren.core.network.config

/**
 * Retry configuration for network requests.
 * 
 * Defines how failed requests should be retried.
 */
data class RetryConfig(
    /**
     * Maximum number of retry attempts.
     * 
     * Default: 3 retries
     */
    val maxRetries: Int = DEFAULT_MAX_RETRIES,
    
    /**
     * Retry delay intervals in seconds.
     * 
     * Example: [5, 10, 15] means:
     * - 1st retry: wait 5 seconds
     * - 2nd retry: wait 10 seconds
     * - 3rd retry: wait 15 seconds
     */
    val retryDelaysSeconds: List<Int> = DEFAULT_RETRY_DELAYS,
    
    /**
     * Only retry on 5xx server errors.
     * 
     * If true, only retries when status code is 500-599.
     */
    val retryOn5xxOnly: Boolean = true,
    
    /**
     * Only retry idempotent HTTP methods.
     */
    val retryIdempotentOnly: Boolean = true
) {
    /**
     * Each entry in DEFAULT_RETRY_DELAYS covers one of the DEFAULT_MAX_RETRIES attempts. The nth
     * retry waits the nth delay, so the defaults wait 5 + 10 + 15 = 30 seconds in total.
     */
    companion object {
        /**
         * Default maximum retries.
         */
        const val DEFAULT_MAX_RETRIES = 3
        
        /**
         * Default retry delays: 5s, 10s, 15s
         */
        val DEFAULT_RETRY_DELAYS = listOf(5, 10, 15)
    }
}
