/*
 * Waits 150 ms, increments updateTrigger, runs the selection-change callback, then ends a pending
 * my-size toggle.
 */
package com.selroren.app.ui.product.listing.filter

import androidx.compose.runtime.MutableState
import com.selroren.core.data.model.search.SearchProductResponse
import kotlinx.coroutines.delay

private suspend fun updateMySizeFilterAfterDelay(
    onFilterSelectionChange: () -> Unit,
    facet: SearchProductResponse.AdditionalFacetParam,
    updateTrigger: MutableState<Int>,
    isMySizeTogglePending: MutableState<Boolean>,
) {
    delay(150)
    // Each call sets a fresh number, so Compose readers notice every change.
    updateTrigger.value = updateTrigger.value + 1
    onFilterSelectionChange()
    if (facet.facetCode == "isMySize") {
        isMySizeTogglePending.value = false
    }
}
