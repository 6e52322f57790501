/*
 * Place entry used by region, town and district lists; every field is nullable.
 */
package com.selroren.feature.init.data.response

data class TownData(
    val isocode: String? = null,
    val name: String? = null,
    val code: String? = null
)
