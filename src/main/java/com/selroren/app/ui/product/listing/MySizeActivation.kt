/*
 * Decides whether MySize filtering may be switched on for the listing page. The check waits until
 * the view model has made sure the saved sizes are loaded. It then reports true only if the user
 * has saved sizes and at least one of them appears in the current facets of the UI state. In every
 * other case it raises a dialog flag and reports false.
 */
package com.selroren.app.ui.product.listing

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.utils.Logger
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.ui.base.PlpUIState

fun validateMySizeActivation(
    model: ProductListingViewModel,
    mySizeTraceTag: String,
    openSelectMySizeInformation: MutableState<Boolean>,
    onResult: (Boolean) -> Unit,
    openNoProductsForMySizePopup: MutableState<Boolean>,
    uiState: State<PlpUIState<SearchProductResponse>>,
) {
    // Everything below runs inside the completion callback, so onResult fires only after loading
    // finishes, never synchronously.
    model.ensureMySizesLoaded { hasSavedSizes ->
        val userAccount = UserAccountManager.getInstance()
        val savedMySizes = userAccount.selectedMySizes
        val hasMySizeInFacets = hasSavedMySizeInCurrentFacets(uiState.value)
        Logger.d(
            mySizeTraceTag,
            "validateMySizeActivation ensureCompleted hasSavedSizes=$hasSavedSizes" +
                " savedMySizes=$savedMySizes hasSavedInCurrentFacets=$hasMySizeInFacets"
        )
        if (!hasSavedSizes) {
            // No saved sizes → prompt user to fill My Size
            openSelectMySizeInformation.value = true
            onResult(false)
        } else if (!hasSavedMySizeInCurrentFacets(uiState.value)) {
            // Saved sizes exist, but none of them is in the current facets
            model.setMySizeActive(false)
            openNoProductsForMySizePopup.value = true
            onResult(false)
        } else {
            onResult(true)
        }
    }
}
