/*
 * Pairs a required id with a quantity that defaults to one.
 */
package com.selroren.app.data.analytics

data class ContentItem(
    val id: String,
    val quantity: Int = 1
)
