/*
 * Sends a one-time code for pay-at-door checkout after checking the phone number locally. The flow
 * first rejects an empty number, then any number whose length is not exactly 10, each time with a
 * localized error and no network call. Only a number that passes both checks leads to Loading, the
 * repository request and one Success or Error.
 */
package com.selroren.feature.checkout.use_case.checkout

import com.selroren.app.utils.LocaleHelper
import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.data.request.SendOtpRequestData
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
 * Gönderilen numara için OTP iletir.
 * Numara boşsa hata mesajı döner ve isteği engeller.
 */
class PayAtDoorSendOtpUseCase @Inject constructor(
    private val repository: NewCheckoutRepository
) {
    operator fun invoke(phoneNumber: String): Flow<UIState<Boolean>> = flow {
        // Emptiness is checked before length so that an empty input gets its own message instead
        // of the invalid-phone one.
        if (phoneNumber.isEmpty()) {
            emit(UIState.Error(Throwable(
                AppContextProvider.getContext().getString(R.string.checkout_confirm_and_finish_phone_empty)
            )))
            // Returning here ends the flow, so no Loading state or request follows the error.
            return@flow
        }
        // Only the character count is checked: a 9-character input such as 532123456 is rejected
        // here.
        if (phoneNumber.length != 10) {
            // 10 haneli olmayan numara istek atılmadan reddedilir.
            emit(UIState.Error(Throwable(
                AppContextProvider.getContext().getString(R.string.error_invalid_phone)
            )))
            return@flow
        }
        emit(UIState.Loading())
        // The request also carries the current locale from LocaleHelper.
        val data = SendOtpRequestData(phoneNumber = phoneNumber, lang = LocaleHelper.getLocale())
        when (val result = repository.payAtDoorSendOtp(data)) {
            is ApiResult.Success -> {
                // The repository's Boolean is passed through unchanged, so a false result still
                // arrives as Success here.
                emit(UIState.Success(result.data))
            }
            is ApiResult.Failure -> {
                emit(UIState.Error(Throwable(result.error.displayMessage)))
            }
        }
    }.flowOn(Dispatchers.IO)
}
