package com.selroren.feature.profile.personalized_discounts

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.selroren.core.data.response.crm.CouponsAndCampaignsData
import com.selroren.core.ui.theme.overlayScrimColor

@Composable
private fun CenteredExpiredDiscountButton(
    expired: Boolean,
    onClick: () -> Unit,
    enabled: Boolean
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        ExpiredDiscountButton(expired, onClick, Modifier.wrapContentWidth(), enabled)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DiscountQrBottomSheet(
    item: CouponsAndCampaignsData.Item?,
    state: SheetState,
    onDismiss: () -> Unit
) {
    // Tab 0 is the QR view and tab 1 the code view. The state has no key, so it persists when item
    // changes.
    val selectedTab = remember { mutableStateOf(0) }
    // A null item or a blank code both count as no code.
    val hasCouponCode = !item?.couponCode.isNullOrBlank()

    // Fall back to the first tab when there is no coupon code to show.
    LaunchedEffect(hasCouponCode) {
        if (!hasCouponCode && selectedTab.value == 1) {
            selectedTab.value = 0
        }
    }

    val configuration = LocalConfiguration.current

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = state,
        containerColor = Color.White,
        scrimColor = overlayScrimColor,
        dragHandle = null
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = configuration.screenHeightDp.dp)
        ) {
            Row(modifier = Modifier.fillMaxWidth()) {
                TextButton(onClick = { selectedTab.value = 0 }) { Text("QR") }
                if (hasCouponCode) {
                    TextButton(onClick = { selectedTab.value = 1 }) { Text("Kode") }
                }
            }
            // The effect resets the tab only after composition, so a stale tab 1 can survive one
            // frame; this check keeps that frame from showing an empty code.
            if (selectedTab.value == 1 && hasCouponCode) {
                Text(item?.couponCode.orEmpty())
            }
            // Only calls onDismiss; the caller hides the sheet.
            TextButton(onClick = onDismiss) { Text("Tutup") }
        }
    }
}
