/*
 * Lets Java code open the check-user, forget-password and register screens. Each method packs its
 * arguments into the matching nav-args object and hands it to a Context extension that starts the
 * screen.
 */
package com.selroren.app.utils

import android.content.Context
import com.selroren.core.data.navigation.CheckUserNavArgs
import com.selroren.core.data.navigation.ForgetPasswordNavArgs
import com.selroren.core.data.navigation.RegisterNavArgs
import kotlin.jvm.JvmStatic

/**
 * Java-callable bridge for auth navigation.
 */
object AuthNavigationBridge {

    @JvmStatic
    fun openCheckUser(
        context: Context,
        cardId: String? = null,
        passwordReset: Boolean = false,
        prefillEmail: String? = null,
        prefillPhone: String? = null,
        pageType: String? = null,
        productCode: String? = null,
        isFavorite: Boolean? = null
    ) {
        // Every parameter is passed through unchanged, so a null here stays null in
        // CheckUserNavArgs.
        context.launchCheckUser(
            CheckUserNavArgs(
                cardId = cardId,
                passwordReset = passwordReset,
                prefillEmail = prefillEmail,
                prefillPhone = prefillPhone,
                pageType = pageType,
                productCode = productCode,
                isFavorite = isFavorite
            )
        )
    }

    @JvmStatic
    fun openForgetPassword(
        context: Context,
        email: String? = null,
        phone: String? = null
    ) {
        // Either value may be null; no check is made that at least one is given.
        context.launchForgetPassword(
            ForgetPasswordNavArgs(email = email, phone = phone)
        )
    }

    @JvmStatic
    fun openRegister(
        context: Context,
        email: String? = null,
        verifyOtpGetToken: String? = null,
        isSocialMedia: Boolean = false
    ) {
        context.launchRegister(
            RegisterNavArgs(
                email = email,
                verifyOtpGetToken = verifyOtpGetToken,
                isSocialMedia = isSocialMedia
            )
        )
    }
}
