/*
 * Holds connect, read and write timeouts in seconds; each one defaults to 120 when no value is
 * passed to the constructor.
 */
package com.selroren.core.network.config

/**
 * Timeout configuration.
 */
data class TimeoutConfig(
    val connectTimeoutSeconds: Long = DEFAULT_CONNECT_TIMEOUT,
    val readTimeoutSeconds: Long = DEFAULT_READ_TIMEOUT,
    val writeTimeoutSeconds: Long = DEFAULT_WRITE_TIMEOUT
) {
    companion object {
        const val DEFAULT_CONNECT_TIMEOUT = 120L
        const val DEFAULT_READ_TIMEOUT = 120L
        const val DEFAULT_WRITE_TIMEOUT = 120L
    }
}
