/*
 * Checks three profile helpers under Robolectric: phone formatting for display, the support-hours
 * check, and building a listing route from a link.
 */
package com.selroren.app.ui.profile.utils

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileModuleUtilsTest {
    /**
     * A route pattern whose three placeholders are filled in order.
     */
    private val plp = "ProductListingHostHome/{query}/{title}/{source}"
    private val context get() = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun phoneIsShownFromItsLastTenDigitsOrLeftAsTyped() {
        // Both inputs end in the ten digits 5321234567, which are shown as 0(532) 123 45 67.
        assertEquals("0(532) 123 45 67", formatPhoneNumberForUI("+90 532 123 45 67"))
        assertEquals("0(532) 123 45 67", formatPhoneNumberForUI("05321234567"))
        // Input with fewer than ten digits is returned unchanged.
        assertEquals("12345", formatPhoneNumberForUI("12345"))
    }

    @Test
    fun supportHoursIncludeBothEnds() {
        // The hours 9 through 20 both count, so 8 and 21 fall outside.
        assertFalse(supportWorkingHoursContains(8))
        assertTrue(supportWorkingHoursContains(9))
        assertTrue(supportWorkingHoursContains(20))
        assertFalse(supportWorkingHoursContains(21))
    }

    @Test
    fun listingRouteOnlyForCategoryLinksOrWhenForced() {
        // The segment after "/c/" becomes the query, and the title's slash is written as
        // "_slash_".
        assertEquals(
            "ProductListingHostHome/shoes/Men_slash_Boots/profile",
            routeForPLP(context, plp, "/tr/c/shoes", "Men / Boots", "profile")
        )
        // An absolute URL gives no route even with a "/c/" path.
        assertNull(routeForPLP(context, plp, "https://shop.example/tr/c/shoes", "T"))
        assertNull(routeForPLP(context, plp, "/tr/p/123", "T"))
        // When forced, the query is URL-encoded, an empty title becomes "Shop", and a missing
        // source leaves the last segment empty.
        assertEquals("ProductListingHostHome/a%20b/Shop/", routeForPLP(context, plp, "a b", "", forceRoute = true))
    }
}
