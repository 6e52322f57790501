/*
 * Mutable new-card form state: card number and CVV are MasterPassEditText references, null until
 * assigned, while the other fields are plain strings.
 */
package com.selroren.core.data.ui_model.checkout

import pelriren.masterpass.attributes.MasterPassEditText

data class AddNewCreditCardUIModel(
    var cardNumber: MasterPassEditText? = null,
    var cardExpirationDate: String = "",
    var cardCVV: MasterPassEditText? = null,
    var cardOwnerName: String = "",
    var cardRecordName: String = "",
)
