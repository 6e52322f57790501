/*
 * Checks whether a user exists for an email or phone identifier and reports progress as a flow of
 * UI states. It emits Loading, normalizes phone-like input, records the identifier as the last
 * login attempt, and then maps the repository result to Success or Error on the IO dispatcher.
 */
package com.selroren.app.domain.use_case.check_user

import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.response.auth.CheckUserResponse
import com.selroren.core.data.ui.check_user.CheckUserUIData
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.user.repository.UserRepository
import com.selroren.feature.user.utils.PhoneNumberUtils

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CheckUserUseCase @Inject constructor(private val userRepository: UserRepository) {

  operator fun invoke(uid:String): Flow<UIState<CheckUserUIData>> = flow {
    emit(UIState.Loading())

    var formattedPhoneNumber:String = ""
    try {
      if (uid.isNotEmpty() && (uid.contains("@") || (uid.first().isLetter() && uid.first() != '+'))) {
        // This is an email, so don't filter it
        formattedPhoneNumber = uid
      } else {
        formattedPhoneNumber = PhoneNumberUtils.normalizePhoneNumber(uid)
      }
    }catch (exception:Exception){
      exception.printStackTrace()
      emit(UIState.Error(exception = exception))
      // A normalization failure ends the flow after the Error state, so the repository is never
      // called.
      return@flow
    }
    UserAccountManager.getInstance().setLastLoginTryEmailOrPhone(formattedPhoneNumber)
    when (val result = userRepository.checkUser(formattedPhoneNumber)) {

      is ApiResult.Success<CheckUserResponse?> -> {
        // Null response data still emits Success, with null as its payload.
        emit(UIState.Success(result.data?.mapToCheckUserUIData()))
      }

      is ApiResult.Failure -> {
        emit(UIState.Error(exception = Throwable(result.error.getDisplayMessage())))
      }
    }
  }.flowOn(Dispatchers.IO)
}
