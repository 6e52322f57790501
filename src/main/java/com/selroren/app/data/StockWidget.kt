/*
 * Carries a stock level status string and a rounding flag, both optional.
 */
package com.selroren.app.data

import kk.b_2

data class StockWidget(
    @field:b_2("isValueRounded")
    val isValueRounded: Boolean? = null,

    @field:b_2("stockLevelStatus")
    val stockLevelStatus: String? = null,
)
