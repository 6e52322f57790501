/*
 * Pairs a country isocode with its name, each null by default.
 */
package com.selroren.app.data

import kk.b_2

data class StoresCountry(
    @field:b_2("isocode")
    val isocode: String? = null,

    @field:b_2("name")
    val name: String? = null,
)
