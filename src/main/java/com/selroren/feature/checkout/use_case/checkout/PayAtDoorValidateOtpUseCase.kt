/*
 * Validates a pay-at-door one-time code for a phone number through the checkout repository. It
 * emits Loading first, then one Success or Error, on the IO dispatcher. Neither the code nor the
 * number is checked locally before the request.
 */
package com.selroren.feature.checkout.use_case.checkout

import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.data.request.ValidateOtpRequestData
import com.selroren.core.network.model.ApiResult
import com.selroren.core.resources.R
import com.selroren.core.ui.base.UIState
import com.selroren.feature.checkout.repository.NewCheckoutRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Numara için girilen OTP kodunu doğrular.
 */
class PayAtDoorValidateOtpUseCase @Inject constructor(
    private val repository: NewCheckoutRepository
) {
    operator fun invoke(otpCode: String, phoneNumber: String): Flow<UIState<Boolean>> = flow {
        emit(UIState.Loading())
        val data = ValidateOtpRequestData(otpCode = otpCode, phoneNumber = phoneNumber)
        when (val result = repository.payAtDoorValidateOtp(data)) {
            is ApiResult.Success -> {
                // data=false ise hata göster, true ise başarı döner
                if (result.data) {
                    emit(UIState.Success(result.data))
                } else {
                    // A successful call that reports false is shown as a wrong-code error, so
                    // collectors only ever receive Success carrying true.
                    emit(UIState.Error(Throwable(
                        AppContextProvider.getContext().getString(R.string.wrong_otp_error)
                    )))
                }
            }
            is ApiResult.Failure -> {
                // Server failures pass the parsed errors along with the display message, so
                // structured error detail reaches the collector.
                emit(UIState.Error(Throwable(result.error.displayMessage), result.error.parsedErrors))
            }
        }
    }.flowOn(Dispatchers.IO)
}
