/*
 * State is exactly one of: loading, a success holding its model, or an error message.
 */
package com.selroren.feature.checkout.ui.screens.order_success

internal sealed class CheckoutOrderSuccessUIState {
    data object Loading : CheckoutOrderSuccessUIState()
    data class Success(val model: CheckoutOrderSuccessUIStateModel) : CheckoutOrderSuccessUIState()
    data class Error(val errorMessage: String) : CheckoutOrderSuccessUIState()
}
