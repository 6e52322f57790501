/*
 * Wraps a nullable list of PointOfServicesItem entries, and each entry may itself be null.
 */
package com.selroren.app.data

import kk.b_2

data class StoresResponse(

    @b_2("pointOfServices")
    val pointOfServices: List<PointOfServicesItem?>? = null
)
