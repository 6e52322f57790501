/*
 * Holds the personalized-discount screen state in one StateFlow and changes it only in response to
 * events passed to updateState. The initial event runs the coupons-and-campaigns use case and maps
 * each emitted loading, error or success into that state. Filter events add, remove or clear
 * channel codes, and the coupon error event marks one coupon's items inactive with a message.
 * Every write goes through _uiState.update, so each change starts from the latest state.
 */
package com.selroren.feature.profile.personalized_discounts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selroren.core.ui.base.UIState
import com.selroren.feature.user.use_case.crm.CouponsAndCampaignsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PersonalizedDiscountViewModel @Inject constructor(
    private val getCouponsAndCampaignsUseCase: CouponsAndCampaignsUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(PersonalizedDiscountUIStateModel())
    /**
     * stateIn with Eagerly starts collecting at once in viewModelScope, so collectors receive the
     * current value right away.
     */
    val uiState: StateFlow<PersonalizedDiscountUIStateModel> = _uiState.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        PersonalizedDiscountUIStateModel()
    )

    private fun getCouponsAndCampaigns(isCartPage :Boolean) {
        viewModelScope.launch {
            getCouponsAndCampaignsUseCase(isCartPage).collect { state ->
                when (state) {
                    is UIState.Loading -> {
                        // Only the flag changes here; earlier data and error stay visible while
                        // loading.
                        _uiState.update { it.copy(isLoading = true) }
                    }

                    is UIState.Error -> {
                        // The message is null when the exception or its message is null, and data
                        // is cleared.
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                error = state.exception?.message,
                                data = null
                            )
                        }
                    }

                    is UIState.Success -> {
                        // Channels with code "3" are removed in place on the received object
                        // before it is stored; a null channel list stays null.
                        state.data?.apply {
                            this.channels = this.channels?.filterNot {
                                it?.channelCode == "3"
                            }?.toMutableList()
                        }
                        _uiState.update {
                            it.copy(isLoading = false, error = null, data = state.data)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    private fun setErroMessageForCouponCode(
        couponCode: String?,
        errorMessage: String? = null
    ) {
        // Items whose couponCode equals couponCode become inactive and take errorMessage, which
        // defaults to null and then clears the message. Other items keep their values, null items
        // are dropped, and null data stays null. With items A and B and couponCode A, only A
        // changes.
        _uiState.update { uiState ->
            uiState.copy(
                data = _uiState.value.data?.copy(
                    items = _uiState.value.data?.items?.mapNotNull {
                        it?.copy(
                            serviceActive = if (couponCode == it?.couponCode) false else it?.serviceActive,
                            serviceMessage = if (couponCode == it?.couponCode) (errorMessage)
                            else it?.serviceMessage,
                        )
                    }
                )
            )
        }
    }


    fun updateState(event: PersonalizedDiscountStateEvents) {
        when (event) {

            is PersonalizedDiscountStateEvents.GetPersonalizedDiscountInitial -> {
                getCouponsAndCampaigns(event.isCartPage)
            }

            is PersonalizedDiscountStateEvents.SelectedFilter -> {
                _uiState.update { state ->
                    val updatedFilters = state.selectedFilters.toMutableList().apply {
                        // Duplicates are kept, so selecting the same code twice adds it twice.
                        add(event.channelCode)
                    }
                    state.copy(selectedFilters = updatedFilters)
                }
            }

            is PersonalizedDiscountStateEvents.UnSelectedFilter -> {
                _uiState.update { state ->
                    val updatedFilters = state.selectedFilters.toMutableList().apply {
                        // remove drops only the first match, so a code added twice stays selected
                        // once.
                        remove(event.channelCode)
                    }
                    state.copy(selectedFilters = updatedFilters)
                }
            }

            is PersonalizedDiscountStateEvents.ErrorMessageForCouponCode -> {
                setErroMessageForCouponCode(
                    couponCode = event.couponCode,
                    errorMessage = event.errorMessage
                )
            }

            PersonalizedDiscountStateEvents.RemoveAllFilters -> {
                _uiState.update {
                    it.copy(selectedFilters = emptyList())
                }
            }
        }
    }

}
