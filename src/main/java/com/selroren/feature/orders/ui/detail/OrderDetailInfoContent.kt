/*
 * Builds the order information card of the order detail screen with Jetpack Compose.
 * OrderDetailInfo reads the fields of an OrderDetailInformationUIModel in a fixed order and emits
 * one labelled row per non-null value, then the agreements row. The amount row uses its own layout
 * with a tappable summary link. Nothing keeps state: taps go straight up through the
 * onAgreementClick and onTotalPriceClick callbacks the caller supplies. Every row composable ends
 * with a Separator, so the rows stack as a divided list inside the card.
 */
package com.selroren.feature.orders.ui.detail

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.selroren.core.data.ui_model.orders.OrderDetailInformationUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.searchbar_bg

/**
 * Shows the agreements label beside two underlined links and reports which link was tapped to
 * onAgreementClick as an integer code.
 */
@Composable
fun OrderDetailAgreementsItem(
    modifier: Modifier = Modifier,
    onAgreementClick: (agreementType: Int) -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The caller's modifier goes on this Row, not on the outer Column, so a caller's padding
        // or size changes only the text row and not the Separator below it.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weights 2 and 3 split the row 2:3, matching OrderDetailInfoItem, so this label lines
            // up with the titles of the rows above it.
            Text(
                modifier = Modifier.weight(2f),
                text = stringResource(R.string.checkout_agreements_section_title),
                style = CustomTextStyle.regularLightGreyMedium
            )
            Column(
                modifier = Modifier.weight(3f),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier
                        .clickable {
                            // Code 1 stands for the purchase terms link; the receiver must map
                            // this number itself, since no named constant ties it to the text.
                            onAgreementClick(1)
                        },
                    text = stringResource(R.string.checkout_purchase_terms_agreement_title),
                    style = CustomTextStyle.regularNavyBlueMedium,
                    textDecoration = TextDecoration.Underline
                )
                Text(
                    modifier = Modifier
                        .clickable {
                            // Code 2 stands for the contract of sale link.
                            onAgreementClick(2)
                        },
                    text = stringResource(R.string.checkout_contract_of_sale_title),
                    style = CustomTextStyle.regularNavyBlueMedium,
                    textDecoration = TextDecoration.Underline
                )
            }
        }
        // Drawn under the row as in the other items, so the card's last element is a divider line.
        Separator()
    }
}

/**
 * Lays out the whole information card; callers supply the model and both click handlers, and the
 * agreements row always appears last whatever the model holds.
 */
@Composable
fun OrderDetailInfo(
    modifier: Modifier = Modifier,
    model: OrderDetailInformationUIModel,
    onAgreementClick: (agreementType: Int) -> Unit,
    onTotalPriceClick: () -> Unit
) {
    // Fixed white fill with a 1dp border in searchbar_bg, inset 16dp from each side of the parent.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(1.dp, searchbar_bg)
    ) {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.padding(16.dp),
                text = stringResource(R.string.order_info),
                style = CustomTextStyle.regularNavyBlueMedium
            )
            // Separates the heading from the first data row.
            Separator()
            // Each optional field follows this pattern: when the value is null the whole row,
            // separator included, is skipped, so a model holding only orderNo and totalPrice shows
            // just those two rows before the agreements.
            model.orderNo?.let {
                OrderDetailInfoItem(
                    title = stringResource(R.string.order_no),
                    subtitle = it
                )
            }
            model.orderDate?.let {
                OrderDetailInfoItem(
                    title = stringResource(R.string.date),
                    subtitle = it
                )
            }
            // The amount uses the three-column price row so its summary link can trigger
            // onTotalPriceClick.
            model.totalPrice?.let {
                OrderDetailTotalPriceItem(
                    title = stringResource(R.string.amount),
                    subtitle = it,
                    onClick = onTotalPriceClick
                )
            }
            model.paymentName?.let {
                OrderDetailInfoItem(
                    title = stringResource(R.string.payment_method),
                    subtitle = it
                )
            }
            model.deliveryType?.let {
                OrderDetailInfoItem(
                    title = stringResource(R.string.delivery_method),
                    subtitle = it
                )
            }
            model.sendingType?.let {
                OrderDetailInfoItem(
                    title = stringResource(R.string.delivery_type_title),
                    subtitle = it
                )
            }
            model.deliveryAddress?.let {
                OrderDetailInfoItem(
                    title = stringResource(R.string.shipping_type_title),
                    subtitle = it
                )
            }
            model.billingAddress?.let {
                OrderDetailInfoItem(
                    title = stringResource(R.string.billing_address),
                    subtitle = it
                )
            }
            // Not guarded by any model field, so it shows even when every optional value is null.
            OrderDetailAgreementsItem(
                onAgreementClick = onAgreementClick
            )
        }
    }
}

/**
 * One plain label and value row; the value text wraps within its share of the width instead of
 * pushing the label aside.
 */
@Composable
fun OrderDetailInfoItem(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // With the 2:3 weight split and, say, 300dp left after the 16dp padding, the title
            // gets 120dp and the value 180dp.
            Text(
                modifier = Modifier
                    .weight(2f),
                text = title,
                style = CustomTextStyle.regularLightGreyMedium
            )
            Text(
                modifier = Modifier
                    .weight(3f),
                text = subtitle,
                style = CustomTextStyle.regularNavyBlueMedium
            )
        }
        Separator()
    }
}

/**
 * Works like OrderDetailInfoItem, but adds a third, underlined text that calls onClick when
 * tapped.
 */
@Composable
fun OrderDetailTotalPriceItem(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Weights 3.2, 3 and 1.75 sum to 7.95, giving about 40%, 38% and 22% of the width;
            // over 300dp that is roughly 121dp, 113dp and 66dp.
            Text(
                modifier = Modifier
                    .weight(3.2f),
                text = title,
                style = CustomTextStyle.regularLightGreyMedium
            )
            Text(
                modifier = Modifier
                    .weight(3f),
                text = subtitle,
                style = CustomTextStyle.regularNavyBlueMedium
            )
            // Only this link text is clickable; tapping the title or the price does nothing.
            Text(
                modifier = Modifier
                    .weight(1.75f)
                    .clickable {
                        onClick()
                    },
                text = stringResource(R.string.order_detail_summary_order_summary),
                style = CustomTextStyle.regularNavyBlueMedium,
                textDecoration = TextDecoration.Underline
            )
        }
        Separator()
    }
}
