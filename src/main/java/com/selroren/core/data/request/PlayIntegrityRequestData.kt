/*
 * Holds a mutable nonce string for a Play Integrity request.
 */
package com.selroren.core.data.request

data class PlayIntegrityRequestData(var nonce: String)
