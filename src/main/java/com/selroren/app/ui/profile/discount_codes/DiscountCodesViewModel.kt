/*
 * Holds the discount-codes state as a StateFlow of UiState. It starts at Initial and is fed from
 * construction onward by the repository's flow.
 */
package com.selroren.app.ui.profile.discount_codes

import androidx.lifecycle.viewModelScope
import bw.t0_2
import common.withDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import model.DiscountCodes
import repository.DiscountCodesRepository
import viewmodel.BaseViewModel
import viewmodel.UiState

class DiscountCodesViewModel(
    val repository: DiscountCodesRepository
) : BaseViewModel() {

    val mutableState: MutableStateFlow<UiState<DiscountCodes>> =
        MutableStateFlow(UiState.Initial())
    val state: StateFlow<UiState<DiscountCodes>> = mutableState

    init {
        viewModelScope.launch {
            val flow = withDispatcher(repository.getDiscountCodes(), t0_2.c)
            // Collection runs in viewModelScope, so it is cancelled when the view model is
            // cleared. Each state the repository emits replaces the current one.
            flow.collect { mutableState.emit(it) }
        }
    }
}
