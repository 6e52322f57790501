/*
 * Holds the immutable state of the personalized-discount screen. Its defaults describe an idle
 * screen with no data, no error and no filters.
 */
package com.selroren.feature.profile.personalized_discounts

import com.selroren.core.data.response.crm.CouponsAndCampaignsData

data class PersonalizedDiscountUIStateModel(
    val isLoading: Boolean = false,
    val error: String? = null,
    val data: CouponsAndCampaignsData? = null,
    val selectedFilters: List<String> = emptyList()
)
