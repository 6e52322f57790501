/*
 * Turns analytics actions into MainActivityUIState event values and hands each one to the view
 * model's updateEvents. Every method makes exactly one such call and returns nothing. Actions with
 * no details pass an event written without arguments, while the others wrap the item, code, label,
 * quantity or price they are given. The handler keeps no state apart from the view model
 * reference.
 */
package com.selroren.app.ui.home.analytics

import com.selroren.app.ui.home.MainActivityUIState
import com.selroren.app.ui.home.MainViewModel
import com.garvanex.Item

class AnalyticsEventHandler(private val viewModel: MainViewModel) {
    fun sendAddressEvent() {
        viewModel.updateEvents(MainActivityUIState.SendAddressEvent)
    }

    fun sendCommentsEvent() {
        viewModel.updateEvents(MainActivityUIState.SendCommentsEvent)
    }

    fun sendDeliveryFeeViewEvent() {
        viewModel.updateEvents(MainActivityUIState.SendDeliveryFeeViewEvent)
    }

    /**
     * The discount code is passed on exactly as given, and this method does no check for a blank
     * or empty code.
     */
    fun sendDiscountCodeViewEvent(discountCode: String) {
        viewModel.updateEvents(MainActivityUIState.SendDiscountCodeViewEvent(discountCode))
    }

    fun sendAddToFavoritesEvent(item: Item) {
        viewModel.updateEvents(MainActivityUIState.SendAddToFavoritesEvent(item))
    }

    fun sendFilterAppliedEvent() {
        viewModel.updateEvents(MainActivityUIState.SendFilterAppliedEvent)
    }

    /**
     * The breadcrumb label goes into the event unchanged.
     */
    fun sendPageViewListingEvent(breadCrumbLabel: String) {
        viewModel.updateEvents(MainActivityUIState.SendPageViewListingEvent(breadCrumbLabel))
    }

    fun sendPageViewDetailEvent(item: Item) {
        viewModel.updateEvents(MainActivityUIState.SendPageViewDetailEvent(item))
    }

    fun sendContinueShoppingEvent() {
        viewModel.updateEvents(MainActivityUIState.SendContinueShoppingEvent)
    }

    fun sendAddToCartListingEvent(item: Item) {
        viewModel.updateEvents(MainActivityUIState.SendAddToCartListingEvent(item))
    }

    fun sendAddToCartEvent(item: Item) {
        viewModel.updateEvents(MainActivityUIState.SendAddToCartEvent(item))
    }

    /**
     * Unlike sendAddToCartEvent, this variant also carries the chosen quantity alongside the item.
     */
    fun sendAddToCartDetailEvent(item: Item, quantity: Int) {
        viewModel.updateEvents(MainActivityUIState.SendAddToCartDetailEvent(item, quantity))
    }

    fun sendRemoveFromCartsEvent(item: Item) {
        viewModel.updateEvents(MainActivityUIState.SendRemoveFromCartsEvent(item))
    }

    fun sendEmptyCartsEvent() {
        viewModel.updateEvents(MainActivityUIState.SendEmptyCartsEvent)
    }

    /**
     * totalPrice is a Float and is forwarded unchanged, with no rounding or formatting here.
     */
    fun sendCheckoutScreenSuccessEvent(totalPrice: Float) {
        viewModel.updateEvents(MainActivityUIState.SendCheckoutScreenSuccessEvent(totalPrice))
    }

    fun sendPaymentMethodEvent() {
        viewModel.updateEvents(MainActivityUIState.SendPaymentMethodEvent)
    }

    fun sendLoginEvent() {
        viewModel.updateEvents(MainActivityUIState.SendLoginEvent)
    }
}
