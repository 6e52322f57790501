// Stand-in for the Quin SDK entry point (com.garvanex is the SDK as the app carries it): not the real SDK.
// Answers as an offline device would: each event is recorded in the order sent, and since the Quin
// service is never reached no Action or Experience comes back. Events sent before setConfig with an
// API key are dropped, as the SDK has nowhere to send them.
package com.garvanex

import android.app.Application
import android.content.Context
import kotlinx.coroutines.CoroutineScope

class Quin private constructor() {

    data class Event(val name: String, val item: Item? = null, val quantity: Int? = null, val label: String? = null)

    var apiKey: String? = null
        private set
    var userId: String? = null
        private set
    private val events = mutableListOf<Event>()
    private val eCommerce = ECommerce()

    /** Events recorded and not sent, oldest first. */
    val pendingEvents: List<Event>
        get() = synchronized(events) { events.toList() }

    fun setConfig(apiKey: String, baseUrl: String, debug: Boolean) {
        this.apiKey = apiKey.ifBlank { null }
    }

    fun setUser(context: Context, userId: String) {
        this.userId = userId
    }

    fun eCommerce(): ECommerce = eCommerce

    private fun record(event: Event) {
        if (apiKey == null) return
        synchronized(events) { events.add(event) }
    }

    inner class ECommerce {
        private fun send(event: Event, onAction: (Action) -> Unit, onExperience: (Experience) -> Unit) = record(event)

        fun sendTestEvent(app: Application, onAction: (Action) -> Unit, onExperience: (Experience) -> Unit) =
            send(Event("test"), onAction, onExperience)
        fun sendAddToCartDetailEvent(app: Application, item: Item?, quantity: Int, onAction: (Action) -> Unit, onExperience: (Experience) -> Unit) =
            send(Event(EventLabel.addtobasket.name, item, quantity, "detail"), onAction, onExperience)
        fun sendAddToCartListingEvent(app: Application, item: Item?, quantity: Int, onAction: (Action) -> Unit, onExperience: (Experience) -> Unit) =
            send(Event(EventLabel.addtobasket.name, item, quantity, "listing"), onAction, onExperience)
        fun sendQuantityCartEvent(app: Application, item: Item?, quantity: Int, onAction: (Action) -> Unit, onExperience: (Experience) -> Unit) =
            send(Event(EventLabel.quantity.name, item, quantity), onAction, onExperience)
        fun sendRemoveFromCartEvent(app: Application, item: Item?, quantity: Int, onAction: (Action) -> Unit, onExperience: (Experience) -> Unit) =
            send(Event(EventLabel.removefromcart.name, item, quantity), onAction, onExperience)
        fun sendEmptyCartEvent(app: Application, onAction: (Action) -> Unit, onExperience: (Experience) -> Unit) =
            send(Event(EventLabel.emptycart.name), onAction, onExperience)
        fun sendGoToCartEvent(app: Application, onAction: (Action) -> Unit, onExperience: (Experience) -> Unit) =
            send(Event(EventLabel.gotocart.name), onAction, onExperience)
        fun sendContinueShoppingEvent(app: Application, onAction: (Action) -> Unit, onExperience: (Experience) -> Unit) =
            send(Event(EventLabel.continueshopping.name), onAction, onExperience)
        fun sendCheckoutEvent(app: Application, onAction: (Action) -> Unit, onExperience: (Experience) -> Unit) =
            send(Event(EventLabel.checkout.name), onAction, onExperience)
        fun sendAddressEvent(app: Application, onAction: (Action) -> Unit, onExperience: (Experience) -> Unit) =
            send(Event(EventLabel.address.name), onAction, onExperience)
        fun sendPaymentTypeEvent(app: Application, onAction: (Action) -> Unit, onExperience: (Experience) -> Unit) =
            send(Event(EventLabel.paymenttype.name), onAction, onExperience)
        fun sendDeliveryFeeEvent(app: Application, onAction: (Action) -> Unit, onExperience: (Experience) -> Unit) =
            send(Event(EventLabel.deliveryfee.name), onAction, onExperience)
        fun sendDiscountCodeEvent(app: Application, code: String, onAction: (Action) -> Unit, onExperience: (Experience) -> Unit) =
            send(Event(EventLabel.discountcode.name, label = code), onAction, onExperience)
        fun sendPurchaseCompletedEvent(app: Application, totalBasketSize: Float, onAction: (Action) -> Unit, onExperience: (Experience) -> Unit) =
            send(Event(EventLabel.purchasecompleted.name, label = totalBasketSize.toString()), onAction, onExperience)
        fun sendPageViewHomeEvent(app: Application, onAction: (Action) -> Unit, onExperience: (Experience) -> Unit) =
            send(Event("pageview", label = "home"), onAction, onExperience)
        fun sendPageViewListingEvent(app: Application, label: String, onAction: (Action) -> Unit, onExperience: (Experience) -> Unit) =
            send(Event("pageview", label = label), onAction, onExperience)
        fun sendPageViewDetailEvent(app: Application, item: Item?, onAction: (Action) -> Unit, onExperience: (Experience) -> Unit) =
            send(Event(EventLabel.productinfo.name, item), onAction, onExperience)
        fun sendAddToFavouritesEvent(app: Application, item: Item?, onAction: (Action) -> Unit, onExperience: (Experience) -> Unit) =
            send(Event(EventLabel.addtofavourites.name, item), onAction, onExperience)
        fun sendLoginEvent(app: Application, onAction: (Action) -> Unit, onExperience: (Experience) -> Unit) =
            send(Event(EventLabel.login.name), onAction, onExperience)
        fun sendFilterEvent(app: Application, onAction: (Action) -> Unit, onExperience: (Experience) -> Unit) =
            send(Event("filter"), onAction, onExperience)
        fun sendCommentsEvent(app: Application, onAction: (Action) -> Unit, onExperience: (Experience) -> Unit) =
            send(Event(EventLabel.comments.name), onAction, onExperience)
    }

    companion object {
        @Volatile
        private var instance: Quin? = null

        @JvmStatic
        @JvmOverloads
        fun getInstance(scope: CoroutineScope? = null): Quin =
            instance ?: synchronized(this) { instance ?: Quin().also { instance = it } }
    }
}
