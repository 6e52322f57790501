package com.selroren.app.ui.more.screens.order_track

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextReplacement
import com.selroren.app.start.AppDriver
import com.selroren.app.start.DeviceTestRunner
import com.selroren.app.start.Start
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Order tracking without an account (the guest order-track link): an unknown number is not found, a known one opens. */
@RunWith(DeviceTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class OrderTrackJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app by lazy { AppDriver(compose) }

    @After
    fun finish() = app.finish()

    @Test
    fun aWrongOrderNumberIsNotFoundAndTheRightOneShowsItsDelivery() {
        app.start().link("https://www.shop.example/guest/orderTrack").waitFor("View order status")
        app.type(0, "demo@example.com").type(1, "SR9999").tap("View order status").waitFor("Order not found")
        app.tap("OK").field(1).performTextReplacement("SR0900")
        // the order's card is titled as a delivery (a return's reads "İade")
        app.tap("View order status").waitUntil("the delivery card") { compose.onAllNodes(hasText("Delivery")).fetchSemanticsNodes().isNotEmpty() }
    }

    companion object {
        private lateinit var server: HttpServer

        @BeforeClass @JvmStatic
        fun startBackend() { server = Start.startBackend() }

        @AfterClass @JvmStatic
        fun stopBackend() = server.stop(0)
    }
}
