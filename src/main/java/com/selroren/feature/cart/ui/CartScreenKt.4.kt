package com.selroren.feature.cart.ui

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.utils.StaticUtil
import com.selroren.core.data.model.CartResponse
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.feature.cart.ui.points.PointUseScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun MainActivityActions.checkoutAuthPageType(): String {
    if (isOpenQuickBuyCheckout) {
        return "redirect_quick_buy_checkout"
    }
    return "redirect_checkout"
}

/**
 * Logged-in users check out with the cart code; guests need a stored e-mail and use the
 * stored cart id, then the cart guid, then the cart code.
 */
private fun resolveCheckoutCartId(user: UserAccountManager, cart: CartResponse.Cart?): String? {
    // A blank stored id counts as absent, so guests fall back to the cart's own ids.
    val cartId: String? = UserAccountManager.cartId.takeIf { !it.isBlank() }
    if (user.isLogged) {
        // With no usable cart code, a logged-in user falls through to the stored cart id, which
        // may be null.
        cart?.code?.takeIf { it.isNotBlank() }?.let { return it }
    } else {
        if (!StaticUtil.notNullOrEmpty(user.userGuestMailAdress)) {
            return null
        }
        if (cartId == null) {
            return cart?.guid?.takeIf { it.isNotBlank() }
                ?: cart?.code?.takeIf { it.isNotBlank() }
        }
    }
    return cartId
}

private suspend fun closeUsePointsDrawer(state: DrawerState) {
    if (state.isOpen) {
        state.close()
    }
}

private suspend fun confirmPointsUse(
    state: DrawerState,
    model: CartScreenViewModel,
    onNavigateToLogin: () -> Unit
) {
    if (state.isOpen) {
        // Only a failed verification shows a message; any other result leaves the drawer as it is.
        when (val res = model.verifyByPoints()) {
            is StandardResult.Failed -> {
                model.showPointsConfirmMessage(res.msg)
            }
            else -> {}
        }
    }
}

@Composable
fun UsePointsDrawerContent(
    model: CartScreenViewModel,
    scope: CoroutineScope,
    state: DrawerState,
    onDismiss: () -> Unit,
    onNavigateToLogin: () -> Unit
) {
    // Each callback is remembered against what it captures, so PointUseScreen gets the same lambda
    // across recompositions until one of those changes.
    val onCloseDrawerClick: () -> Unit = remember(scope, state) {
        {
            scope.launch {
                closeUsePointsDrawer(state)
            }
        }
    }
    val onUsePointsClick: () -> Unit = remember(onDismiss) {
        {
            onDismiss()
        }
    }
    val onGoPointsClick: () -> Unit = remember(scope, state, model, onNavigateToLogin) {
        {
            scope.launch {
                confirmPointsUse(state, model, onNavigateToLogin)
            }
        }
    }
    PointUseScreen(
        model,
        onCloseDrawerClick,
        onUsePointsClick,
        onGoPointsClick,
    )
}
