/*
 * Carries card details for checkout, built from typed-in fields or from a saved MasterPass card,
 * plus installment and card-point choices.
 */
package com.selroren.core.data.ui_model.checkout

import pelriren.masterpass.data.MasterPassCard

data class CreditCardUIModel (
    val number : String,
    val exprirationDate : String,
    val cvv : String,
    val ownerName : String,
    val recordName : String = "",
    val isMasterPassSaved : Boolean = false,
    val is3DSecure : Boolean = true,
    val selectedInstallmentCount : Int = 0,
    val cardPointFormattedValue : String = "",
    val cardPointValue: Double = 0.0,
    val cardPointName: String = "",
    val isCardPointSelected : Boolean = false
) {
    /**
     * A saved card supplies only its masked number and name, so expiry, CVV and owner stay empty,
     * while 3D Secure keeps its default true.
     */
    constructor(masterPassCard: MasterPassCard): this(
        number = masterPassCard.maskedPan,
        exprirationDate = "",
        cvv = "",
        ownerName = "",
        recordName = masterPassCard.name,
        isMasterPassSaved = true
    )

    /**
     * Depends only on the formatted text, so a 0.0 cardPointValue with non-blank text still counts
     * as having points.
     */
    val hasCardPoint: Boolean
        get() = cardPointFormattedValue.isNotBlank()
}
