/*
 * Pairs a resolved destination with an optional path value, UTM parameters and per-key query
 * values.
 */
package com.selroren.app.managers

import java.util.EnumMap

data class DeeplinkResult(
    val destination: SelrorenDestination,
    val pathParameter: String? = null,
    val utmParams: UtmParameters,
    val querys: EnumMap<DEEPLINK_QUERYS, String?> = EnumMap(DEEPLINK_QUERYS::class.java)
)
