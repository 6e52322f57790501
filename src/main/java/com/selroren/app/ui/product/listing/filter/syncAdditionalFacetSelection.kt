/*
 * Copies a server-side selected state for a facet that is not the my-size facet into the shared
 * selection map.
 */
package com.selroren.app.ui.product.listing.filter

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.selroren.core.data.model.search.SearchProductResponse

private suspend fun syncAdditionalFacetSelection(
    isMySizeFacet: Boolean,
    facet: SearchProductResponse.AdditionalFacetParam,
    additionalFacetSelections: SnapshotStateMap<String, Boolean>,
    facetCode: String,
) {
    // A null or false isSelected never clears an existing entry.
    if (!isMySizeFacet && facet.isSelected == true) {
        additionalFacetSelections[facetCode] = true
    }
}
