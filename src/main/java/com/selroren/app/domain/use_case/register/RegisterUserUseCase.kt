/*
 * Registers a new user and reports the outcome as a stream of UI states. The request map is built
 * eagerly when invoke runs, and every collection of the returned flow reuses it. Each collection
 * emits Loading, then either Error with the failure's display message or Success tagged
 * RegisterUserSuccess.
 */
package com.selroren.app.domain.use_case.register

import com.selroren.app.ui.user.register.enums.UserRegisterActionResultType
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.user.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class RegisterUserUseCase @Inject constructor(
    private val userRepository: UserRepository
) {
    operator fun invoke(
            email: String,
            password: String,
            firstName: String,
            surname: String,
            phone: String,
            birthDate: String,
            gender: String
    ) : Flow<UIState<UserRegisterActionResultType>> {

        val query: HashMap<String, Any?> = HashMap()
        // The email is sent under the uid key and the surname under lastName.
        query["uid"] = email
        query["password"] = password
        query["firstName"] = firstName
        query["lastName"] = surname
        query["phone"] = phone
        query["birthDate"] = birthDate

        // All four consent flags are sent as true on every call, and no parameter changes them.
        query["smsConsent"] = true
        query["emailConsent"] = true
        query["kvkkConsent"] = true
        query["starCardCheck"] = true

        query["gender"] = gender

        return flow {
            emit(UIState.Loading())
            val response = userRepository.registerUser(query)
            when(response) {
                is ApiResult.Failure -> { emit(UIState.Error(Throwable(response.error.displayMessage))) }
                is ApiResult.Success -> { emit(UIState.Success(UserRegisterActionResultType.RegisterUserSuccess)) }
            }
        }.flowOn(Dispatchers.IO)
    }
}
