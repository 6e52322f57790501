package com.selroren.app.ui.product.listing.filter

import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.data.product.listing.FacetData
import com.selroren.core.ui.base.PlpUIState
import java.util.Locale

private fun getSavedMySizeCodes(): List<String> {
    val raw = UserAccountManager.getInstance().selectedMySizes ?: ArrayList()
    // Each saved entry may hold several comma-separated codes, so ["38, 40", "40"] becomes ["38",
    // "40"].
    return raw.flatMap { it.split(",") }
        .map { it.trim() }
        .filter { it.isNotEmpty() }
        .distinct()
}

fun PlpUIState<SearchProductResponse>.getSelectableFilter(
    selectedSubFilter: String?,
): SearchProductResponse.Facet? {
    return lastSuccess?.pageDetail?.initialFacets?.firstOrNull {
        it.code == selectedSubFilter
    }
}

fun PlpUIState<SearchProductResponse>.isFilterFindToSelectable(
    facet: FacetData,
): Boolean {
    return lastSuccess?.data?.breadcrumbs?.any {
        it.facetCode == facet.code
    } ?: false
}

fun PlpUIState<SearchProductResponse>.isSelectableFilter(
    selectedSubFilter: String?,
): Boolean {
    return if (!selectedSubFilter.isNullOrEmpty()) {
        val activeFacet = getSelectableFilter(selectedSubFilter)
        var isFilterSelected = activeFacet?.selectable ?: false
        // A facet counts as selected if any of its values is selected, even when the facet itself
        // is not selectable.
        activeFacet?.values?.onEach { value ->
            if (value.selected) isFilterSelected = true
        }
        isFilterSelected
    } else {
        // With no sub-filter, this is true if any initial facet is selectable.
        lastSuccess?.pageDetail?.initialFacets
            ?.filter { it.selectable }?.isNotEmpty() ?: false
    }
}

// Lowercases and folds Turkish letters to ASCII so facet searches match either spelling.
private fun String?.normalizedFacetSearch(): String {
    if (this.isNullOrBlank()) return ""
    return this
        .lowercase(Locale.ROOT)
        .replace('ı', 'i')
        .replace('ğ', 'g')
        .replace('ü', 'u')
        .replace('ş', 's')
        .replace('ö', 'o')
        .replace('ç', 'c')
}

// Saved my-size codes that also appear among this facet's value codes.
private fun SearchProductResponse.Facet?.relevantSavedMySizeCodes(): List<String> {
    val facetCodes = this?.values
        ?.mapNotNull { it.code }
        ?.toSet()
        .orEmpty()

    // If the facet has no value codes, the saved sizes are never read.
    if (facetCodes.isEmpty()) return emptyList()

    return getSavedMySizeCodes().filter { it in facetCodes }
}
