/*
 * Turns checkout card details into a payment-creation request and reports the outcome as a Flow of
 * UI states. The card path keeps only the digits of the expiration date and splits them into month
 * and year. If the date is too short, it emits Error without ever emitting Loading. Otherwise it
 * sends the request and maps the ApiResult to Success or Error. The second entry point calls the
 * same endpoint name without card data, and both run their upstream work on Dispatchers.IO.
 */
package com.selroren.feature.checkout.use_case.checkout

import com.selroren.app.data.response.PAYMENT_PROVIDER
import com.selroren.core.data.request.CreateMexPaymentRequestData
import com.selroren.core.data.response.payment.CreateMexPaymentResponseData
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.checkout.repository.NewCheckoutRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CreatePaymentUseCase @Inject constructor(private val repository: NewCheckoutRepository) {
    operator fun invoke(
        cardName: String,
        cardNumber: String,
        installmentCount: Int,
        cvv: String,
        expirationDate: String,
        is3DSecure: Boolean = true,
        paymentProvider: PAYMENT_PROVIDER,
        isDeliveryTypeSelectedStore: Boolean = false
    ): Flow<UIState<CreateMexPaymentResponseData>> =
        flow {
            // Keep only the digits of the expiration date, e.g. "12/25" -> "1225"
            val clean = buildString {
                expirationDate.forEach { ch ->
                    if (ch.isDigit()) append(ch)
                }
            }

            // Fewer than four digits, as in "1/5" giving "15", cannot hold a two-digit month and a
            // two-digit year, so the flow stops here before Loading.
            if (clean.length < 4) {
                emit(UIState.Error(exception = Throwable("Invalid expiration date")))
                return@flow
            }

            // The month is the first two digits and the year the last two, so "12/2025" becomes
            // "122025", giving month 12 and year 25. Any middle digits are dropped.
            val expirationMonth = clean.take(2).toIntOrNull()
            val expirationYear = clean.takeLast(2).toIntOrNull()
            if (expirationMonth == null || expirationYear == null) {
                emit(UIState.Error(exception = Throwable("Invalid expiration date")))
                return@flow
            }

            emit(UIState.Loading())
            // Going through Int drops leading zeros, so "05/27" sends month "5" and year "27". The
            // arguments are positional, so their order must match the constructor's parameters.
            val requestData = CreateMexPaymentRequestData(
                cardName,
                installmentCount,
                cvv,
                expirationMonth.toString(),
                expirationYear.toString(),
                cardNumber,
                is3DSecure,
                isDeliveryTypeSelectedStore,
            )

            when (val res = repository.createPayment("create-payment", requestData)) {
                is ApiResult.Failure -> {
                    emit(UIState.Error(exception = Throwable(res.error.displayMessage)))
                }

                is ApiResult.Success -> emit(UIState.Success(res.data))
            }

        }.flowOn(Dispatchers.IO)

    /**
     * Emits Loading and maps the result the same way as invoke, but passes only the endpoint name
     * and skips all card validation.
     */
    fun startWorldpayPayment(): Flow<UIState<CreateMexPaymentResponseData>> = flow {
        emit(UIState.Loading())
        when (val res = repository.createPayment("create-payment")) {
            is ApiResult.Failure -> {
                emit(UIState.Error(exception = Throwable(res.error.displayMessage)))
            }

            is ApiResult.Success -> emit(UIState.Success(res.data))
        }

    }.flowOn(Dispatchers.IO)
}
