/*
 * Feeds URLs to SelrorenDeeplinkManager.parseDeeplink with allowLanguageChange = false and checks
 * the destination, path parameter, query map and UTM fields it returns. Setup initialises a
 * default FirebaseApp and the context provider, then builds the manager on a NavController made
 * from the application context.
 */
package com.selroren.app.managers

import android.app.Application
import androidx.navigation.NavController
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.selroren.core.data.context.AppContextProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelrorenDeeplinkManagerTest {
    private lateinit var manager: SelrorenDeeplinkManager

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        FirebaseApp.initializeApp(context)
        AppContextProvider.init(context)
        // These tests only call parseDeeplink, so the controller is never given a graph or asked
        // to navigate.
        manager = SelrorenDeeplinkManager(NavController(context))
    }

    private fun parse(url: String) = manager.parseDeeplink(url, allowLanguageChange = false)

    @Test
    fun productLinkGivesTheCodeAndUtmValues() {
        // The product code is the path segment after /p/, and utm_source and utm_campaign land in
        // utmParams.
        val result = parse("https://www.shop.example/p/ABC-123?utm_source=mail&utm_campaign=spring")
        assertEquals(SelrorenDestination.PDP_PAGE, result.destination)
        assertEquals("ABC-123", result.pathParameter)
        assertEquals("mail", result.utmParams.source)
        assertEquals("spring", result.utmParams.campaign)
    }

    @Test
    fun hostsOutsideTheTrustedDomainsAreUnknown() {
        // This host merely begins with the trusted domain name, so it is UNKNOWN, while the m.
        // subdomain is accepted.
        assertEquals(SelrorenDestination.UNKNOWN, parse("https://shop.example.evil.test/p/ABC").destination)
        assertEquals(SelrorenDestination.PDP_PAGE, parse("https://m.shop.example/p/ABC").destination)
    }

    @Test
    fun categoryLinkBuildsTheListingFilter() {
        val result = parse("https://www.shop.example/c/women/bras?isOversize=true")
        assertEquals(SelrorenDestination.PLP_PAGE, result.destination)
        // Only 'women', the segment right after /c/, appears after ':relevance:allCategories:',
        // and the isOversize query is appended; 'bras' is absent from the expected value.
        assertEquals(":relevance:allCategories:women:isOversize:true", result.pathParameter)
    }

    @Test
    fun passwordChangeKeepsTheRawToken() {
        // %2F still decodes to '/', so percent escapes are undone even though '+' is kept.
        val result = parse("https://www.shop.example/login/pw/change?token=a+b%2Fc")
        assertEquals(SelrorenDestination.LOGIN_PASSWORD_CHANGE, result.destination)
        // '+' stays a plus: the token is read from the raw query, not form-decoded.
        assertEquals("a+b/c", result.querys[DEEPLINK_QUERYS.TOKEN])
        // A path with no query resolves as well.
        assertEquals(SelrorenDestination.MY_ACCOUNT_ORDERS, parse("https://www.shop.example/my-account/orders").destination)
    }
}
