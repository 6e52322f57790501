package com.selroren.feature.orders

import android.app.Application
import android.content.Intent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import com.selroren.app.start.JobsTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * My orders: the demo user's past orders (stand-in data.json): the last is repeated into the cart through the repeat drawer
 * (the cart then holds it); the delivered store-pickup one's detail shows its invoice link (opening its https address), steps,
 * store and map link.
 */
class OrdersJobsTest : JobsTest() {
    @Test
    fun anOrderIsRepeatedIntoTheCartWithAConfirmation() {
        app.start().login().tap("My orders").tap("Repeat")
        app.tap("Basic Cotton Bra", substring = true).tap("M").tap("Approve")
        // The drawer's own button (the size drawer's, behind it, is the last).
        app.tap("Add to cart", index = 1).waitFor("The product has been added to your cart.")
        app.tap("Go to cart").waitFor("My cart (1)").waitFor("Basic Cotton Bra")
    }

    @Test
    fun aRepeatDrawerClosedAndOpenedAgainAddsTheChosenSize() {
        app.start().login().tap("My orders").tap("Repeat", index = 1)
        app.tap("Seamless Bralette", substring = true).tap("M").tap("Approve")
        // A tap beside the drawer closes it; the same order's drawer opens again with the size chosen.
        compose.onAllNodes(isRoot())[0].performTouchInput { click(Offset(5f, centerY)) }
        app.settle().tap("Repeat", index = 1)
        app.tap("Add to cart", index = 1).waitFor("The product has been added to your cart.")
        app.tap("Go to cart").waitFor("My cart").waitFor("Seamless Bralette")
    }

    @Test
    fun aDeliveredPickupOrderShowsItsInvoiceAndStore() {
        app.start().login().tap("My orders").tap("SR0850", substring = true).waitFor("Billing").waitFor("Shipped")
        app.waitFor("KADIKOY STORE").waitFor("Get directions")
        app.tap("Billing")
        val viewed = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, viewed.action)
        assertTrue(viewed.dataString!!, viewed.dataString!!.matches(Regex("https://www\\.shop\\.example/orders/.+/invoice")))
    }
}
