/*
 * Requests the payment frame initialisation and reduces it to a single UI state after Loading,
 * running on the IO dispatcher. A failure whose reason mentions REDIRECT_TO_CART also stores a
 * cart error model in the CheckoutManager singleton as a side effect, where other code can read
 * it. A response counts as a success only when it reports success and has both a frame URL and a
 * token.
 */
package com.selroren.feature.checkout.use_case.checkout

import com.selroren.app.managers.CartErrorModel
import com.selroren.app.managers.CheckoutManager
import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.data.response.payment.HepsiPayFrameInitResponse
import com.selroren.core.network.model.ApiResult
import com.selroren.core.resources.R
import com.selroren.core.ui.base.UIState
import com.selroren.feature.checkout.repository.NewCheckoutRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class HepsiPayInitialUseCase @Inject constructor(
    private val repository: NewCheckoutRepository
) {
    operator fun invoke(): Flow<UIState<HepsiPayFrameInitResponse>> = flow {
        emit(UIState.Loading())
        emit(when (val result = repository.getHepsiPayFrameInit()) {
            is ApiResult.Failure -> {
                // A top-level reason wins; otherwise the first parsed error's reason is used,
                // which is null when that list is empty.
                val reason = if (result.error.reason != null) {
                    result.error.reason
                } else {
                    result.error.parsedErrors.firstOrNull()?.reason
                }

                // This is a substring match, so any reason containing the marker triggers it, and
                // a missing server message becomes an empty string.
                if (reason?.contains("REDIRECT_TO_CART") == true) {
                    CheckoutManager.getInstance().setErrorModel(CartErrorModel(
                        reason, result.error.serverMessage ?: "", true
                    ))
                }

                UIState.Error(Throwable(result.error.displayMessage))
            }

            is ApiResult.Success -> {
                val data = result.data
                if (data?.isSuccess() == true && data.isFrameUrlAvailable() && data.isTokenAvailable()) {
                    UIState.Success(data)
                } else {
                    UIState.Error(
                        Throwable(
                            data?.message
                                ?: AppContextProvider.getContext().getString(R.string.something_went_wrong_try_again_later)
                        )
                    )
                }
            }
        })
    }.flowOn(Dispatchers.IO)
}
