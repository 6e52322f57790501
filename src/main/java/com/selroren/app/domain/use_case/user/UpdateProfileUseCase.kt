/*
 * Sends a profile update for the signed-in account and, once the server accepts it, copies the new
 * values into the locally cached account. The account id comes from the account manager singleton,
 * falling back from the uid to the account email address. If neither is set, a flow holding one
 * localized error is returned and no request is made. Otherwise the flow emits Loading, then
 * either an Error with the server's parsed errors or Success after the local update, running on
 * the IO dispatcher.
 */
package com.selroren.app.domain.use_case.user

import com.selroren.app.managers.UserAccountManager
import com.selroren.app.ui.user.register.enums.UserRegisterActionResultType
import com.selroren.app.utils.Logger
import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.data.request.ProfileRequestFormatters
import com.selroren.core.data.request.UpdateProfileRequestData
import com.selroren.core.network.model.ApiResult
import com.selroren.core.resources.R
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.contracts.ProfileActions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class UpdateProfileUseCase @Inject constructor(
    private val profileActions: ProfileActions
) {

    operator fun invoke(
        firstName: String,
        lastName: String,
        phone: String,
        gender: String,
        birthDate: String
    ): Flow<UIState<UserRegisterActionResultType>> {
        val normalizedBirthDate = ProfileRequestFormatters.normalizeBirthDate(birthDate).orEmpty()
        val normalizedPhoneNumber = ProfileRequestFormatters.normalizePhoneNumber(phone).orEmpty()
        val userAccountManager = UserAccountManager.getInstance()
        val accountUid = userAccountManager.userUid
            ?: userAccountManager.userAccount?.userEmailAddress
            ?: ""

        // This check runs at call time, so the error-only flow emits no Loading state before its
        // Error.
        if (accountUid.isEmpty()) {
            return flow {
                emit(
                    UIState.Error(
                        Throwable(
                            AppContextProvider.getContext().getString(R.string.something_went_wrong_try_again_later)
                        )
                    )
                )
            }
        }

        val requestData = UpdateProfileRequestData(
            firstName,
            lastName,
            accountUid,
            normalizedPhoneNumber,
            normalizedBirthDate,
            gender
        )
        return flow {
            emit(UIState.Loading())
            // On failure, parsedErrors travels with the display message so the caller can show
            // errors for individual fields.
            when (val response = profileActions.updateProfile(requestData)) {
                is ApiResult.Failure -> {
                    emit(
                        UIState.Error(
                            Throwable(response.error.displayMessage),
                            response.error.parsedErrors
                        )
                    )
                }

                is ApiResult.Success -> {
                    // The cached account is read when the response arrives and changed only if one
                    // is loaded. Birth date and gender are not copied back. Only the normalized
                    // phone number is stored.
                    val userAccount = userAccountManager.userAccount
                    userAccount?.userName = firstName
                    userAccount?.userSurname = lastName
                    userAccount?.userPhoneNumber = normalizedPhoneNumber
                    // The flag is cleared locally whatever the response body says, so the cached
                    // account no longer marks the profile page as mandatory.
                    userAccount?.redirectMandatoryProfilePage = false
                    Logger.d(
                        TAG,
                        "updateProfile: success, local redirectMandatoryProfilePage forced to false"
                    )

                    emit(UIState.Success(UserRegisterActionResultType.RegisterUserSuccess))
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    companion object {
        private const val TAG = "MandatoryProfileUpdate"
    }
}
