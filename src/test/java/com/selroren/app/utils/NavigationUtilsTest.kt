/*
 * Checks the routeForPLP overload that takes no context. It covers category and collection links
 * that resolve to a listing route, and product or unknown links that resolve only when forced.
 */
package com.selroren.app.utils

import android.app.Application
import com.selroren.core.data.context.CurrentActivityProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationUtilsTest {
    private val route = "ProductListingHostHome/{query}/{title}/{source}"

    @Test
    fun categoryLinksResolveToTheListingRoute() {
        // The code after "/c/" is taken, and the query string and fragment are dropped.
        assertEquals(
            "ProductListingHostHome/d-01-06140/Men_slash_Shoes/Category",
            routeForPLP(route, "shop.example/tr/c/d-01-06140?categoryDeeplinkCode=x#top", "Men / Shoes")
        )
        // The text after "::allCategories:" becomes the query, an empty title becomes "Shop", and
        // the given source fills the last segment.
        assertEquals(
            "ProductListingHostHome/k-0FAS-sportswear/Shop/Search",
            routeForPLP(route, "Collection/80220/Sportswear ::allCategories:k-0FAS-sportswear", "", source = "Search")
        )
    }

    @Test
    fun productAndUnknownLinksGiveNoRouteUnlessForced() {
        // No current activity is set while these links are resolved.
        CurrentActivityProvider.setActivity(null)
        assertNull(routeForPLP(route, "/p/ABC-1", "T"))
        // A bare word is neither a category nor a collection, so there is no route.
        assertNull(routeForPLP(route, "summer-sale", "T"))
        // Forced: the raw query is encoded in place, even where a category would resolve.
        assertEquals("ProductListingHostHome/%2Fc%2Fd-1/T/Category", routeForPLP(route, "/c/d-1", "T", forceRoute = true))
    }
}
