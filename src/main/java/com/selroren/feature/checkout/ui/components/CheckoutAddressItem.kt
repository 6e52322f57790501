/*
 * Renders one checkout address block: a header with a title and an add-new-address action, a
 * separator, a nested delivery-address card, and an optional billing-same checkbox row.
 * CheckoutAddressItem turns the nullable fields of AddressData into plain display strings and
 * passes them to DeliveryAddressItem, which only lays them out and forwards taps. Neither
 * composable keeps state of its own. The checkbox value comes in as isBillingSame and every change
 * goes back out through onBillingSameChange, so the caller must store the new value and recompose
 * for the tick to move.
 */
package com.selroren.feature.checkout.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selroren.core.data.model.AddressData
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.filter.ItemCheckbox
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.productPriceBgColor
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.theme.searchbar_bg
import com.selroren.core.ui.theme.transparentGrayBackgroundColor
import com.selroren.core.ui.utils.widthPercent

/**
 * Stateless entry point. onAddressIdSelect receives addressData.id when the inner edit text is
 * tapped. onDeliveryEditClick fires for a tap anywhere else on the inner card.
 * onAddNewAddressClick fires from the header action.
 */
@Composable
fun CheckoutAddressItem(
    modifier: Modifier = Modifier,
    showBillingCheckbox: Boolean = false,
    isBillingSame: Boolean = false,
    onBillingSameChange: (Boolean) -> Unit = {},
    title: String,
    addressData: AddressData,
    onAddressIdSelect: (String) -> Unit,
    onAddNewAddressClick: () -> Unit,
    onDeliveryEditClick: () -> Unit
) {
    // The outer card only has horizontal padding, so the vertical spacing comes from the column
    // inside it.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 0.dp),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(1.dp, productPriceBgColor)
    ) {
        // The column stacks the header, separator, delivery card and billing row, and has no
        // horizontal padding, so each child adds its own 16dp inset. Before reaching
        // DeliveryAddressItem, each null address part becomes an empty string. For example,
        // firstName null and lastName "Doe" give " Doe", and region null, town "X" and district
        // null give " / X / ".
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            //Address Title
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Start padding of 16dp lines the title up with the inset used by the other rows.
                Text(
                    text = title,
                    modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 0.dp, bottom = 8.dp),
                    style = CustomTextStyle.regularNavyBlueLarge
                )

                // Because clickable comes after padding, only the text bounds respond to taps; the
                // 16dp end and 8dp bottom padding do not.
                Text(
                    text = stringResource(R.string.add_new_address_title),
                    modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 8.dp)
                        .clickable { onAddNewAddressClick() },
                    style = CustomTextStyle.regularPinkMedium
                )
            }

            //Separator
            Separator()

            //Delivery Address
            DeliveryAddressItem(
                line2 = addressData.line2 ?: "",
                fullName = (addressData.firstName ?: "") + " " + (addressData.lastName ?: ""),
                formattedAddress = addressData.formattedAddress,
                regionInfo = (addressData.region?.name ?: "") + " / " + (addressData.town
                    ?: "") + " / " + (addressData.district ?: ""),
                onEditClick = { onAddressIdSelect(addressData.id) },
                onCardClick = onDeliveryEditClick
            )

            //Billing
            AnimatedVisibility(
                visible = showBillingCheckbox
            ) {
                // The visibility animation runs whenever showBillingCheckbox changes. Clickable is
                // placed before padding, so the whole full-width row, including its 16dp sides,
                // toggles the value by sending the negation of the current isBillingSame.
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .clickable { onBillingSameChange(!isBillingSame) }
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The checkbox sends the same negated value as the row. Tapping either one
                    // requests the same flip, and the check mark only changes once the caller
                    // passes back the new isBillingSame.
                    ItemCheckbox(
                        checked = isBillingSame,
                        onClick = { onBillingSameChange(!isBillingSame) }
                    )

                    // The label has no click handler of its own, so taps on it reach the row's
                    // clickable.
                    Text(
                        text = stringResource(R.string.billing_address_same_checkbox),
                        style = CustomTextStyle.regularNavyBlueMedium
                    )
                }
            }
        }
    }
}

/**
 * Receives already-formatted strings and two callbacks, and holds no state.
 */
@Composable
fun DeliveryAddressItem(
    modifier: Modifier = Modifier,
    line2: String,
    fullName: String,
    formattedAddress: String,
    regionInfo: String,
    onEditClick: () -> Unit,
    onCardClick: () -> Unit
) {
    // Clickable comes before padding(16.dp), so the tap area covers the 16dp gap around the card
    // inside the parent as well as the card itself.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable {
                // A tap on the card that the edit text does not handle triggers onCardClick.
                onCardClick()
            }
            .padding(16.dp),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(containerColor = transparentGrayBackgroundColor),
        border = BorderStroke(1.dp, searchbar_bg)
    ) {
        // Children are spaced 10dp apart. The address details are fullName, formattedAddress and
        // regionInfo joined on separate lines, each followed by a trailing space.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = line2,
                style = CustomTextStyle.regularNavyBlueMedium
            )

            //Address
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                //ADDRESS DETAILS
                Text(
                    text = "$fullName \n$formattedAddress \n$regionInfo",
                    modifier = Modifier.widthPercent(0.6F, LocalConfiguration.current),
                    style = CustomTextStyle.regularLightGreyMedium,
                    textAlign = TextAlign.Start
                )

                //DOWN ARROW
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_downwards),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp),
                    tint = productPriceColor
                )
            }

            //Edit Button
            Text(
                text = stringResource(R.string.delivery_address_edit_button),
                modifier = modifier.clickable {
                    // This clickable is nested inside the card's clickable. Taps on the edit text
                    // are handled here and call onEditClick, not onCardClick.
                    onEditClick()
                },
                style = CustomTextStyle.regularPinkMedium
            )
        }
    }
}
