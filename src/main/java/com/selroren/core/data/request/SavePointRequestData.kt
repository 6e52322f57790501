/*
 * Pairs a point amount with a money amount, both plain integers.
 */
package com.selroren.core.data.request

data class SavePointRequestData(
    val pointAmount: Int,
    val moneyAmount: Int
)
