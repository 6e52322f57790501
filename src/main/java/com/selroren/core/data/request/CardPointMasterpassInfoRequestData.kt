/*
 * Payload that identifies a card by its bin number and card name.
 */
package com.selroren.core.data.request

data class CardPointMasterpassInfoRequestData(
    val binNumber: String,
    val cardName: String,
)
