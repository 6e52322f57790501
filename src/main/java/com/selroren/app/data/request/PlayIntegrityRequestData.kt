/*
 * Wraps one nonce string; being a data class gives it value equality.
 */
package com.selroren.app.data.request

data class PlayIntegrityRequestData(
    var nonce: String
)
