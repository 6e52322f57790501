/*
 * Sorts search facets by priority, lowest first. Each element is cast to Facet, so any other
 * element, null included, makes compare throw.
 */
package com.selroren.app.custom.view.quickFilter

import com.selroren.core.data.model.search.SearchProductResponse
import kotlin.comparisons.compareValues

class FacetPriorityComparator<T>: Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val typeA = a as SearchProductResponse.Facet
        val typeB = b as SearchProductResponse.Facet
        return compareValues(typeA.priority, typeB.priority)
    }
}
