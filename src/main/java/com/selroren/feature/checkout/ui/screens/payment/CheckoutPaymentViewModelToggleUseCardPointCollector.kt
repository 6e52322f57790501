/*
 * Collects the result of a card-point toggle request and writes it into the view model's shared
 * flows. Only a response with isSuccess true counts as success, and it just signals
 * _cardPointUseSuccess. Any other outcome sets serviceErrorMessage and reverts the card selection
 * through an atomic update on _uiState. Loading and Empty leave the state as it is.
 */
package com.selroren.feature.checkout.ui.screens.payment

import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.data.response.common.JustIsSuccessResponse
import com.selroren.core.resources.R
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Applies the server's answer to a card-point toggle. useCardPoint is the value that was
 * requested. On any failure, the card's isCardPointSelected flag is set to the opposite value, so the
 * toggle is undone.
 */
internal class CheckoutPaymentViewModelToggleUseCardPointCollector(
    private val model: CheckoutPaymentViewModel,
    private val useCardPoint: Boolean
) : FlowCollector<UIState<JustIsSuccessResponse?>> {

    override suspend fun emit(value: UIState<JustIsSuccessResponse?>) {
        when (value) {
            is UIState.Loading -> {}
            is UIState.Success -> {
                // A null body also falls to the else branch, because null == true is false.
                if (value.data?.isSuccess == true) {
                    model._cardPointUseSuccess.emit(Unit)
                } else {
                    // Uses a localized generic message when the server sends none.
                    // creditCardUIModel stays null if there is no card. Example: a request with
                    // useCardPoint = true that fails writes isCardPointSelected = false.
                    model._uiState.update { uiModel ->
                        uiModel.copy(
                            serviceErrorMessage = value.data?.message
                                ?: AppContextProvider.getContext().getString(R.string.something_went_wrong_try_again_later),
                            creditCardUIModel = uiModel.creditCardUIModel?.copy(
                                isCardPointSelected = useCardPoint.not()
                            )
                        )
                    }
                }
            }

            is UIState.Error -> {
                // Unlike the Success branch, there is no fallback text here: a null exception
                // message leaves serviceErrorMessage null.
                model._uiState.update { uiModel ->
                    uiModel.copy(
                        serviceErrorMessage = value.exception?.message,
                        creditCardUIModel = uiModel.creditCardUIModel?.copy(
                            isCardPointSelected = useCardPoint.not()
                        )
                    )
                }
            }

            is UIState.Empty -> {}
        }
    }
}
