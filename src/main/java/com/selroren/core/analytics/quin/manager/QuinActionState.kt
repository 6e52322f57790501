/*
 * Immutable snapshot of whether campaign HTML is shown, with its type and promotion code.
 */
package com.selroren.core.analytics.quin.manager

data class QuinActionState(
    val isVisible: Boolean = false,
    val type: String? = null,
    val promotionCode: String? = null,
    val campaignHtml: String? = null
)
