package com.selroren.feature.orders

import androidx.compose.ui.test.junit4.createEmptyComposeRule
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

/**
 * My orders: the demo user's past orders (stand-in data.json): the last is repeated into the cart through the repeat drawer
 * (the cart then holds it); the delivered store-pickup one's detail shows its invoice link, steps, store and map link.
 */
@RunWith(DeviceTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class OrdersJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app by lazy { AppDriver(compose) }

    @After
    fun finish() = app.finish()

    @Test
    fun anOrderIsRepeatedIntoTheCartWithAConfirmation() {
        app.start().login().tap("My orders").tap("Repeat")
        app.tap("Basic Cotton Bra", substring = true).tap("M").tap("Approve")
        // The drawer's own button (the size drawer's, behind it, is the last).
        app.tap("Add to cart", index = 1).waitFor("The product has been added to your cart.")
        app.tap("Go to cart").waitFor("My cart (1)").waitFor("Basic Cotton Bra")
    }

    @Test
    fun aDeliveredPickupOrderShowsItsInvoiceAndStore() {
        app.start().login().tap("My orders").tap("SR0850", substring = true).waitFor("Billing").waitFor("Shipped")
        app.waitFor("KADIKOY STORE").waitFor("Get directions")
    }

    companion object {
        private lateinit var server: HttpServer

        @BeforeClass @JvmStatic
        fun startBackend() { server = Start.startBackend() }

        @AfterClass @JvmStatic
        fun stopBackend() = server.stop(0)
    }
}
