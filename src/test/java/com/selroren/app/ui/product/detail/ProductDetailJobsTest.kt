package com.selroren.app.ui.product.detail

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import com.selroren.app.managers.FavoritesManager
import com.selroren.app.start.JobsTest
import com.selroren.app.start.Start
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The product page opened by its link (/p/P1001): price, sizes and complete the look and its tiles' hearts, add to cart, quick buy, the delivery help topic, the card payment row's installments, find in store. */
class ProductDetailJobsTest : JobsTest() {
    /** Adds size M of the open product with the bottom bar's button (the complete-the-look tiles have their own). */
    private fun addSizeM() {
        app.press("M")
        compose.onAllNodes(hasText("Add to cart") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))[0].performClick()
        app.waitFor("The product has been added to your cart.")
        // the sheet closes by itself (a tap outside it would close it first)
        app.waitUntil("the sheet to close") { !app.has("The product has been added to your cart.") }
    }

    @Test
    fun productPageShowsItsPriceAndSizesAndAddsASizeToTheCart() {
        app.start("https://www.shop.example/p/P1001").waitFor("Basic Cotton Bra").waitFor("349,90 TL")
        app.waitFor("Complete the look").waitFor("Striped Pyjama Set")
        app.waitUntil("sizes S, M and L") { listOf("S", "M", "L").all { compose.onAllNodes(hasText(it)).fetchSemanticsNodes().isNotEmpty() } }
        addSizeM()
        app.back().tap("Cart").waitFor("Confirm cart")
        assertTrue(app.tree(), app.has("Basic Cotton Bra"))
    }

    @Test
    fun aCompleteTheLookHeartAddsAFavouriteItsSecondTapRemovesItAndAThirdAddsItAgain() {
        app.start().login().link("https://www.shop.example/p/P1001").waitFor("Striped Pyjama Set")
        // A tile's first child is its heart; the sheet of an added favourite closes by itself.
        app.tapFrom("Striped Pyjama Set") { it.children.first() }.waitFor("Added to your favourites")
        app.waitUntil("the sheet to close") { !app.has("Added to your favourites") }
        app.tapFrom("Striped Pyjama Set") { it.children.first() }.waitForPrinted("DELETE /pentiwebservices/v2/selroren/favorites -> 200")
        app.tapFrom("Striped Pyjama Set") { it.children.first() }.waitFor("Added to your favourites")
    }

    @Test
    fun aCompleteTheLookProductFavouritedElsewhereShowsItsHeartFilledSoItsTapRemovesIt() {
        app.start().login()
        // favourited on another device after the app read the favourites; the page learns it from the wish states
        Start.post("/favorites?productId=P5002-WHT", "", Start.demoToken())
        app.link("https://www.shop.example/p/P4001").waitFor("V-Neck Undershirt")
        app.waitUntil("the wish states") { FavoritesManager.getInstance().hasFavoriteState("P5002-WHT") }
        app.settle().tapFrom("V-Neck Undershirt") { it.children.first() }
        app.waitUntil("the favourite to be removed") {
            !Start.post("/users/demo@example.com/product-wish-states", """{"productCodes":["P5002-WHT"]}""", Start.demoToken()).contains("true")
        }
    }

    @Test
    fun quickBuyIsLabelledAndAsksFirstWhenTheCartHasProducts() {
        app.start("https://www.shop.example/p/P1001").waitFor("Quick buy")
        addSizeM()
        app.tap("Quick buy").waitFor("There are products in your cart")
        // nothing goes on before the choice (the size drawer opens only with it)
        assertFalse(app.has("Close navigation menu"))
        app.tap("Buy together with the items in your cart").waitFor("Close navigation menu")
    }

    @Test
    fun deliveryRowOpensTheDeliveryHelpTopic() {
        app.start("https://www.shop.example/p/P1001").press("Standard delivery", substring = true)
        app.waitFor("How long does delivery take?")
    }

    @Test
    fun creditCardRowOpensTheInstallmentDrawer() {
        app.start("https://www.shop.example/p/P1001").press("Credit card").waitForPrinted("/getInstallments -> 200")
        app.waitFor("Interest-free installment options").waitFor(" x 1 = ")
    }

    @Test
    fun findInStoreListsEveryStoreOfTheCityWithoutATown() {
        app.start("https://www.shop.example/p/P1001").press("Find in store").press("M").press("Select a city").press("Istanbul")
        app.waitFor("KADIKOY/ISTANBUL").waitFor("BESIKTAS/ISTANBUL")
    }

    @Test
    fun findInStoreClosesTheCityListOnAPickAndNarrowsToACounty() {
        app.start("https://www.shop.example/p/P1001").press("Find in store").press("M").tap("Select a city").tap("Istanbul")
        app.waitFor("KADIKOY/ISTANBUL").waitFor("BESIKTAS/ISTANBUL")
        // a touch on the county field reaches it, not a row of the city list
        app.tap("Select a county").tap("Kadikoy").waitUntil("the Besiktas store to go") { !app.has("BESIKTAS/ISTANBUL") }
        assertTrue(app.has("KADIKOY/ISTANBUL"))
    }

    @Test
    fun findInStoreKeepsTheCountyWhenTheSizeChanges() {
        app.start("https://www.shop.example/p/P1001").press("Find in store").press("M").tap("Select a city").tap("Istanbul")
        app.waitFor("KADIKOY/ISTANBUL").waitFor("BESIKTAS/ISTANBUL")
        app.tap("Select a county").tap("Kadikoy").waitUntil("the Besiktas store to go") { !app.has("BESIKTAS/ISTANBUL") }
        // L has 2 left, so its stores show as running out
        app.press("L").waitFor("Running out")
        assertFalse(app.has("BESIKTAS/ISTANBUL"))
    }
}
