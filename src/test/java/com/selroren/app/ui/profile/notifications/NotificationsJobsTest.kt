package com.selroren.app.ui.profile.notifications

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.performScrollToIndex
import com.google.gson.JsonParser
import com.selroren.app.start.JobsTest
import com.selroren.app.start.Start
import org.junit.Test

/** The account's notifications. A class of its own, so its stand-in's state is its own: the order it places adds points. */
class NotificationsJobsTest : JobsTest() {
    @Test
    fun theOrdersTabOfNotificationsLoadsItsNextPage() {
        // 6 favourites on sale and 9 sizes back in stock (sold out by an order, alerted, the order cancelled) come ahead
        // of the 8 order steps, 20 a page: the Orders tab holds 5 of the first page, SR0850's steps are on the second
        val user = "/users/demo@example.com"
        val token = Start.demoToken()
        listOf("P1001-BLK", "P1001-WHT", "P2001-NVY", "P3002-BLK", "P4002-BLU", "P5003-GRN").forEach { Start.post("/favorites?productId=$it", "", token) }
        val bought = mapOf("P1003-BLK-S" to 2, "P1003-BLK-M" to 5, "P4001-NVY-M" to 2, "P4001-NVY-XL" to 1, "P5001-BLK-M" to 3, "P5001-BLK-L" to 3)
        bought.forEach { (code, n) -> Start.post("$user/carts/current/entries", """{"product":{"code":"$code"},"quantity":$n}""", token) }
        Start.post("$user/carts/current/checkout/setStoreToCart?storeCode=Selroren%20Bahariye", "", token)
        val payment = JsonParser.parseString(Start.post("$user/carts/current/checkout/create-payment",
            """{"cardNumber":"4111111111111111","expiryMonth":"12","expiryYear":"29","issueNumber":"123","isUsed3D":false}""", token)).asJsonObject
        val order = JsonParser.parseString(Start.post("$user/carts/current/checkout/masterpass3dscomplete?orderNo=" +
            payment["crg"].asJsonObject["orderNo"].asString, "", token)).asJsonObject["order"].asJsonObject["code"].asString
        (bought.keys + listOf("P1003-BLK", "P4001-NVY", "P5001-BLK")).forEach { Start.post("$user/$it/stockAlert", "", token) }
        Start.post("$user/orders/$order/cancellation", "", token)
        app.start().login().tap("My notifications").tap("Orders")
        app.waitUntil("SR0850's steps in the Orders tab") {
            runCatching { compose.onNode(hasScrollToIndexAction()).performScrollToIndex(7) }
            app.has("Order SR0850")
        }
    }
}
