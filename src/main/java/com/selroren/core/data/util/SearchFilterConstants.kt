package com.selroren.core.data.util

import kotlin.jvm.JvmField

/**
 * Shared filter constants for search and filtering operations.
 */
object SearchFilterConstants {

    /**
     * Price filter code.
     */
    const val FILTER_PRICE_CODE = "price"

    /**
     * Filter keys treated as unique.
     */
    @JvmField
    val UNIQUE_FILTERS = arrayOf(FILTER_PRICE_CODE)
}
