/*
 * Sorts search facets by selectable in descending order, because b's value is compared before a's.
 * Any element that is not a Facet makes the cast throw.
 */
package com.selroren.app.custom.view.quickFilter

import com.selroren.core.data.model.search.SearchProductResponse
import kotlin.comparisons.compareValues

class FacetSelectableDescendingComparator<T : Any?> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val typeA = a as SearchProductResponse.Facet
        val typeB = b as SearchProductResponse.Facet
        return compareValues(typeB.selectable, typeA.selectable)
    }
}
