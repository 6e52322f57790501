package com.selroren.feature.cart.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextReplacement
import com.google.gson.JsonParser
import com.selroren.app.start.AppDriver
import com.selroren.app.start.JobsTest
import com.selroren.app.start.Start
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The cart jobs run from the app's start: products come into the cart from a shared-cart link (another shopper's cart,
 * shared through the stand-in), then the Cart tab shows, changes, shares and discounts them.
 */
class CartJobsTest : JobsTest() {
    @Test
    fun sharedCartLinkOpensAndItsItemsGoToTheCartWithTotals() {
        app.start().link(sharedCartLink("P1001-BLK-M", "P3001-MIX-S"))
        app.waitFor("My cart (2)").waitFor("Ankle Socks 3-Pack")
        app.tap("Add to cart", 0).tap("Add to cart", 1).tap("Cart").waitFor("Confirm cart")
        // 349,90 + 149,90 and the 39,90 delivery under the free-delivery limit
        assertTrue(app.tree(), app.has("Basic Cotton Bra") && app.has("Ankle Socks 3-Pack") && app.has("539,70 TL"))
    }

    @Test
    fun quantityChangesAndRemovingTheLastItemEmptiesTheCart() {
        app.start().addFromSharedCart("P1001-BLK-M")
        app.tapBeside("1").waitFor("739,70 TL")
        app.tapBeside("2", after = false).waitFor("389,80 TL")
        app.tapBeside("1", after = false).tap("Remove").waitFor("No data found")
    }

    @Test
    fun sharingTheCartGivesALinkThatOpensIt() {
        app.start().addFromSharedCart("P1001-BLK-M")
        app.link(shareCart("My cart (1)")).waitFor("1 products shared with you")
    }

    @Test
    fun aSharedCartKeepsWhatItHeldWhenShared() {
        app.start().addFromSharedCart("P1001-BLK-M", "P3001-MIX-S")
        val shared = shareCart("My cart (2)")
        app.tapBeside("1", after = false).tap("Remove").waitFor("My cart (1)")
        app.link(shared).waitFor("2 products shared with you")
    }

    /** Shares the cart from its title's share icon ([title] beside it): the text of the send the chooser was given. */
    private fun shareCart(title: String): String {
        app.tapBeside(title)
        var shared: String? = null
        app.waitUntil("the cart to be shared") {
            app.scenario.onActivity { activity ->
                shared = shadowOf(activity).nextStartedActivity?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
                    ?.getStringExtra(Intent.EXTRA_TEXT)
            }
            shared != null
        }
        return shared!!
    }

    @Test
    fun aGuestContinuesAsGuestFromConfirmCartToCheckout() {
        app.start().addFromSharedCart("P1001-BLK-M").tap("Confirm cart")
        // the check-user screen's outlined button, then the same choice in the popup it opens
        app.tap("Continue as guest").tap("Continue as guest", 1)
        app.type(0, "guest@example.com").tap("Continue").waitFor("Go to payment")
    }

    @Test
    fun guestCartJoinsTheAccountThenADiscountCodeIsRefusedAppliedRemovedAndItsTermsShow() {
        // The demo account's cart keeps what other tests put in it: the socks come only from this guest cart.
        app.start().addFromSharedCart("P1001-BLK-M", "P3001-MIX-S").login()
        app.tap("Cart").waitFor("Ankle Socks 3-Pack")
        app.tap("Use discount code").type(0, "WRONG1").tap("Apply").waitFor("Coupon code 'WRONG1' is not valid")
        app.tap("OK")
        app.field(0).performTextReplacement("WELCOME10")
        app.tap("Apply").waitFor("Discount applied").waitFor("Discount code:")
        assertFalse(app.tree(), app.has("Use discount code"))
        app.waitUntil("the applied message to close") { !app.has("Discount applied") }
        app.tap("Discount code:", substring = true).waitFor("Use discount code")
        app.tap("Use discount code").tap("Show terms and conditions").waitFor("Terms of use")
        // The terms are drawn by a TextView of the screen (ConsentDetailScreen's AndroidView)
        var terms = ""
        app.scenario.onActivity { terms = texts(it.window.decorView) }
        assertTrue(terms, terms.contains("Valid once per customer"))
    }

    @Test
    fun aGuestCartItemShowsAsInTheCartOnTheListingAfterLogin() {
        app.start().addFromSharedCart("P1002-RED-M").login()
        app.tap("Categories", substring = true).tap("Bras").waitFor("Lace Balconette Bra")
        // a tile whose product is in the cart shows a check in place of its "Add to cart" button
        fun addToCartOf(name: String) =
            compose.onAllNodes(hasText("Add to cart") and hasAnyAncestor(hasText(name, substring = true))).fetchSemanticsNodes()
        app.waitUntil("the tiles' cart buttons") { addToCartOf("Seamless Bralette").isNotEmpty() }
        assertTrue(app.tree(), addToCartOf("Lace Balconette Bra").isEmpty())
    }

    @Test
    fun giftPackageAndPointsApply() {
        app.start().login().addFromSharedCart("P1001-BLK-M")
        app.tap("Add gift wrap", substring = true).waitFor("Hediye Paketi")
        app.tap("Use points").waitFor("Available").tap("Use points", 1).waitFor("Your points have been applied.")
        app.waitFor("points applied")
    }

    @Test
    fun aLinesHeartAddsAFavouriteAndItsSecondTapRemovesIt() {
        app.start().login().addFromSharedCart("P1001-BLK-M")
        // A line's last child is its heart.
        app.tapFrom("Basic Cotton Bra") { it.children.last() }.waitForPrinted("POST /pentiwebservices/v2/selroren/favorites -> 200")
        app.tapFrom("Basic Cotton Bra") { it.children.last() }.waitForPrinted("DELETE /pentiwebservices/v2/selroren/favorites -> 200")
    }

    private fun texts(view: View): String = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).joinToString("\n") { texts(view.getChildAt(it)) }
        else -> ""
    }

    /** Opens a link to another shopper's cart holding [codes], adds each to this cart and opens the Cart tab. */
    private fun AppDriver.addFromSharedCart(vararg codes: String): AppDriver {
        link(sharedCartLink(*codes)).waitFor("My cart (${codes.size})")
        codes.indices.forEach { tap("Add to cart", it) }
        return tap("Cart").waitFor("Confirm cart")
    }

    /** Another shopper fills a guest cart with [codes] on the stand-in and shares it: the link the stand-in answers. */
    private fun sharedCartLink(vararg codes: String): String {
        val token = JsonParser.parseString(Start.post("/authorizationserver/oauth/token", "grant_type=client_credentials", null))
            .asJsonObject.get("access_token").asString
        val cart = "/users/anonymous/carts/current"
        codes.forEach { Start.post("$cart/entries", """{"product":{"code":"$it"},"quantity":1}""", token) }
        return JsonParser.parseString(Start.post("$cart/share", "", token)).asJsonObject.get("result").asString
    }
}
