package com.selroren.feature.orders

import android.app.Application
import android.content.Intent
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
    fun aDeliveredPickupOrderShowsItsInvoiceAndStore() {
        app.start().login().tap("My orders").tap("SR0850", substring = true).waitFor("Billing").waitFor("Shipped")
        app.waitFor("KADIKOY STORE").waitFor("Get directions")
        app.tap("Billing")
        val viewed = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, viewed.action)
        assertTrue(viewed.dataString!!, viewed.dataString!!.matches(Regex("https://www\\.shop\\.example/orders/.+/invoice")))
    }
}
