/*
 * Edits the listing page's filter query, a string of colon-separated tokens, and pushes routing
 * states into the page's UI state flow. Most query helpers rewrite the string with literal or
 * regex replacements and then pass it through normalizeQueryTokens. That step collapses doubled
 * colons, forces one leading colon and drops trailing ones. removeFacetQuery is the shared way to
 * drop a facet token together with its value. The route helpers put a new Success or Loading state
 * into the flow and carry the previous lastSuccess forward.
 */
package com.selroren.app.ui.product.listing

import com.selroren.app.data.category.ProductListingSubCategory
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.data.product.listing.FacetData
import com.selroren.core.data.product.listing.ProductListingPageDetail
import com.selroren.core.ui.base.PlpUIState
import kotlinx.coroutines.flow.MutableStateFlow

// Removes the price facet and its value from the query
fun String.extractPrefixBeforePrice(): String? {
    // The match ignores case, so ":rel:PRICE:10-20" also becomes ":rel".
    return removeFacetQuery(this, "price")
}

/**
 * Helper function to safely get the content of the unique price filter.
 *
 * Returns:
 * - Substring before the next ":" if ":price:" exists and ":" is present after it.
 * - Whole substring after ":price:" if ":" is not present.
 * - null if ":price:" does not exist.
 */
fun String.getContentOfUniqueFilterForPrice(): String? {
    if (!this.contains(":price:")) return null
    val afterFilter = this.split(":price:")[1]
    return if (afterFilter.contains(":")) {
        afterFilter.split(":")[0]
    } else {
        afterFilter
    }
}

//if String does not contain the Filter selected & filter is not unique,
//or the filter is unique and its facet is not in the String yet
fun String.isAddQuery(subFilter: FacetData): Boolean {
    // Because && binds tighter than ||, there are two alternatives, and both need selectable. One
    // is a non-unique filter whose own query text is absent. The other is a unique filter whose
    // ":code:" token is absent, whatever its value.
    return (subFilter.selectable
            && !this
        .contains(subFilter.query()))
            && (!subFilter.isFilterUnique())
            || (subFilter.selectable
            && subFilter.isFilterUnique()
            && !this.contains(
        ":${
            subFilter
                .mainFacetCode
        }:"
    ))
}

fun String.newQuery(allSort: List<SearchProductResponse.Sort>?, selectedSort: SearchProductResponse.Sort): String {
    allSort?.let {
        val sorts = it.filter { sort -> this.contains(":${sort.code}:") }
        val currentSort = sorts.firstOrNull { sort -> !sort.code.isNullOrEmpty() }
        // No known sort is present, so the selected one is put in front. For example, ":color:red"
        // with selected "price-asc" gives ":price-asc::color:red", which normalizes to
        // ":price-asc:color:red".
        if (sorts.isEmpty()) {
            return normalizeQueryTokens(":${selectedSort.code}:$this")
        } else {
            //replace the sort already in the query
            if (currentSort != null) {
                return normalizeQueryTokens(this.replace(":${currentSort.code}:", ":${selectedSort.code}:"))
            } else {
                return normalizeQueryTokens(":${selectedSort.code}:$this")
            }
        }
    }
    return normalizeQueryTokens(":${selectedSort.code}:$this")
}

/**
 * Example: " a::b: " is trimmed, collapsed to "a:b:", prefixed to ":a:b:", then trimmed to ":a:b".
 * Empty or all-colon input ends as ":".
 */
private fun normalizeQueryTokens(token: String): String {
    var normalized = token.trim()
    while (normalized.contains("::")) {
        normalized = normalized.replace("::", ":")
    }
    if (normalized.isNotEmpty() && !normalized.startsWith(":")) {
        normalized = ":$normalized"
    }
    normalized = normalized.trimEnd(':')
    return if (normalized.isBlank()) ":" else normalized
}


