/*
 * Registers a social-media user by building a customer update request from profile fields, sending
 * it through the repository and emitting Loading, then Success with RegisterUserSuccess or Error
 * with the failure's display message. Phone number and birth date are normalized before sending,
 * and the work runs on the IO dispatcher.
 */
package com.selroren.app.domain.use_case.social_media_register

import com.selroren.app.ui.user.register.enums.UserRegisterActionResultType
import com.selroren.core.data.request.ProfileRequestFormatters
import com.selroren.core.data.request.ValidateCustomerAndSendOtpRequestData
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.user.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SocialMediaRegisterUserUseCase @Inject constructor(
    private val userRepository: UserRepository,
) {
    operator fun invoke(
        firstName: String,
        lastName: String,
        phone: String,
        birthDate: String,
        gender: String,
    ) :  Flow<UIState<UserRegisterActionResultType>> {
        // If a normalizer returns null, the field is sent as an empty string, so bad input reaches
        // the server instead of failing locally.
        val registrationParams = ValidateCustomerAndSendOtpRequestData(
            phoneNumber = ProfileRequestFormatters.normalizePhoneNumber(phone) ?: "",
            firstName = firstName,
            lastName = lastName,
            gender = gender,
            birthDate = ProfileRequestFormatters.normalizeBirthDate(birthDate) ?: "",
            kvkkCheck = true,
            etkCheck = true,
        )
        return flow<UIState<UserRegisterActionResultType>> {
            emit(UIState.Loading())
            // Unlike the SMS code check, the success body is not inspected, so any Success result
            // counts as a completed registration.
            when(val response = userRepository.updateCustomer(registrationParams)) {
                is ApiResult.Failure -> {
                    emit(UIState.Error(Throwable(response.error.displayMessage)))
                }

                is ApiResult.Success -> {
                    emit(UIState.Success(UserRegisterActionResultType.RegisterUserSuccess))
                }
            }
        }.flowOn(Dispatchers.IO)
    }
}
