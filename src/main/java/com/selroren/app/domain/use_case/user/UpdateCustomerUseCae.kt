/*
 * Builds a customer-update request from raw form fields and sends it through the user repository
 * as a flow of UI states. Birth date and phone are normalized first, and a null result becomes an
 * empty string. The request also carries two fixed true flags. Collecting the flow emits Loading,
 * then exactly one Success or Error, with the repository call moved to the IO dispatcher.
 */
package com.selroren.app.domain.use_case.user

import com.selroren.app.ui.user.register.enums.UserRegisterActionResultType
import com.selroren.core.data.request.ProfileRequestFormatters
import com.selroren.core.data.request.ValidateCustomerAndSendOtpRequestData
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.user.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class UpdateCustomerUseCae @Inject constructor(
    private val userRepository: UserRepository
) {

    operator fun invoke(
        uid: String,
        firstName: String,
        lastName: String,
        phone: String,
        birthDate: String,
        gender: String,
        password: String,
        token: String
    ): Flow<UIState<UserRegisterActionResultType>> {
        // Normalization runs when invoke is called, not when the flow is collected, so the same
        // normalized values are reused on every collection.
        val normalizedBirthDate = ProfileRequestFormatters.normalizeBirthDate(birthDate).orEmpty()
        val normalizedPhoneNumber = ProfileRequestFormatters.normalizePhoneNumber(phone).orEmpty()
        val requestData = ValidateCustomerAndSendOtpRequestData(
            uid,
            firstName,
            lastName,
            gender,
            normalizedBirthDate,
            normalizedPhoneNumber,
            password,
            true,
            true
        )
        // The flow is cold: nothing is sent until it is collected, and each new collection sends
        // the request again.
        return flow {
            emit(UIState.Loading())
            val response = userRepository.updateCustomer(requestData, token)
            when (response) {
                is ApiResult.Failure -> {
                    emit(UIState.Error(Throwable(response.error.displayMessage)))
                }

                is ApiResult.Success -> {
                    // Comparing with true treats a null success flag like false, so the server's
                    // message is emitted as an Error.
                    if (response.data.success == true) {
                        emit(UIState.Success(UserRegisterActionResultType.RegisterUserSuccess))
                    } else {
                        emit(UIState.Error(Throwable(response.data.message)))
                    }
                }
            }
        }.flowOn(Dispatchers.IO)
    }
}