fun String.queryChanged(
    pageDetail: ProductListingPageDetail?,
    subFilter: FacetData,
    subFilterSelectedToDefault: () -> Unit = {},
): String {
    val uniqueFilter: String = ":${subFilter.mainFacetCode}:"

    if (subFilter.isFilterUnique() && contains(uniqueFilter)) {
        val hasChange = removeFacetQuery(this, subFilter.mainFacetCode)
        val selectedFilter = subFilter.toString()
        val priceFilter = pageDetail?.productFilterPriceUIModel?.toString()
        // the selected filter matches the page's price filter
        return if (uniqueFilter + priceFilter == selectedFilter) {
            // This branch applies when the filter equals ":code:" plus the page price model's
            // string. The facet is dropped without a replacement and the caller's reset hook runs.
            subFilterSelectedToDefault()
            hasChange
        } else {
            normalizeQueryTokens("$hasChange$subFilter")
        }
    } else {
        // Non-unique filters, and unique ones whose facet is not yet in the query, go here. Both
        // are only removed, never added.
        var canonical = this
        // The lookahead stops ":color:red" from matching inside ":color:redwine".
        // ":color:red:size:m" becomes "::size:m", then ":size:m".
        val canonicalQueryRegex = Regex(
            pattern = Regex.escape(subFilter.query()) + "(?=:|${'$'})"
        )
        canonical = canonical.replace(canonicalQueryRegex, ":")

        return normalizeQueryTokens(canonical)
    }
}

private fun removeFacetQuery(query: String, mainFacetCode: String?): String {
    if (mainFacetCode.isNullOrBlank()) {
        return normalizeQueryTokens(query)
    }
    // Removes the code token and one value after it, for example ":a:price:10-20:b" becomes
    // ":a::b", then ":a:b".
    val uniqueFacetRegex = Regex(
        pattern = "(?i)" + Regex.escape(":$mainFacetCode:") + "[^:]+"
    )
    return normalizeQueryTokens(query.replace(uniqueFacetRegex, ":"))
}

fun MutableStateFlow<PlpUIState<SearchProductResponse>>.route(
    route: String,
    data: Any? = null,
    pageDetail: ProductListingPageDetail? = null,
) {
    // The current value must be Success, otherwise the cast throws. lastSuccess is set again on
    // the copy so the new state keeps it.
    val currState = value as PlpUIState.Success
    value = currState.copy(
        uiRoute = PlpUIState.Success.UIRoute(route, data),
        pageDetail = pageDetail ?: currState.pageDetail
    ).apply { lastSuccess = currState.lastSuccess }
}

fun MutableStateFlow<PlpUIState<SearchProductResponse>>.routeLastSuccess(
    lastPlpUIState: PlpUIState<SearchProductResponse>?,
    route: String,
    data: Any? = null,
    pageDetail: ProductListingPageDetail? = null,
) {
    val lastState = lastPlpUIState as PlpUIState.Success
    value = lastState.copy(
        uiRoute = PlpUIState.Success.UIRoute(route, data),
        pageDetail = pageDetail ?: lastState.pageDetail
    ).apply { lastSuccess = lastState.lastSuccess }
}

fun MutableStateFlow<PlpUIState<SearchProductResponse>>.routeLoading(
    lastPlpUIState: PlpUIState<SearchProductResponse>?,
) {
    val loadingState = PlpUIState.Loading<SearchProductResponse>()
    value = loadingState.apply { lastSuccess = lastPlpUIState?.lastSuccess }
}

fun String.newQuery(subCategory: ProductListingSubCategory): String {
    // A code of "x" is appended as ":subCategory:x". When selectable, that exact token is removed
    // without normalizing.
    return if (!subCategory.selectable) {
        this + ":subCategory:" + subCategory.code
    } else {
        this.replace(Regex(Regex.escape(":subCategory:${subCategory.code}") + "(?=:|${'$'})"), "")
    }

}
