/*
 * Immutable currency record whose generated equality and copy compare all five fields, including
 * active.
 */
package com.selroren.feature.init.data

data class CurrencyData(
    val active: Boolean,
    val isocode: String,
    val name: String,
    val symbol: String,
    val displayName: String
)
