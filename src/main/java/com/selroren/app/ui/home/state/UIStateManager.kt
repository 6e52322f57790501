/*
 * Wraps a MainViewModel so callers can raise home screen UI events without touching the view model
 * directly. Each method packs its arguments into a MainActivityUIState event and passes it to
 * viewModel.updateEvents, while the two cart-reading paths take the current snapshot from
 * viewModel.uiState. Cart count changes are also mirrored into CartCountManager. The user name
 * path checks UserAccountManager first, and that check decides which event is sent.
 */
package com.selroren.app.ui.home.state

import com.selroren.app.managers.UserAccountManager
import com.selroren.app.ui.home.MainActivityUIState
import com.selroren.app.ui.home.MainViewModel
import com.selroren.app.utils.CartCountManager

class UIStateManager (private val viewModel: MainViewModel) {

    /**
     * @group Home UI State
     */
    fun isBottomBarVisible(): Boolean {
        // Reads the state snapshot at call time, so the result is not observed and will not update
        // by itself.
        val currentState = viewModel.uiState.value
        return currentState.isBottomBarVisible
    }

    fun showBottomBar() {
        viewModel.updateEvents(MainActivityUIState.IsBottomBarVisible(true))
    }

    fun hideBottomBar() {
        viewModel.updateEvents(MainActivityUIState.IsBottomBarVisible(false))
    }

    fun showNotLoginInUserPopup() {
        viewModel.updateEvents(MainActivityUIState.ShowNotLoginInUserPopup)
    }

    fun hideNotLoginInUserPopup() {
        viewModel.updateEvents(MainActivityUIState.HideNotLoginInUserPopup)
    }

    /**
     * @group Cart
     */
    fun updateCartCount(count: Int) {
        viewModel.updateEvents(MainActivityUIState.UpdateCartCount(count))
        // The same count goes to both the view model event and CartCountManager so the two copies
        // match; the event is sent first.
        CartCountManager.setCartCount(count)
    }

    /**
     * increments cart 1 item
     */
    fun updateCartCountPLP() {
        // The new count is derived from the current snapshot: with cartCount 3, this calls
        // updateCartCount(4), which updates both destinations.
        val currentState = viewModel.uiState.value
        val count = currentState.cartCount
        updateCartCount(count + 1)
    }

    fun updateUserName(userName: String) {
        // For a logged-in user the passed name is ignored and GetUserData is sent instead; only a
        // guest gets UpdateUserName with the given value.
        if (UserAccountManager.getInstance().isLogged()) {
            refreshUserData()
        } else {
            viewModel.updateEvents(MainActivityUIState.UpdateUserName(userName))
        }
    }

    fun refreshUserData() {
        viewModel.updateEvents(MainActivityUIState.GetUserData)
    }

    fun sendTotalPrice(totalPrice: Double?) {
        viewModel.updateEvents(MainActivityUIState.TotalPriceUpdatedForInstallmentService(totalPrice))
    }

    fun showInstallmentDrawer() {
        viewModel.updateEvents(MainActivityUIState.ShowInstallmentDrawer)
    }

    fun openLoginModal() {
        viewModel.updateEvents (MainActivityUIState.ChangeLoginModalState(true))
    }

    /**
     * cartId and orderId default to null, but guestMail has no default, so every caller must pass
     * it, even as null.
     */
    fun finishPaymentStartedForWorldpay(cartId: String? = null, orderId: String? = null, guestMail: String?) {
        viewModel.updateEvents(MainActivityUIState.StartedFinishPayment(cartId, orderId, guestMail))
    }

    fun addToCartButtonClickedFromCartWidget(productId: String) {
        viewModel.updateEvents(MainActivityUIState.GetProductDetailFromCartWidget(productId))
    }

    fun addToCartButtonClicked(productId: String) {
        viewModel.updateEvents(MainActivityUIState.GetProductDetail(productId))
    }
}
