/*
 * Combines two required strings, an optional Amp and a required Payload into one request.
 */
package com.selroren.app.data.analytics

data class EventRequest(
    val eid: String,
    val et: String,
    val ua: String = "app",
    val amp: Amp? = null,
    val p: Payload
)
