/*
 * Screen states: loading, a success holding the screen model, or an error holding message text.
 */
package com.selroren.app.ui.product.combine.bikini

sealed class BikiniCombineUiState {
    data object Loading : BikiniCombineUiState()
    data class Success(val model: BikiniCombineUiStateModel) : BikiniCombineUiState()
    data class Error(val errorMessage: String) : BikiniCombineUiState()
}
