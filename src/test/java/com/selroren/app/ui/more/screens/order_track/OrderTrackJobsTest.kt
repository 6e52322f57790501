package com.selroren.app.ui.more.screens.order_track

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextReplacement
import com.selroren.app.start.JobsTest
import org.junit.Test

/** Order tracking without an account (the guest order-track link): an unknown number is not found, a known one opens. */
class OrderTrackJobsTest : JobsTest() {
    @Test
    fun aWrongOrderNumberIsNotFoundAndTheRightOneShowsItsDelivery() {
        app.start().link("https://www.shop.example/guest/orderTrack").waitFor("View order status")
        app.type(0, "demo@example.com").type(1, "SR9999").tap("View order status").waitFor("Order not found")
        app.tap("OK").field(1).performTextReplacement("SR0900")
        // the order's card is titled as a delivery (a return's reads "İade")
        app.tap("View order status").waitUntil("the delivery card") { compose.onAllNodes(hasText("Delivery")).fetchSemanticsNodes().isNotEmpty() }
    }
}
