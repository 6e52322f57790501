/*
 * Signs a user in through AuthManager, either with a password for a mail or phone login or with an
 * OTP for a phone, and reports the outcome as a UIState. On success, the token is copied into the
 * UserAccountManager singleton and the cart is loaded. Both public entry points share
 * invokeInternal on the IO dispatcher: invoke reports through a callback and invokeSuspend returns
 * the state. A non-null mailOrPhone selects password login; otherwise the OTP path runs.
 */
package com.selroren.app.domain.use_case.login

import com.selroren.app.data.auth.SharedToken
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.ui.check_user.CheckUserUIData
import com.selroren.core.network.auth.AuthManager
import com.selroren.core.network.model.TokenData
import com.selroren.core.ui.base.UIState
import com.selroren.feature.cart.repository.NewCartRepository
import com.selroren.feature.user.utils.PhoneNumberUtils

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginUseCase @Inject constructor(
    private val authManager: AuthManager,
    private val cartRepository: NewCartRepository
) {
    private suspend fun invokeInternal(
        mailOrPhone: String?,
        password: String?,
        otp: String?,
        phone: String?
    ): UIState<CheckUserUIData> {
        if (mailOrPhone != null) {
            // Parola ile login
            val finalMail = if (mailOrPhone.isNotEmpty() && !mailOrPhone.contains("@") && (!mailOrPhone.first().isLetter() || mailOrPhone.first() == '+')) {
                PhoneNumberUtils.normalizePhoneNumber(mailOrPhone)
            } else {
                mailOrPhone
            }
            login(finalMail, password)?.let { return it }
        }
        // OTP ile login
        val finalOtp = otp ?: ""
        val finalPhone = PhoneNumberUtils.normalizePhoneNumber(phone ?: "")
        return loginWithOtp(finalOtp, finalPhone)
    }

    private suspend fun login(username: String, password: String?): UIState<CheckUserUIData>? {
        // A null or empty password fails before any network call.
        if (password.isNullOrEmpty()) return UIState.Error(Throwable("Password is required"))

        val result = authManager.login(username, password)
        if (result.isSuccess) {
            // A success without token data still returns Success but skips the session sync.
            result.getOrNull()?.let { tokenData ->
                syncLegacySession(tokenData, username)
            }
            return UIState.Success(null)
        }
        // Uses the error's displayMessage when present, otherwise a fixed fallback text.
        return UIState.Error(Throwable(result.errorOrNull()?.displayMessage ?: "Login failed"))
    }

    private suspend fun loginWithOtp(otp: String, phone: String): UIState<CheckUserUIData> {
        val result = authManager.loginWithOtp(otp, phone)
        if (result.isSuccess) {
            result.getOrNull()?.let { tokenData ->
                syncLegacySession(tokenData, phone)
            }
            return UIState.Success(null)
        }
        return UIState.Error(Throwable(result.errorOrNull()?.displayMessage ?: "OTP login failed"))
    }

    /**
     * Eski UserAccountManager'ı güncelleyerek uyumluluğu sağlar.
     * Bu fonksiyon yeni modül oturum açtığında eski manager'ın da bilgiden haberdar olmasını sağlar.
     */
    private suspend fun syncLegacySession(tokenData: TokenData, userId: String) {
        val sharedToken = SharedToken().apply {
            // The legacy access token receives the full authorization header value from TokenData.
            accessToken = tokenData.authorizationHeader
            refreshToken = tokenData.refreshToken
            tokenType = tokenData.tokenType
            grantType = tokenData.grantType
        }

        UserAccountManager.getInstance().apply {
            setGeneralToken(sharedToken)
            setUserUid(userId)
            setIsSocialMediaLogin(false)
        }
        // Loads the customer cart, as the social media login does, so its id is stored for the
        // calls that read it (such as deleting an address). The result is ignored.
        cartRepository.getCart(false)
    }

    fun invoke(
        mailOrPhone: String? = null,
        password: String? = null,
        otp: String? = null,
        phone: String? = null,
        onComplete: (UIState<CheckUserUIData>) -> Unit
    ) {
        // Loading is delivered synchronously on the caller's thread, before the coroutine starts.
        onComplete(UIState.Loading())
        // A fresh scope is made on each call and not kept, so nothing here cancels the launched
        // job.
        CoroutineScope(Dispatchers.IO).launch {
            val result = invokeInternal(mailOrPhone, password, otp, phone)
            withContext(Dispatchers.Main) {
                onComplete(result)
            }
        }
    }

    suspend fun invokeSuspend(
        mailOrPhone: String? = null,
        password: String? = null,
        otp: String? = null,
        phone: String? = null
    ): UIState<CheckUserUIData> {
        // Switching to IO lets callers invoke this from the main thread.
        return withContext(Dispatchers.IO) {
            invokeInternal(mailOrPhone, password, otp, phone)
        }
    }
}
