/*
 * Sorts facets by selectedSubFilterSize from largest to smallest. For sizes 3 and 1,
 * compareValues(1, 3) is negative, so the facet with 3 comes first.
 */
package com.selroren.app.custom.view.quickFilter

import com.selroren.core.data.model.search.SearchProductResponse
import kotlin.comparisons.compareValues

class FacetSelectedSubFilterSizeDescendingComparator<T: Any?>: Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val typeA = a as SearchProductResponse.Facet
        val typeB = b as SearchProductResponse.Facet
        return compareValues(typeB.selectedSubFilterSize, typeA.selectedSubFilterSize)
    }
}
