/*
 * Reacts to authentication results by asking the cart view model to reload the cart. It picks
 * between a guest cart id and the account cart, depending on whether checkout is open in the host
 * activity. During checkout it can also raise the shared waitForLoggedCheckoutCart state.
 */
package com.selroren.feature.cart.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.utils.AuthResultManager
import com.selroren.core.ui.utils.findActivity
import kotlinx.coroutines.flow.FlowCollector

private class CartAuthResultCollector(
    private val context: Context,
    private val viewModel: CartScreenViewModel,
    private val waitForLoggedCheckoutCart: MutableState<Boolean>
) : FlowCollector<AuthResultManager.AuthResultEvent> {
    override suspend fun emit(event: AuthResultManager.AuthResultEvent) {
        when (event.type) {
            AuthResultManager.AuthResultType.LOGIN,
            AuthResultManager.AuthResultType.REGISTER -> {
                // If there is no activity, or it does not implement MainActivityActions, the
                // null-safe cast plus == true yields false.
                val fromCheckout = (context.findActivity() as? MainActivityActions)
                    ?.isOpenCheckout() == true
                if (fromCheckout) {
                    waitForLoggedCheckoutCart.value = true
                }
                // Inside checkout no guest id is passed. Otherwise the event's id wins and falls
                // back to the stored cart id: cardId null with stored id "abc" gives guestCardId
                // "abc".
                viewModel.updateEvents(
                    CartScreenUIEvents.GetCart(
                        false,
                        guestCardId = if (fromCheckout) null else event.cardId ?: UserAccountManager.getCartId()
                    )
                )
            }

            AuthResultManager.AuthResultType.GUEST -> {
                val fromCheckout = (context.findActivity() as? MainActivityActions)
                    ?.isOpenCheckout() == true
                // The wait flag is set only if checkout is open and UserAccountManager reports a
                // logged-in user.
                if (fromCheckout && UserAccountManager.getInstance().isLogged()) {
                    waitForLoggedCheckoutCart.value = true
                }

                val guestCartId = event.cardId ?: UserAccountManager.getCartId()
                // With no non-empty id from the event or from storage, no reload is requested at
                // all.
                if (!guestCartId.isNullOrEmpty()) {
                    viewModel.updateEvents(
                        CartScreenUIEvents.GetCart(
                            false,
                            guestCardId = if (fromCheckout) null else guestCartId
                        )
                    )
                }
            }

            AuthResultManager.AuthResultType.CANCEL -> {
                // No action needed for cancel
            }
        }
    }
}
