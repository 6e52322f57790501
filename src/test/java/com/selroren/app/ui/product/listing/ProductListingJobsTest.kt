package com.selroren.app.ui.product.listing

import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import com.selroren.app.start.AppDriver
import com.selroren.app.start.JobsTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The product listing as a guest reaches it: from the Categories tab, a search, More and links; its sort, filters and pages. */
class ProductListingJobsTest : JobsTest() {
    /** The sort and filter chips of the quick filter row: icons with no text and no role. */
    private val quickFilterIcons = SemanticsMatcher.keyNotDefined(SemanticsProperties.Text) and
        SemanticsMatcher.keyNotDefined(SemanticsProperties.Role) and hasClickAction()

    /** The texts of the first product tile on the screen. */
    private fun firstTile() = compose.onAllNodes(hasText(" TL", substring = true))[0].fetchSemanticsNode()
        .config[SemanticsProperties.Text].joinToString()

    private fun openBras(): AppDriver =
        app.start().tap("Categories", substring = true).tap("Bras").waitFor("Seamless Bralette")

    private fun openBrasPricedBetween(low: String, high: String): AppDriver {
        openBras()
        // the quick row's last chip, Price, lies beyond the window's edge until the row scrolls
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange))[0]
            .performSemanticsAction(SemanticsActions.ScrollBy) { it(1000f, 0f) }
        return app.settle().tap("Price").tap("I will decide").type(0, low).type(1, high).tap("Show products")
    }

    /** Taps the filter icon, the quick filter row's chip after the sort icon (it shows the count of applied filters). */
    private fun tapFilterIcon(): AppDriver {
        val sort = compose.onAllNodes(quickFilterIcons)[0].fetchSemanticsNode()
        val row = sort.parent!!.children
        val icon = row[row.indexOfFirst { it.id == sort.id } + 1]
        compose.onNode(SemanticsMatcher("the filter icon") { it.id == icon.id }).performClick()
        return app.settle()
    }

    /** Whether a node showing [text] lies in the window (not in a drawer closed beside it). */
    private fun shown(text: String): Boolean {
        val window = compose.onAllNodes(isRoot())[0].fetchSemanticsNode().boundsInRoot
        return compose.onAllNodes(hasText(text)).fetchSemanticsNodes().any { window.contains(it.boundsInRoot.center) }
    }

    @Test
    fun aCategoryRowAndItsCircleOpenTheListing() {
        app.start().tap("Categories", substring = true)
        app.tap("Pyjamas", index = 1).waitFor("Satin Pyjama Set")
        app.back().tap("Bras").waitFor("Lace Balconette Bra")
    }

    @Test
    fun aSearchOpensItsListing() {
        app.start().tap("Categories", substring = true).tap("Search")
        app.type(0, "boxer").field(0).performImeAction()
        app.waitFor("Printed Boxer")
        assertTrue(app.has("Cotton Boxer 2-Pack"))
        assertFalse(app.has("Lace Balconette Bra"))
    }

    @Test
    fun onSaleInMoreListsTheDiscountedProducts() {
        app.start().link("https://www.shop.example/guest/orderTrack").back()
        app.tap("On sale").waitFor("Printed Boxer")
        assertTrue(app.has("Striped Pyjama Set"))
        assertFalse(app.has("Satin Pyjama Set"))
    }

    @Test
    fun sortReordersTheListing() {
        openBras()
        assertTrue(firstTile().contains("Basic Cotton Bra"))
        compose.onAllNodes(quickFilterIcons)[0].performClick()
        app.settle().tap("price-asc").waitUntil("the cheapest bra first") { firstTile().contains("Seamless Bralette") }
    }

    @Test
    fun aColourFilterNarrowsTheListing() {
        openBras().tap("Colour").tap("Red").tap("Show products")
        app.waitUntil("the bras of other colours to go") { !app.has("Seamless Bralette") }
        assertTrue(app.has("Lace Balconette Bra"))
    }

    @Test
    fun aPriceRangeNarrowsTheListing() {
        openBrasPricedBetween("300", "400")
        app.waitUntil("the bras outside 300-400 TL to go") { !app.has("Seamless Bralette") && !app.has("Lace Balconette Bra") }
        assertTrue(app.has("Basic Cotton Bra"))
    }

    @Test
    fun returnToPreviousSelectionsShowsTheLastProductsAfterAFilterFindsNothing() {
        openBrasPricedBetween("600", "700").tap("Return to previous selections").waitFor("Seamless Bralette")
    }

    @Test
    fun resetFiltersShowsTheWholeCategoryAfterAFilterFindsNothing() {
        openBrasPricedBetween("600", "700").tap("Reset filters").waitFor("Seamless Bralette").waitFor("Lace Balconette Bra")
    }

    @Test
    fun theNextPageLoadsAtTheEndOfTheList() {
        app.start().link("https://www.shop.example/c/women").waitFor("Lace Balconette Bra")
        val grid = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))[0]
        app.waitUntil("the second page's products") {
            grid.performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 1000f) }
            app.has("Sheer Tights 20 Den")
        }
    }

    @Test
    fun theOverEighteenGateDeclinesAndAccepts() {
        app.start().tap("Categories", substring = true)
        app.tap("Socks", index = 1).waitFor("I am over 18 years old")
        app.back().waitFor("Women")
        assertFalse(app.has("Ankle Socks 3-Pack") || app.has("I am over 18 years old"))
        app.tap("Socks", index = 1).tap("I am over 18 years old").waitFor("Sheer Tights 20 Den")
    }

    @Test
    fun theFilterIconOpensTheFilterPageWhereAnAppliedColourIsUnticked() {
        openBras().tap("Colour").tap("Red").tap("Show products")
        app.waitUntil("the bras of other colours to go") { !app.has("Seamless Bralette") }
        tapFilterIcon().waitUntil("the filter page to open") { shown("Filters") }
        // the page's Colour row (the quick row's chip comes first), then Red, applied, unticked
        app.tap("Colour", index = 1).tap("Red").waitFor("Seamless Bralette")
    }

    @Test
    fun aSubCategoryPickedOnItsParentsListingNarrowsIt() {
        app.start().link("https://www.shop.example/c/women").waitFor("Lace Balconette Bra")
        // the Category drawer: Bras (7) counts its sub-categories' bras too; its Socks (the listing's own sub-category chip comes first)
        app.tap("Category").waitFor("(7)").press("Socks", index = 1)
        app.tap("I am over 18 years old").waitFor("Sheer Tights 20 Den")
        assertFalse(app.has("Lace Balconette Bra"))
    }

    @Test
    fun aListingIsSharedAsAnAbsoluteLink() {
        openBras()
        // the top bar's icons: back, then after the title share and the view mode
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Image) and hasClickAction())[1].performClick()
        val chooser = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        val link = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(link, link.startsWith("https://www.shop.example/search?q=") && "women-bras" in link)
    }

    @Test
    fun aCategoryRowWithSubCategoriesOpensItsPageAndAnEntryItsListing() {
        app.start().tap("Categories", substring = true).tap("Bras", index = 1).waitFor("Balconette bras")
        app.tap("Bralettes").waitFor("Lace Bralette")
        assertFalse(app.has("Seamless Bralette"))
    }
}
