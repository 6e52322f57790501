/*
 * Tests isSelectableFilter against facets held in the page detail of a state's lastSuccess. The
 * helpers build SearchProductResponse facets with chosen selectable and per-value selected flags.
 */
package com.selroren.app.ui.product.listing.filter

import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.data.product.listing.ProductListingPageDetail
import com.selroren.core.ui.base.PlpUIState
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ProductListingFilterRulesTest {
    private val response = SearchProductResponse()

    /**
     * Each vararg flag becomes one value, named v0, v1 and so on, with that selected flag. The
     * facet's selectable flag is set after construction.
     */
    private fun facet(code: String, selectable: Boolean, vararg selected: Boolean) =
        response.Facet(false, true, code, 0, selected.mapIndexed { i, s -> response.Value("v$i", "v$i", s) }, true, code)
            .apply { this.selectable = selectable }

    private fun state(vararg facets: SearchProductResponse.Facet) =
        PlpUIState.Success<SearchProductResponse>(null).apply {
            // The outer Success carries no data, so the facets exist only in lastSuccess.
            lastSuccess = PlpUIState.Success(null, pageDetail = ProductListingPageDetail(initialFacets = facets.toList()))
        }

    @Test
    fun aFacetIsSelectedWhenSelectableOrWhenAnyOfItsValuesIs() {
        // color is not selectable but has one selected value, so it counts. brand has neither.
        val plp = state(facet("color", false, false, true), facet("size", true), facet("brand", false, false))
        assertTrue(plp.isSelectableFilter("color"))
        assertTrue(plp.isSelectableFilter("size"))
        assertFalse(plp.isSelectableFilter("brand"))
        assertFalse(plp.isSelectableFilter("missing"))
    }

    @Test
    fun withoutAnOpenFacetOnlyASelectableInitialFacetCounts() {
        // With no facet code, the result is true because size is selectable.
        assertTrue(state(facet("size", true), facet("color", false)).isSelectableFilter(null))
        // An empty code counts as no facet, and a merely selected value is not enough.
        assertFalse(state(facet("color", false, true)).isSelectableFilter(""))
        // An Empty state has no initial facets.
        assertFalse(PlpUIState.Empty<SearchProductResponse>().isSelectableFilter(null))
    }
}
