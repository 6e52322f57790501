/*
 * Cached favorite count: the last server pair, the shown pair, and every key the record is stored
 * under.
 */
package com.selroren.app.managers

internal data class PdpFavoriteCountCacheEntry(
    val lastServerCount: Int,
    val lastServerText: String,
    val displayCount: Int,
    val displayText: String,
    val aliases: Set<String>
)
