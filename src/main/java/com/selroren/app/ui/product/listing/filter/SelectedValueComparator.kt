/*
 * A generic comparator that treats every element as a search filter value and ranks it by
 * `selected`.
 */
package com.selroren.app.ui.product.listing.filter

import com.selroren.core.data.model.search.SearchProductResponse

// Orders values by `selected` in descending order.
private class SelectedValueComparator<T> : Comparator<T> {
    /**
     * Passing b first reverses the usual ascending order, and an element that is not a Value makes
     * the cast throw.
     */
    override fun compare(a: T, b: T): Int = compareValues(
        (b as SearchProductResponse.Value).selected,
        (a as SearchProductResponse.Value).selected
    )
}
