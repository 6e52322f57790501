/*
 * Holds the address-list screen state as a StateFlow and, from creation, copies each address list
 * emitted by the AddressManagerKotlin instance into it. The collector runs in viewModelScope, so
 * updates stop once the ViewModel is cleared.
 */
package com.selroren.app.ui.profile.address.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selroren.app.managers.AddressManagerKotlin
import com.selroren.feature.user.use_case.user.GetUserUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class AddressListViewModel @Inject constructor(
    private val getUserUseCase: GetUserUseCase,
) : ViewModel() {

    private val _uiState = MutableStateFlow(AddressListUIStateModel())
    /**
     * Read-only view started eagerly in viewModelScope, so it follows _uiState even before any UI
     * collector subscribes.
     */
    val uiState: StateFlow<AddressListUIStateModel> =
        _uiState.stateIn(viewModelScope, SharingStarted.Eagerly, AddressListUIStateModel())


    init {
        getAddressesFromManager()
    }

    // Mirrors every address list emitted by the manager into the UI state, keeping the current loadUI flag.
    private fun getAddressesFromManager() {
        viewModelScope.launch {
            val addressDataFlow = AddressManagerKotlin.getInstance().addressDataFlow
            addressDataFlow.collect {
                // toMutableList builds a fresh list, so the state never shares the list object the
                // manager emitted.
                _uiState.value = _uiState.value.copy(addresses = it.toMutableList())
            }
        }
    }

}
