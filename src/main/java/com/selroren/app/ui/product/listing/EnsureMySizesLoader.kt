/*
 * Fetches the user's my-size list once and stores the codes marked selected in the account manager
 * as a comma-separated string. Afterwards it clears the view model's in-progress flag and passes
 * the cache check to the completion callback, which runs on every path, success or not.
 */
package com.selroren.app.ui.product.listing

import com.selroren.app.managers.UserAccountManager
import com.selroren.app.utils.Logger
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.first

class EnsureMySizesLoader(
    private val viewModel: ProductListingViewModel,
    private val onCompleted: (Boolean) -> Unit
) {
    suspend fun load() {
        // Waits for the first settled result; any failure is treated as no result
        val fetchResult = try {
            // first suspends until a state other than Loading or Empty arrives, then stops
            // collecting; if the flow ends without one it throws, which lands in the catch.
            viewModel.getMySizeUseCase()
                .first { it !is UIState.Loading && it !is UIState.Empty }
        } catch (e: Exception) {
            null
        }

        when (fetchResult) {
            is UIState.Success -> {
                // Example: a selected " M ", a selected blank code and an unselected "L" yield
                // ["M"], stored as "M".
                val selectedCodes = fetchResult.data?.sizes.orEmpty()
                    .filter { it?.selected == true }
                    .mapNotNull { it?.size?.code }
                    .map { it.trim() }
                    .filter { it.isNotEmpty() }
                UserAccountManager.getInstance().selectedMySizes(selectedCodes.joinToString(","))
                Logger.d("PLP_MY_SIZE_TRACE", "ensureMySizesLoaded fetchSuccess selectedCodes=$selectedCodes")
            }
            else -> {
                Logger.d("PLP_MY_SIZE_TRACE", "ensureMySizesLoaded fetchResult result=${fetchResult?.javaClass?.simpleName}")
            }
        }

        // Reset on every outcome, including errors and thrown exceptions, before the callback
        // runs.
        viewModel.mySizesFetchInProgress = false
        Logger.d("PLP_MY_SIZE_TRACE", "ensureMySizesLoaded completed hasSaved=${viewModel.hasSavedMySizesInCache()} savedMySizes=${viewModel.getSavedMySizeCodes()}")
        // The callback reads the cache rather than fetchResult, so sizes saved earlier can still
        // report true after a failed fetch.
        onCompleted(viewModel.hasSavedMySizesInCache())
    }
}
