/*
 * Immutable web push configuration, including Safari-specific values, with data-class value
 * equality and copy.
 */
package com.belritix.sdk.data.models.dto.popUp

data class WebPushSettings(
    val publicKey: String,
    val safariEnabled: Boolean,
    val safariId: String,
    val serviceWorker: String,
)
