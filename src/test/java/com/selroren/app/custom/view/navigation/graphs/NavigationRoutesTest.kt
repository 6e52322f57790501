/*
 * Pins the exact strings the navigation route builders produce, so a change to any builder's
 * encoding or defaults shows up here.
 */
package com.selroren.app.custom.view.navigation.graphs

import com.selroren.app.custom.view.navigation.graphs.account_grapsh.routeForChangePhoneScreen
import com.selroren.app.custom.view.navigation.graphs.account_grapsh.routeForCollection
import com.selroren.app.custom.view.navigation.graphs.account_grapsh.routeForPLP
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationRoutesTest {
    private val plp = "ProductListingHostHome/{query}/{title}/{source}"

    @Test
    fun categoryLinkBuildsListingRouteWithSanitisedTitle() {
        // The category slug after /c/ is kept and the query dropped; the title turns spaces into
        // underscores and slashes into the word slash.
        assertEquals(
            "ProductListingHostHome/shoes/Men_ShoesslashBoots/Category",
            routeForPLPGraph(plp, "https://www.shop.example/tr/c/shoes/?sort=price", "Men Shoes/Boots")
        )
        // An empty title falls back to Selroren, and the fragment is cut.
        assertEquals("ProductListingHostHome/shoes/Selroren/Home", routeForPLP(plp, "/en/c/shoes#top", "", "Home"))
    }

    @Test
    fun productOrBlankLinksGiveNoListingRouteUnlessForced() {
        assertNull(routeForPLPGraph(plp, "https://www.shop.example/p/123", "T"))
        assertNull(routeForPLPGraph(plp, " ", "T", forceRoute = true))
        // When forced, a non-category link is URL-encoded whole, and an empty title becomes Acme
        // here, not Selroren.
        assertEquals(
            "ProductListingHostHome/x%2Fp%2F123/Acme/Category",
            routeForPLPGraph(plp, "x/p/123", "", forceRoute = true)
        )
    }

    @Test
    fun collectionAndPhoneRoutesKeepOneSegment() {
        assertEquals("collections", routeForCollectionGraph(" "))
        assertEquals("detail_collection_screen_route/a%20b%2Fc", routeForCollection("a b/c"))
        // The phone route spells spaces and slashes out as words instead of percent-encoding them
        // as routeForCollection does.
        assertEquals("change_phone/true/aspacebslashc", routeForChangePhoneScreen(true, "a b/c"))
    }

    @Test(expected = IllegalArgumentException::class)
    fun checkoutRouteRejectsBlankCart() {
        routeForCheckoutGraph(" ")
    }
}
