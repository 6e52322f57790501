/*
 * Reacts to authentication results collected from a flow. A LOGIN or REGISTER event hides the
 * login pop-up and asks the view model to reload the shared cart detail. It then calls
 * openLoginModal if the context implements MainActivityActions. Every other event type is ignored.
 */
package com.selroren.feature.cart.ui.shared_carts

import android.content.Context
import androidx.compose.runtime.MutableState
import com.selroren.app.utils.Logger
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.utils.AuthResultManager
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class SharedCartsAuthResultCollector(
    private val viewModel: SharedCartsViewModel,
    private val showLoginPopUp: Ref.ObjectRef<MutableState<Boolean>>,
    private val context: Context,
) : FlowCollector<AuthResultManager.AuthResultEvent> {
    override suspend fun emit(value: AuthResultManager.AuthResultEvent) {
        if (value.type == AuthResultManager.AuthResultType.LOGIN ||
            value.type == AuthResultManager.AuthResultType.REGISTER
        ) {
            Logger.d(
                "SHARED_CART_AUTH_DEBUG",
                "auth_result_received type=${value.type} sharedCartId=${viewModel.sharedCartId}",
            )
            // Writes through the shared ref, so it clears whichever MutableState the ref holds
            // when the event arrives.
            showLoginPopUp.element.value = false
            viewModel.updateEvents(SharedCartsUIEvents.GetSharedCartsDetail)
            (context as? MainActivityActions)?.openLoginModal()
        }
    }
}
