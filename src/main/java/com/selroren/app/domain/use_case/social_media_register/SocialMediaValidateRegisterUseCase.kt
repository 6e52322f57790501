/*
 * Turns social-media sign-up fields into a validation request and runs it through UserRepository
 * as a cold Flow of UI states. The phone and birth date are normalized and the request is built as
 * soon as invoke is called. The repository call only runs when the returned flow is collected, and
 * it runs on the IO dispatcher. A collector sees Loading first, then a single Error or Success.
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

class SocialMediaValidateRegisterUseCase @Inject constructor(
    private val userRepository: UserRepository
) {
    operator fun invoke(
        firstName: String,
        lastName: String,
        phone: String,
        gender: String,
        birthDate: String,
    ): Flow<UIState<UserRegisterActionResultType>> {
        // When a normalizer returns null, orEmpty puts an empty string in the request instead of
        // stopping here, so the call still goes out.
        val normalizedBirthDate = ProfileRequestFormatters.normalizeBirthDate(birthDate).orEmpty()
        val normalizedPhone = ProfileRequestFormatters.normalizePhoneNumber(phone).orEmpty()

        // Both consent flags are hard-coded to true on every call, and the caller cannot set them.
        val params = ValidateCustomerAndSendOtpRequestData(
            firstName = firstName,
            lastName = lastName,
            gender = gender,
            birthDate = normalizedBirthDate,
            phoneNumber = normalizedPhone,
            kvkkCheck = true,
            etkCheck = true
        )

        return flow<UIState<UserRegisterActionResultType>> {
            emit(UIState.Loading())

            when (val response = userRepository.validateRegistrationSocialMedia(params)) {
                is ApiResult.Failure -> {
                    // On failure the server's parsed errors are passed along with the display
                    // message, not dropped.
                    emit(
                        UIState.Error(
                            exception = Throwable(response.error.displayMessage),
                            errors = response.error.parsedErrors
                        )
                    )
                }
                is ApiResult.Success -> {
                    emit(UIState.Success(UserRegisterActionResultType.ValidateRegisterSuccess))
                }
            }
        }.flowOn(Dispatchers.IO)
    }
}
