/*
 * Tests how PersonaClickTrackingManager turns cart, add-to-cart, purchase and search calls into
 * Personaclick SDK requests. Before each test, the SDK is initialised with a unique shop key, so
 * each test starts from an empty queue. The tests read the last queued request and check its path
 * and JSON params. cartItem builds a line that has only a base code and a quantity, at a unit
 * price of 10.0. The search test checks that nothing is queued and counts the success and error
 * callbacks.
 */
package com.selroren.core.analytics.personaclick

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.belritix.SDK
import com.personaclick.sdk.Personaclick
import com.selroren.core.analytics.model.AnalyticsCartItem
import com.selroren.core.analytics.model.AnalyticsProduct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PersonaClickTrackingManagerTest {
    private val manager = PersonaClickTrackingManager()

    @Before
    fun initSdk() {
        // A new shop key gives a fresh SDK instance with an empty queue.
        Personaclick.initialize(ApplicationProvider.getApplicationContext(), "shop-" + System.nanoTime())
    }

    /**
     * Requests are queued rather than sent, so the last one is the most recent call.
     */
    private fun lastRequest(): SDK.Request = Personaclick.getInstance().pendingRequests.last()

    private fun cartItem(baseCode: String?, quantity: Int) = AnalyticsCartItem(
        AnalyticsProduct(null, baseCode, null, null, null, null, null, null, null, null, null, null, null, null, null),
        quantity, 10.0
    )

    @Test
    fun fullCartSumsLinesOfOneBaseCodeAndDropsLinesWithout() {
        // B1 appears twice with quantities 1 and 2. The line with a null code and quantity 5 is
        // dropped, so the result is two items, B1 with amount 3 and then B2.
        manager.trackFullCart(listOf(cartItem("B1", 1), cartItem(null, 5), cartItem("B1", 2), cartItem("B2", 1)))

        val request = lastRequest()
        assertEquals("push", request.path)
        assertEquals("cart", request.params.getString("event"))
        assertTrue(request.params.getBoolean("full_cart"))
        val items = request.params.getJSONArray("items")
        assertEquals(2, items.length())
        assertEquals("B1", items.getJSONObject(0).getString("id"))
        assertEquals(3, items.getJSONObject(0).getInt("amount"))
        // The request carries the SDK's own device id.
        assertEquals(Personaclick.getInstance().did, request.params.getString("did"))
    }

    @Test
    fun addToCartCarriesAttributionOnlyForAKnownBlockType() {
        // A known block type is sent lowercased as recommended_by, together with the block code.
        // The size is sent as fashion_size.
        manager.trackAddToCart("P1", "M", 2, "block-7", "DYNAMIC")
        val attributed = lastRequest().params
        assertEquals("dynamic", attributed.getString("recommended_by"))
        assertEquals("block-7", attributed.getString("recommended_code"))
        assertEquals("M", attributed.getJSONArray("items").getJSONObject(0).getString("fashion_size"))

        // "carousel" is not a recognised block type, so the request carries no attribution.
        manager.trackAddToCart("P1", null, 1, "block-7", "carousel")
        val plain = lastRequest().params
        assertFalse(plain.has("recommended_by"))
        // A single add is not marked as a full cart.
        assertFalse(plain.has("full_cart"))
        // Only the two add-to-cart calls queued requests.
        assertEquals(2, Personaclick.getInstance().pendingRequests.size)
    }

    @Test
    fun purchaseSendsTheOrderPriceTruncated() {
        manager.trackCheckoutSuccess(listOf(cartItem("B1", 1)), "O-1", 149.99)
        val params = lastRequest().params
        assertEquals("purchase", params.getString("event"))
        // 149.99 becomes 149, because the price is truncated rather than rounded.
        assertEquals(149, params.getInt("order_price"))
        assertEquals("O-1", params.getString("order_id"))
    }

    @Test
    fun searchReportsErrorForAnEmptyKeywordAndWhenOffline() {
        var errors = 0
        var successes = 0
        // Both the empty keyword and "dress" reach the error callback, and neither queues a
        // request.
        manager.searchProductPreviewList("", { successes++ }, { errors++ })
        manager.searchProductPreviewList("dress", { successes++ }, { errors++ })
        assertEquals(2, errors)
        assertEquals(0, successes)
        assertTrue(Personaclick.getInstance().pendingRequests.isEmpty())
    }
}
