/*
 * Saves newly chosen my-size codes by first recording them in the account manager and then sending
 * the request codes to the add use case. After a successful add it re-fetches the size list and
 * stores the selected codes as a comma-separated string. The refresh runs in its own coroutine in
 * the view model scope. Add errors are only logged, and refresh errors are ignored.
 */
package com.selroren.app.ui.product.listing

import androidx.lifecycle.viewModelScope
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.utils.Logger
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.launch

class SaveMySizeNewSizeAction(
    private val newSizeCodes: List<String>,
    private val savedSizeCodes: List<String>,
    private val requestSizeCodes: List<String>,
    private val viewModel: ProductListingViewModel
) {
    suspend operator fun invoke() {
        Logger.d("PLP_MY_SIZE_TRACE", "saveMySizeNewSize start newCodes=$newSizeCodes savedBefore=$savedSizeCodes requestCodes=$requestSizeCodes")
        // The local update happens before the request, so it stays even if the add fails.
        UserAccountManager.getInstance().addNewMySizes(newSizeCodes)
        viewModel.addMySizeUserCase(requestSizeCodes).collect { addState ->
            when (addState) {
                is UIState.Loading, is UIState.Empty -> {}
                is UIState.Success -> {
                    // Launched rather than collected inline, so collection of the add flow is not
                    // held up by the refresh; each Success from the add starts one refresh.
                    viewModel.viewModelScope.launch {
                        viewModel.getMySizeUseCase().collect { refreshState ->
                            when (refreshState) {
                                is UIState.Loading, is UIState.Empty -> {}
                                is UIState.Success -> {
                                    val refreshedCodes = refreshState.data?.sizes
                                        ?.filter { it?.selected == true }
                                        ?.mapNotNull { it?.size?.code }
                                        ?.map { it.trim() }
                                        ?.filter { it.isNotEmpty() }
                                        ?.toMutableList()
                                    // A null size list stores the empty string, replacing any
                                    // saved selection.
                                    UserAccountManager.getInstance().selectedMySizes(
                                        refreshedCodes?.joinToString(",") ?: ""
                                    )
                                    Logger.d("PLP_MY_SIZE_TRACE", "saveMySizeNewSize refreshed selectedCodes=$refreshedCodes")
                                }
                                is UIState.Error -> {}
                            }
                        }
                    }
                }
                is UIState.Error -> {
                    Logger.e("PLP_MY_SIZE_TRACE", "saveMySizeNewSize error requestCodes=$requestSizeCodes message=${addState.exception?.message}")
                }
            }
        }
    }
}
