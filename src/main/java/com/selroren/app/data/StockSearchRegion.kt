/*
 * Wraps a single isocode string that is null when not supplied.
 */
package com.selroren.app.data

import kk.b_2

data class StockSearchRegion(
    @field:b_2("isocode")
    val isocode: String? = null,
)
