package com.selroren.feature.profile.personalized_discounts

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selroren.core.data.response.crm.CouponsAndCampaignsData

private fun LazyListScope.discountItems(
    list: List<CouponsAndCampaignsData.Item>,
    selectedFilters: List<String>,
    activeItems: Boolean,
    onShowQrCode: (CouponsAndCampaignsData.Item) -> Unit,
    onNavigateToConsentDetail: () -> Unit
) {
    // Items of channel "3" pass any channel filter; all items must match the active/expired group.
    val filtered = list.filter { item ->
        if (item == null) {
            return@filter false
        }
        // An empty selection shows items of every channel.
        val matchesFilter = selectedFilters.isEmpty() ||
            selectedFilters.contains(item.channelCode) ||
            (item.channelCode == "3" && selectedFilters.isNotEmpty())
        // Each item lands in only one of the two lists, chosen by its active flag.
        val matchesGroup = item.active == activeItems
        matchesFilter && matchesGroup
    }

    items(filtered) { item ->
        PersonalizedDiscountCard(
            item,
            activeItems,
            onShowQrCode,
            onNavigateToConsentDetail
        )
    }

    // Added even when no item passes the filters, so this section always ends with 16dp of space.
    item {
        Spacer(modifier = Modifier.height(16.dp))
    }
}
