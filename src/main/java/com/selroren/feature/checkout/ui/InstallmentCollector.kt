/*
 * Applies installment results for one card BIN to checkout state, fixed per instance by
 * updateBinCode. Loading and Error only toggle isInstallmentLoading. Success replaces the
 * installment list, chooses a selected installment and caches both in installmentCacheByBin under
 * that BIN.
 */
package com.selroren.feature.checkout.ui

import com.selroren.core.data.ui_model.checkout.GetInstallmentUIModel
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * BIN numarasına göre gelen taksit listesini duruma yazan, mevcut taksit seçimini
 * mümkünse koruyan ve sonucu BIN bazında önbelleğe alan collector.
 */
internal class InstallmentCollector(
    private val model: CheckoutViewModel,
    private val updateBinCode: String
) : FlowCollector<UIState<GetInstallmentUIModel?>> {
    override suspend fun emit(value: UIState<GetInstallmentUIModel?>) {
        // Empty leaves the state untouched, so an isInstallmentLoading flag already set stays as it is.
        when (value) {
            is UIState.Empty -> Unit
            is UIState.Error -> model._uiState.update {
                it.copy(isInstallmentLoading = false)
            }
            is UIState.Loading -> model._uiState.update { 
                it.copy(isInstallmentLoading = true) 
            }
            is UIState.Success -> {
                model.getDataFromManager()
                val data = value.data
                val instList = data?.installments
                val existingSelected = model._uiState.value.selectedInstallment
                // The user's plan is kept when the new list has an entry with the same
                // installmentCount and extraInstallmentCount. For example, a prior 6+0 choice
                // stays 6+0 if offered, and otherwise falls back to the first entry. A null or
                // empty list clears the selection.
                val selected = when {
                    instList.isNullOrEmpty() -> null
                    existingSelected != null -> instList.firstOrNull { 
                        it.installmentCount == existingSelected.installmentCount && 
                        it.extraInstallmentCount == existingSelected.extraInstallmentCount 
                    } ?: instList.firstOrNull()
                    else -> instList.firstOrNull()
                }
                model._uiState.update { currentState ->
                    currentState.copy(
                        getInstallmentsForSelectedCreditCard = data,
                        selectedInstallment = selected,
                        isInstallmentLoading = false
                    )
                }
                // The cache stores the selection just computed, so a later lookup for this BIN can
                // restore it. A null payload writes nothing, leaving any earlier entry for the BIN
                // in place.
                value.data?.let { model.installmentCacheByBin[updateBinCode] = CheckoutViewModel.InstallmentCacheEntry(it, selected) }
            }
        }
    }
}
