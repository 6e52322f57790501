package com.selroren.app.ui.product.combine

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import com.selroren.app.start.JobsTest
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * Combine suggestions, a product page's combination and the bikini combine, opened by their links: a combination's
 * pieces are sized in its drawer and added to the cart together. The window is tall enough to show a whole combination card with its cart button.
 */
@Config(qualifiers = "w400dp-h3200dp")
class CombineJobsTest : JobsTest() {
    /** Sizes the first piece of the open drawer still without a size, in its size drawer. */
    private fun size(size: String) {
        app.press("Select size").press(size).press("Approve")
    }

    @Test
    fun aSuggestedCombinationIsAddedToTheCart() {
        app.start("https://www.shop.example/combine-products/women?categoryCode=women-bras").waitFor("Combination price")
        // the first card's button (the one laid out on the screen), touched where it shows: it reaches over the next
        // card's picture
        val button = hasText("Add to cart") and hasClickAction()
        val first = compose.onAllNodes(button).fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.height > 0f }
        compose.onAllNodes(button)[first].performClick()
        app.waitFor("Select size")
        size("S")
        size("M")
        // the drawer's button comes after the two cards'
        app.press("Add to cart", 2).waitFor("2 products of the combination were added to the cart")
    }

    @Test
    fun aCombinationLinkWhoseCategoryIsGoneStopsLoading() {
        app.start("https://www.shop.example/combine-products/women?categoryCode=women-swimwear").waitFor("Something went wrong.")
        app.press("OK").settle()
        assertFalse(app.has("Loading"))
    }

    @Test
    fun aProductPageOpensItsCombinationProducts() {
        app.start("https://www.shop.example/p/P1001").press("See the combination")
        // the pieces of the sibling categories (pyjamas and socks), each to be sized
        app.waitFor("Satin Pyjama Set").waitFor("Sheer Tights 20 Den").waitFor("Select size")
    }

    @Test
    fun aSizedBikiniTopAndBottomAreBothAddedToTheCart() {
        app.start("https://www.shop.example/createYourCombine/bikini").waitFor("Combination price")
        app.tap("Add bikini to cart")
        size("S")
        size("M")
        app.press("Add to cart").waitFor("2 products of the combination were added to the cart")
    }
}
