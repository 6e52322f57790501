/*
 * Signs a user in through a social provider and returns the next screen to show. The caller's
 * request has its name fields normalised first, then goes to the user service and then to the auth
 * service. The auth token is copied into the process-wide `UserAccountManager` singleton, so later
 * code reading that session sees this login. Only after both services succeed does the code check
 * whether the profile page is mandatory and load the cart. The whole chain runs on the IO
 * dispatcher.
 */
package com.selroren.app.domain.use_case.login

import android.content.Context

import com.selroren.app.data.auth.SharedToken
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.ui.user.check_user.enums.LoginProvider
import com.selroren.core.data.exceptions.UserCredentialsException
import com.selroren.core.data.request.SocialLoginUserRequestData
import com.selroren.core.data.response.auth.CheckUserResponse
import com.selroren.core.data.ui.check_user.CheckUserUIData
import com.selroren.core.network.auth.AuthManager
import com.selroren.core.network.model.ApiResult
import com.selroren.core.network.model.TokenData
import com.selroren.core.resources.R
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.contracts.CartActions
import com.selroren.core.ui.contracts.ProfileActions
import com.selroren.feature.user.repository.UserRepository

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class SocialMediaLoginUseCase @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val userRepository: UserRepository,
    private val cartActions: CartActions,
    private val profileActions: ProfileActions,
    private val authManager: AuthManager,
) {
    /**
     * Mutates the caller's object in place and returns that same instance, replacing every dot
     * with a space (for example "J.R." becomes "J R "). Null fields stay null.
     */
    private fun getNamePattern(data: SocialLoginUserRequestData): SocialLoginUserRequestData {
        data.name = data.name?.replace('.', ' ')
        data.firstName = data.firstName?.replace('.', ' ')
        data.lastName = data.lastName?.replace('.', ' ')
        return data
    }

    /**
     * Three-step flow:
     *  1. User-service social login. Required.
     *  2. Auth-service social login. Required; a failure is returned as an error.
     *  3. The obtained token is stored in the legacy session via [UserAccountManager].
     */
    private suspend fun login(
        loginProvider: LoginProvider,
        jwtToken: String,
        socialLoginUserRequestData: SocialLoginUserRequestData,
    ): UIState<CheckUserUIData> {
        when (val loginResult = userRepository.socialLogin(loginProvider.provider, socialLoginUserRequestData)) {
            is ApiResult.Failure -> return UIState.Error(Throwable(loginResult.error.displayMessage))
            is ApiResult.Success -> {
                // A null `loginSuccess` fails here just like false, and the auth service is then
                // never called.
                if (loginResult.data.loginSuccess != true) {
                    return UIState.Error(Throwable(appContext.getString(R.string.social_media_login_failed)))
                }
            }
        }

        // A missing uid becomes an empty string, which is both sent to the auth service and stored
        // as `userUid`.
        val externalUserId = socialLoginUserRequestData.uid ?: ""
        when (val authResult = authManager.socialLogin(
            jwtToken,
            loginProvider.provider.uppercase(),
            externalUserId,
        )) {
            is ApiResult.Failure -> return UIState.Error(Throwable(authResult.error.displayMessage))
            is ApiResult.Success -> syncLegacySession(authResult.data, externalUserId, loginProvider)
        }

        // Reached only after both service logins succeeded and the legacy session was written.
        return loginContinue()
    }

    private suspend fun loginContinue(): UIState<CheckUserUIData> {
        when (val needRedirect = profileActions.isRedirectMandatoryProfilePage()) {
            is ApiResult.Failure -> return UIState.Error(UserCredentialsException(UserCredentialsException.ExceptionType.unknown, needRedirect.error.displayMessage))
            is ApiResult.Success -> {
                // Suspends until the cart flow emits its first non-Loading state, so the cart is
                // loaded before any success result is returned. That state's value is discarded,
                // so a cart error does not fail the login.
                cartActions.getCart(false).first { it !is UIState.Loading }
                if (needRedirect.data)
                    // True sends the user to the register page; otherwise the `Success(null)`
                    // below means no extra page is needed.
                    return UIState.Success(CheckUserUIData(CheckUserResponse.PageType.REGISTER))
            }
        }
        return UIState.Success(null)
    }

    /**
     * Copies the auth-service token into the legacy session held by [UserAccountManager].
     */
    @Suppress("DEPRECATION")
    private fun syncLegacySession(tokenData: TokenData, userId: String, loginProvider: LoginProvider) {
        val sharedToken = SharedToken().apply {
            accessToken = tokenData.authorizationHeader
            refreshToken = tokenData.refreshToken
            tokenType = tokenData.tokenType
            grantType = tokenData.grantType
        }
        // Overwrites the singleton's token, uid and provider and flags the session as social,
        // replacing whatever session was held before.
        UserAccountManager.getInstance().apply {
            generalToken = sharedToken
            this.userUid = userId
            isSocialMediaLogin = true
            this.loginProvider = loginProvider.provider
        }
    }

    suspend operator fun invoke(loginProvider: LoginProvider, jwtToken: String, socialLoginUserRequestData: SocialLoginUserRequestData): UIState<CheckUserUIData> {
        // Name normalisation and every network call run inside this IO context.
        return withContext(Dispatchers.IO) {
            login(
                loginProvider = loginProvider,
                jwtToken = jwtToken,
                socialLoginUserRequestData = getNamePattern(socialLoginUserRequestData)
            )
        }
    }
}
