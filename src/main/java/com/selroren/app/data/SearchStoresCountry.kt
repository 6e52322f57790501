/*
 * Wraps one optional isocode string, which stays null when omitted.
 */
package com.selroren.app.data

import kk.b_2

data class SearchStoresCountry(
    @b_2("isocode")
    val isocode: String? = null,
)
