/*
 * Tries to open an external app by deeplink, choosing the target package from which deeplink in
 * the state is non-empty and from the view model's production flag. The world mobile link is
 * checked first, but only in production; the mobile banking link is used in either environment,
 * with a different package for each. With neither usable, a generic error popup event is sent. If
 * launching throws, the error is printed and downloadPaymentApp is set to true.
 */
package com.selroren.feature.checkout.ui.screens.payment

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.selroren.core.resources.R
import com.selroren.core.ui.utils.openAppWithDeeplink

suspend fun openPaymentDeeplink(
    viewModel: CheckoutPaymentViewModel,
    context: Context,
    paymentUIState: State<CheckoutPaymentUIModel>,
    downloadPaymentApp: MutableState<Boolean>,
) {
    try {
        when {
            !paymentUIState.value.worldMobileDeeplink.isNullOrEmpty() && viewModel.isProduction -> {
                openAppWithDeeplink(
                    context = context,
                    packageName = "com.ykb.avm",
                    deeplink = paymentUIState.value.worldMobileDeeplink
                )
            }

            // Example: in production with worldMobileDeeplink "" and a non-empty
            // mobileBankingDeeplink, the first branch fails its empty check and this one opens the
            // link.
            !paymentUIState.value.mobileBankingDeeplink.isNullOrEmpty() && viewModel.isProduction -> {
                openAppWithDeeplink(
                    context = context,
                    packageName = "com.ykb.android",
                    deeplink = paymentUIState.value.mobileBankingDeeplink
                )
            }

            // Outside production a world mobile link by itself is never used: with an empty mobile
            // banking link the else branch shows the error popup.
            !paymentUIState.value.mobileBankingDeeplink.isNullOrEmpty() && !viewModel.isProduction -> {
                openAppWithDeeplink(
                    context = context,
                    packageName = "com.ykb.mobilebanking.uat",
                    deeplink = paymentUIState.value.mobileBankingDeeplink
                )
            }

            else ->
                viewModel.updateUIEvent(
                    CheckoutPaymentUIState.ServiceErrorPopup(
                        context.getString(R.string.something_went_wrong_try_again_later),
                    ),
                )
        }
    } catch (e: Exception) {
        e.printStackTrace()
        downloadPaymentApp.value = true
    }
}
