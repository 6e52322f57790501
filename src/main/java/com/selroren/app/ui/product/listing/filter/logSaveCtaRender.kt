/*
 * Writes one debug log line that captures the state of the save-my-size call to action: the
 * selected and saved size codes, the pending and active unsaved codes, the visibility flags, the
 * login status and the drawer facet code. The mutable state holders are read when the function is
 * called, so the line shows their current values. The function changes nothing and only formats
 * the text for Logger.d under the given tag.
 */
package com.selroren.app.ui.product.listing.filter

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.selroren.app.utils.Logger
import com.selroren.core.data.model.search.SearchProductResponse

private suspend fun logSaveCtaRender(
    mySizeTraceTag: String,
    selectedFilters: List<SearchProductResponse.Value>,
    savedMySizeCodes: List<String>,
    pendingUnsavedSizeCodes: SnapshotStateList<String>,
    unsavedSelectedFilters: List<SearchProductResponse.Value>,
    showSaveMySizeInfo: Boolean,
    isLogged: Boolean,
    isFindSubFilter: SearchProductResponse.Facet?,
    activeUnsavedSizeCode: MutableState<String>,
    showSavedState: MutableState<Boolean>,
    visibleSavedBox: MutableState<Boolean>,
) {
    Logger.d(
        mySizeTraceTag,
        buildString {
            append("saveCta:render selected=")
            // Logs only the codes, not whole value objects, so the line stays short.
            append(selectedFilters.map { it.code })
            append(" saved=")
            append(savedMySizeCodes)
            append(" pending=")
            append(pendingUnsavedSizeCodes)
            append(" active=")
            append(activeUnsavedSizeCode.value)
            append(" unsavedSelected=")
            append(unsavedSelectedFilters.map { it.code })
            append(" showSave=")
            append(showSaveMySizeInfo)
            append(" showSaved=")
            append(showSavedState.value)
            append(" visibleBox=")
            append(visibleSavedBox.value)
            append(" isLogged=")
            append(isLogged)
            append(" drawerCode=")
            // Prints "null" when no sub-filter facet is open.
            append(isFindSubFilter?.code)
        }
    )
}
