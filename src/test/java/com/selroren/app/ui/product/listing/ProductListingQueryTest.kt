/*
 * Tests the string extensions that edit a product listing query, a colon-joined run of a sort code
 * followed by facet and value pairs. Each assertion feeds a literal query and a sort or facet and
 * checks the exact string or flag returned.
 */
package com.selroren.app.ui.product.listing

import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.data.product.listing.FacetData
import com.selroren.core.data.product.listing.ProductFilterPriceUIModel
import com.selroren.core.data.product.listing.ProductListingPageDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ProductListingQueryTest {
    /**
     * The two sort codes newQuery can recognise inside a query; priceAsc is the second one.
     */
    private val sorts = listOf(
        SearchProductResponse.Sort("relevance", "Relevance", true),
        SearchProductResponse.Sort("price-asc", "Price up", false)
    )
    private val priceAsc = sorts[1]
    private fun color(code: String) = FacetData(code = code, mainFacetCode = "color", selectable = true)
    private fun price(code: String) = FacetData(code = code, mainFacetCode = "price", selectable = true)

    @Test
    fun sortReplacesTheOneInTheQueryOrIsPrepended() {
        // The leading ":relevance" is one of the known sorts, so it is swapped for ":price-asc".
        assertEquals(":price-asc:color:red", ":relevance:color:red".newQuery(sorts, priceAsc))
        // No known sort is present, so ":price-asc" is put in front.
        assertEquals(":price-asc:color:red", ":color:red".newQuery(sorts, priceAsc))
        // Even with no sort list and no leading colon, the result gains the colon before "color".
        assertEquals(":price-asc:color:red", "color:red".newQuery(null, priceAsc))
    }

    @Test
    fun priceFacetIsReadAndRemovedWholeAndCaseInsensitively() {
        // The value after the "price" key is returned up to the next colon, wherever the pair
        // sits.
        assertEquals("10-20", ":color:red:price:10-20:size:m".getContentOfUniqueFilterForPrice())
        assertEquals("10-20", ":price:10-20".getContentOfUniqueFilterForPrice())
        assertNull(":color:red".getContentOfUniqueFilterForPrice())
        // The "PRICE:10-20" pair is matched regardless of case, and the ":size:m" that follows it
        // is kept.
        assertEquals(":relevance:size:m", ":relevance:PRICE:10-20:size:m".extractPrefixBeforePrice())
    }

    @Test
    fun facetIsAddedOnlyWhenAbsentAndAPriceOnlyWhenNoPriceIsSet() {
        assertTrue(":relevance".isAddQuery(color("red")))
        assertFalse(":relevance:color:red".isAddQuery(color("red")))
        assertFalse(":relevance".isAddQuery(color("red").apply { selectable = false }))
        assertTrue(":relevance".isAddQuery(price("10-20")))
        // Any price already in the query blocks adding another, even a different range.
        assertFalse(":relevance:price:30-40".isAddQuery(price("10-20")))
    }

    @Test
    fun removingAFacetKeepsLongerValuesAndAPriceIsSwappedOrResetToThePagePrice() {
        // Only the exact "red" value is removed; "redwine" survives.
        assertEquals(
            ":relevance:color:redwine",
            ":relevance:color:red:color:redwine".queryChanged(null, color("red"))
        )
        // Choosing a new price replaces the one in the query.
        assertEquals(":relevance:price:30-40", ":relevance:price:10-20".queryChanged(null, price("30-40")))

        var reset = false
        // The page's price model is built from 5 and 9.
        val page = ProductListingPageDetail(productFilterPriceUIModel = ProductFilterPriceUIModel(5, 9))
        // "5-9" matches that model, so the price pair is dropped and the callback runs.
        assertEquals(":relevance", ":relevance:price:10-20".queryChanged(page, price("5-9")) { reset = true })
        assertTrue(reset)
    }
}
