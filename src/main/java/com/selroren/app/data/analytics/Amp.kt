/*
 * Holds eleven optional string fields, each defaulting to null, so callers fill only those they
 * have before attaching it to EventRequest.
 */
package com.selroren.app.data.analytics

data class Amp(
    val anon_id: String? = null,
    val ph: String? = null,
    val pp: String? = null,
    val em: String? = null,
    val fn: String? = null,
    val ln: String? = null,
    val ge: String? = null,
    val db: String? = null,
    val ct: String? = null,
    val zp: String? = null,
    val cn: String? = null
)
