/*
 * Count and preformatted text that the favorite count cache returns and emits.
 */
package com.selroren.app.managers

data class PdpFavoriteCountDisplay(
    val count: Int,
    val text: String
)
