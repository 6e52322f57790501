/*
 * Drives a screen that lists sizes, lets the user search and select them, and saves the selection.
 * All state lives in one MutableStateFlow of MySizesUIModel: initialSizes holds the full loaded
 * list and the current toggles, while displaySizes is the part shown under the current search
 * text. Every action goes through updateUIEvents, and a load starts as soon as the view model is
 * created. A successful save triggers a fresh load, so both lists are replaced with the data the
 * use case returns.
 */
package com.selroren.app.ui.profile.my_sizes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selroren.app.domain.use_case.user.AddMySizeUseCase
import com.selroren.app.domain.use_case.user.GetMySizeUseCase
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.data.response.profile.GetMySizesResponse
import com.selroren.core.resources.R
import com.selroren.core.ui.base.UIState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MySizesViewModel @Inject constructor(
    private val getMySizeUseCase: GetMySizeUseCase,
    private val addMySizeUserCase: AddMySizeUseCase,
) : ViewModel() {
    /**
     * Only this class writes to the state; screens read it through uiState, which starts with an
     * empty MySizesUIModel.
     */
    private val _uiState = MutableStateFlow(MySizesUIModel())
    val uiState: StateFlow<MySizesUIModel> =
        _uiState.stateIn(viewModelScope, SharingStarted.Eagerly, MySizesUIModel())
    init {
        // Starts the first load straight away, so the screen never needs to ask for it.
        updateUIEvents(MySizesUIEvents.GetAllSizes)
    }

    private fun getAllSizes() {
        viewModelScope.launch {
            // Each emission is handled in turn, so a Loading followed by Success first sets the
            // loading flag and then clears it.
            getMySizeUseCase().collect {
                when (it) {
                    is UIState.Success -> {
                        // Both lists are replaced with the loaded sizes, and any earlier error is
                        // cleared. The selected codes are then trimmed, blanks are dropped, and
                        // the rest are joined, so codes " M ", "L" and "" are stored as "M,L".
                        _uiState.update { current ->
                            current.copy(
                                isLoading = false, initialSizes = it.data?.sizes,
                                displaySizes = it.data?.sizes, errorMessage = null
                            )
                        }
                        // Store the selected size codes as a comma-separated list
                        UserAccountManager.getInstance().selectedMySizes(
                            _uiState.value.initialSizes?.asSequence()
                                ?.filter { size -> size?.selected == true }
                                ?.mapNotNull { size -> size?.size?.code }
                                ?.map { code -> code.trim() }
                                ?.filter { code -> code.isNotEmpty() }
                                ?.toMutableList()
                                ?.joinToString(",") ?: "")
                    }

                    is UIState.Empty -> Unit
                    is UIState.Error -> {
                        // The message comes from the first source that exists: the exception
                        // message, then the first error's message, then a string resource.
                        _uiState.update { current ->
                            current.copy(
                                isLoading = false,
                                errorMessage = it.exception?.message
                                    ?: it.errors?.firstOrNull()?.message
                                    ?: AppContextProvider.getContext()
                                        .getString(R.string.payment_failed_screen_message)
                            )
                        }
                    }

                    is UIState.Loading -> {
                        setLoading(true)
                    }
                }
            }
        }
    }


    /**
     * Sends the trimmed, non-blank codes of the selected entries. If no sizes have been loaded, an
     * empty list is sent.
     */
    private fun saveSizeCodes() {
        // This reads initialSizes, so selected entries hidden by an active search are sent too.
        val sizeList = _uiState.value.initialSizes
            ?.asSequence()
            ?.filter { size -> size?.selected == true }
            ?.mapNotNull { size -> size?.size?.code }
            ?.map { code -> code.trim() }
            ?.filter { code -> code.isNotEmpty() }
            ?.toMutableList()
        viewModelScope.launch {
            addMySizeUserCase(sizeList ?: emptyList()).collect {
                when (it) {
                    is UIState.Success -> {
                        // Reloads after a save, so the state matches what the use case returns.
                        updateUIEvents(MySizesUIEvents.GetAllSizes)
                    }

                    is UIState.Empty -> Unit
                    is UIState.Error -> {
                        _uiState.update { current ->
                            current.copy(
                                isLoading = false, errorMessage = it.exception?.message
                                    ?: it.errors?.firstOrNull()?.message
                                    ?: AppContextProvider.getContext()
                                        .getString(R.string.payment_failed_screen_message)
                            )
                        }
                    }

                    is UIState.Loading -> {
                        setLoading(true)
                    }
                }
            }
        }
    }

    /**
     * Changes only the loading flag and leaves the lists and the message as they are.
     */
    private fun setLoading(status: Boolean) {
        _uiState.update {
            it.copy(
                isLoading = status
            )
        }
    }

    /**
     * Entries are matched by code, so every entry sharing the tapped code flips in both lists. A
     * null selected counts as false, so it becomes true.
     */
    private fun toggleSizeSelection(size: GetMySizesResponse.Size) {
        _uiState.update { current ->
            current.copy(
                initialSizes = current.initialSizes?.map {
                    if (it?.size?.code == size.size?.code) it.copy(selected = !(it?.selected
                            ?: false)) else it
                },
                displaySizes = current.displaySizes?.map {
                    if (it?.size?.code == size.size?.code) it.copy(selected = !(it?.selected
                            ?: false)) else it
                })
        }
    }

    /**
     * Replaces displaySizes only. initialSizes keeps every entry, so selections made while
     * filtering are kept.
     */
    private fun updateSearchText(text:String){
        _uiState.update { currentState ->
            currentState.copy(
                searchSizeText = text,
                displaySizes = if (text.isNotEmpty()) currentState.initialSizes?.filter {
                    // The match is case-sensitive. The list is rebuilt from initialSizes, which
                    // also holds the selections toggled since the last load.
                    it?.size?.name?.contains(text) == true || it?.size?.code?.contains(
                        text
                    ) == true
                } else {
                    // Empty text shows the full list again. Otherwise "X" matches the name "XL",
                    // but "x" does not.
                    currentState.initialSizes
                }
            )
        }
    }

    /**
     * The only public way to change state. Each event maps to exactly one private handler.
     */
    fun updateUIEvents(event: MySizesUIEvents) {
        when (event) {
            MySizesUIEvents.GetAllSizes -> getAllSizes()
            is MySizesUIEvents.UpdateSearchText -> updateSearchText(event.text)
            is MySizesUIEvents.ToggleSizeSelection -> toggleSizeSelection(event.size)
            is MySizesUIEvents.SaveSelectedSizes -> saveSizeCodes()
        }
    }
}
