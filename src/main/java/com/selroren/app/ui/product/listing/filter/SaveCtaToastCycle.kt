/*
 * After three seconds, hides the saved box for 300 ms, then shows it again with the saved state
 * cleared and logs the pending, active and selected size codes.
 */
package com.selroren.app.ui.product.listing.filter

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.selroren.app.utils.Logger
import com.selroren.core.data.model.search.SearchProductResponse

internal suspend fun saveCtaToastCycle(
    mySizeTraceTag: String,
    pendingUnsavedSizeCodes: SnapshotStateList<String>,
    selectedFilters: List<SearchProductResponse.Value>,
    visibleSavedBox: MutableState<Boolean>,
    showSavedState: MutableState<Boolean>,
    activeUnsavedSizeCode: MutableState<String?>
) {
    kotlinx.coroutines.delay(3000)
    visibleSavedBox.value = false
    kotlinx.coroutines.delay(300)
    // The box comes back visible but no longer in its saved state, because both flags change
    // together here.
    visibleSavedBox.value = true
    showSavedState.value = false
    Logger.d(
        mySizeTraceTag,
        "saveCta:toastCycleCompleted pending=${pendingUnsavedSizeCodes} active=${activeUnsavedSizeCode.value} selected=${selectedFilters.map { it.code }}"
    )
}
