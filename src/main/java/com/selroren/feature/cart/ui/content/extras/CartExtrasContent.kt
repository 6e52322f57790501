package com.selroren.feature.cart.ui.content.extras

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selroren.core.data.model.CartResponse
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.CustomTextStyle

/**
 * Rows below the cart products: discount code, gift wrap and points. Each row only reports its tap;
 * the caller decides what a tap does.
 */
@Composable
fun CartExtrasContent(
    onApplyClick: () -> Unit,
    discountCode: String,
    isDiscountApplied: Boolean,
    onAddGiftClick: () -> Unit,
    hasGift: Boolean,
    isGiftCardVisible: Boolean,
    basePrice: String,
    usedTotalCrmPoint: CartResponse.Cart.Price?,
    isEmployeeDiscountApplied: Boolean,
    crmTotalEmployeePointAmount: Long?,
    onPointClick: () -> Unit,
    onResetClick: () -> Unit,
    showEmployeePoint: Boolean,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        // An applied code is shown with its value; the tap then goes to the same callback.
        ExtrasRow(
            if (isDiscountApplied) "${stringResource(R.string.discount_code)}: $discountCode"
            else stringResource(R.string.use_discount_code),
            onApplyClick
        )
        // The gift wrap offer is shown only while no gift is in the cart.
        if (isGiftCardVisible && !hasGift) {
            ExtrasRow("${stringResource(R.string.add_gift_wrap)} $basePrice", onAddGiftClick)
        }
        // Used points can be reset; otherwise the row opens the points flow.
        if (usedTotalCrmPoint != null) {
            ExtrasRow(stringResource(R.string.s_points_applied, usedTotalCrmPoint.formattedValue.orEmpty()), onResetClick)
        } else {
            ExtrasRow(stringResource(R.string.use_points), onPointClick)
        }
        if (isEmployeeDiscountApplied || showEmployeePoint) {
            ExtrasRow(
                "${stringResource(R.string.employee)} ${stringResource(R.string.total_point)}: ${crmTotalEmployeePointAmount ?: 0L}",
                onPointClick
            )
        }
    }
}

@Composable
private fun ExtrasRow(text: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onClick() }.padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(text = text, style = CustomTextStyle.regularNavyBlueSmall)
    }
}
