/*
 * Shows order summary rows in a modal bottom sheet. OrderDetailSummaryContent opens the sheet
 * fully expanded and shows a heading. It then passes each model's title, value and colour flag to
 * OrderDetailSummaryItem, which draws a title-left, value-right row with a separator under it.
 * Dismissal is only reported through onDismiss, so the caller decides when the sheet leaves
 * composition.
 */
package com.selroren.feature.orders.ui.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.selroren.core.data.ui_model.orders.OrderDetailSummaryUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.overlayScrimColor
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.theme.textColorNavyBlue

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrderDetailSummaryContent(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    models: List<OrderDetailSummaryUIModel>,
) {
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true // Show only in fully expanded state
    )

    // Tapping the scrim or swiping the sheet down calls onDismiss, and the sheet keeps showing
    // until the caller stops composing this function.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = Color.White,
        scrimColor = overlayScrimColor
    ) {
        // The caller's modifier is applied to this column rather than to the sheet itself.
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.order_detail_summary_order_summary),
                style = CustomTextStyle.regularLightGreyLarge
            )
            // Rows appear in list order, and an empty list leaves only the heading and the bottom
            // spacer.
            for (model in models) {
                // A null title or value becomes empty text, so the row and its separator are still
                // drawn.
                val title = model.title ?: ""
                val value= model.value ?: ""
                OrderDetailSummaryItem(
                    title = title,
                    value = value,
                    isDifferentColor = model.isDifferentColor
                )
            }
            Spacer(modifier = Modifier.height(50.dp))
        }
    }
}

@Composable
fun OrderDetailSummaryItem(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
    isDifferentColor: Boolean = false
) {
    // This column gets a bare Modifier and the caller's modifier goes to the inner row, so the
    // 16dp padding wraps the texts but not the separator.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween keeps the title at the start edge and the value at the end edge.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = title,
                style = CustomTextStyle.regularNavyBlueMedium,
            )
            Text(
                text = value,
                color = if (isDifferentColor) productPriceColor else textColorNavyBlue,
                style = CustomTextStyle.regularNavyBlueMedium
            )
        }
        Separator()
    }
}
