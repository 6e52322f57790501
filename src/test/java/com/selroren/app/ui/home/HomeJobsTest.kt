package com.selroren.app.ui.home

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollToIndexAction
import com.selroren.app.start.JobsTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The home page's blocks and the native landing page, filled from the stand-in; a carousel card's heart and its quick add. */
class HomeJobsTest : JobsTest() {
    @Test
    fun homeShowsTheProductCarousels() {
        app.start()
            .waitFor("Best sellers").waitFor("On sale")
            .waitFor("Striped Pyjama Set")
    }

    @Test
    fun landingPageLinkOpensTheNativePageWithItsBannerAndProductTiles() {
        app.start().link("https://www.shop.example/summer-sale")
        // The pictures of the native page are the untitled tappable rows of its list (the web view page has none).
        val picture = hasClickAction() and hasParent(hasScrollToIndexAction()) and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)
        app.waitUntil("the banner and two product tiles") { compose.onAllNodes(picture).fetchSemanticsNodes().size == 3 }
    }

    @Test
    fun aCarouselHeartAddsAFavouriteAndItsSecondTapRemovesIt() {
        app.start().login().tap("Home").waitFor("Best sellers")
        // A card's first child is its heart.
        app.tapFrom("Ankle Socks 3-Pack") { it.children.first() }.waitForPrinted("POST /pentiwebservices/v2/selroren/favorites -> 200")
        app.tapFrom("Ankle Socks 3-Pack") { it.children.first() }.waitForPrinted("DELETE /pentiwebservices/v2/selroren/favorites -> 200")
        app.tap("My lists").tap("My favourites", substring = true).waitFor("Favoriniz yok")
    }

    @Test
    fun twoQuickAddsFromCarouselCardsReachTheCart() {
        app.start().login()
        listOf("Ankle Socks 3-Pack", "Seamless Bralette").forEachIndexed { i, card ->
            // A card's last child is its "Add to cart": the app-wide size drawer opens; its own button adds the size and opens the cart.
            app.tap("Home").tapFrom(card) { it.children.last() }.waitFor("Close navigation menu").press("M")
            app.tapFrom("Add to cart") { it }.waitFor("My cart (${i + 1})")
        }
        assertTrue(app.tree(), app.has("My lists"))
    }

    @Test
    fun aWorldPayReturnLinkOnADeviceWithoutTheBankAppLeavesNoLoadingScreen() {
        app.start().waitFor("Best sellers")
        // Robolectric has none of the bank's apps, so no finish request is made.
        app.link("selroren://worldPayPaymentSuccess?cartId=c1&orderId=o1").settle()
        assertFalse(app.tree(), app.has("We are receiving your order"))
    }
}
