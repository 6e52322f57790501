/*
 * Checks registration details with the user repository before the account is created, and reports
 * the result as a stream of UI states. The request object is built once per invoke and is shared
 * by every collection of the flow. Each collection emits Loading, then either Error with the
 * failure's display message or Success tagged ValidateRegisterSuccess.
 */
package com.selroren.app.domain.use_case.register

import com.selroren.app.ui.user.register.enums.UserRegisterActionResultType
import com.selroren.core.data.request.BeforeRegisterV2RequestData
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.user.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class ValidateRegisterUseCase @Inject constructor(
    private val userRepository: UserRepository
) {

    operator fun invoke(
        email: String,
        phone: String,
        password: String,
        firstName: String,
        lastName: String,
        birthDate: String
    ) : Flow<UIState<UserRegisterActionResultType>> {

        // Unlike the register request, this one carries no gender or consent fields, and the email
        // goes in as uid.
        val params = BeforeRegisterV2RequestData(
            uid = email,
            phone = phone,
            password = password,
            firstName = firstName,
            lastName = lastName,
            birthDate = birthDate
        )

        return flow {
            emit(UIState.Loading())
            val response = userRepository.validateRegistration(params)
            when(response) {
                is ApiResult.Failure -> { emit(UIState.Error(Throwable(response.error.displayMessage))) }
                is ApiResult.Success -> { emit(UIState.Success(UserRegisterActionResultType.ValidateRegisterSuccess)) }
            }
        }.flowOn(Dispatchers.IO)
    }
}
