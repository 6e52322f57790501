/*
 * Routes screen launches to the host Activity when it implements MainActivityActions. Each
 * launcher wraps findActivity in runCatching, so a context without an Activity, or with a host of
 * another type, turns the call into a silent no-op instead of throwing. resolvePdpProductId is a
 * pure choice between two candidate product ids.
 */
package com.selroren.core.ui.utils

import android.content.Context
import com.selroren.core.data.navigation.CheckUserNavArgs
import com.selroren.core.data.navigation.RegisterNavArgs
import com.selroren.core.ui.contracts.MainActivityActions

/**
 * A default CheckUserNavArgs opens the login flow with that class's default fields.
 */
fun Context.launchCheckUser(args: CheckUserNavArgs = CheckUserNavArgs()) {
    val activity = runCatching { findActivity() }.getOrNull() as? MainActivityActions ?: return
    activity.openLoginFlow(
        cardId = args.cardId,
        passwordReset = args.passwordReset,
        prefillEmail = args.prefillEmail,
        prefillPhone = args.prefillPhone,
        pageType = args.pageType,
        productCode = args.productCode,
        isFavorite = args.isFavorite
    )
}

fun Context.launchRegister(args: RegisterNavArgs) {
    val activity = runCatching { findActivity() }.getOrNull() as? MainActivityActions ?: return
    activity.openRegisterFlow(
        email = args.email,
        verifyOtpGetToken = args.verifyOtpGetToken,
        isSocialMedia = args.isSocialMedia
    )
}


fun openPDP(context: Context, productId: String, stickyCode: String) {
    (runCatching { context.findActivity() }.getOrNull() as? MainActivityActions)
        ?.openProductDetail(productId, stickyCode)
}

/**
 * Blank ids count as missing, a hyphenated id beats a plain one, and the flags break ties. For
 * example, "123" and "AB-12" give "AB-12", and two blank ids give an empty string.
 */
fun resolvePdpProductId(
    primaryId: String?,
    secondaryId: String?,
    preferPrimaryWhenBothHyphenated: Boolean = true,
    preferPrimaryWhenNeitherHyphenated: Boolean = true
): String {
    val primary = primaryId?.takeIf { !it.isBlank() }
    val secondary = secondaryId?.takeIf { !it.isBlank() }

    return when {
        primary == null -> secondary.orEmpty()
        secondary == null -> primary
        primary.contains("-") && !secondary.contains("-") -> primary
        !primary.contains("-") && secondary.contains("-") -> secondary
        primary.contains("-") && secondary.contains("-") ->
            if (preferPrimaryWhenBothHyphenated) primary else secondary

        else ->
            if (preferPrimaryWhenNeitherHyphenated) primary else secondary
    }
}

/**
 * Same as the other openPDP, but without a sticky code.
 */
fun openPDP(context: Context, productId: String) {
    (runCatching { context.findActivity() }.getOrNull() as? MainActivityActions)
        ?.openProductDetail(productId)
}

/** Opens checkout through the host activity; a context without a MainActivityActions host does nothing. */
fun cartToCheckOut(context: Context) {
    (runCatching { context.findActivity() }.getOrNull() as? MainActivityActions)?.openCheckout()
}

/** Starts the in-app review (rate the app) flow; a context without an activity does nothing. */
fun openReviewApp(context: Context) {
    // startRateAppFlow needs only an Activity, not MainActivityActions.
    runCatching { context.findActivity() }.getOrNull()?.let { startRateAppFlow(it) }
}
