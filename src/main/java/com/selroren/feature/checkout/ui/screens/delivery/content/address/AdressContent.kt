/*
 * Renders the address and delivery-choice sections of a checkout delivery step with Jetpack
 * Compose. AddressContent shows the delivery and billing address cards, or a prompt to add an
 * address when pickFromStoreState is true, then hands the delivery modes to
 * CheckoutDeliveryTypeContent when the list has entries. CheckoutDeliveryTypeContent lists the
 * modes as DeliveryTypeItem rows. When some but not all products support same-day delivery, it
 * also draws a promotion or confirmation panel and a per-product card, and it reports every choice
 * as a mode code such as "same-day" or "standard-gross" through onChangedSelectedSameDay.
 * DeliveryOptionContent switches between home delivery and store pick-up with DeliveryOptionItem
 * rows. None of these composables keep remembered state: selection flags come from the caller and
 * taps only fire callbacks, so the screen changes only after the caller passes new values back in.
 */
package com.selroren.feature.checkout.ui.screens.delivery.content.address

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import com.selroren.core.data.model.AddressData
import com.selroren.core.data.ui_model.checkout.DeliveryModesUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.imageView.SelrorenImageView
import com.selroren.core.ui.custom.view.loadingView.LoadingView
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.searchbar_bg
import com.selroren.core.ui.theme.searchbar_text_color
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.utils.ImageDownloaderUtil
import com.selroren.core.ui.utils.noRippleClick
import com.selroren.feature.checkout.ui.CheckoutDeliveryType
import com.selroren.feature.checkout.ui.components.CheckoutAddressItem
import com.selroren.feature.checkout.ui.components.CheckoutEmptyItem

/**
 * Exactly one of the two AnimatedVisibility blocks below is visible at a time, because one uses
 * !pickFromStoreState and the other uses pickFromStoreState. Each callback gets "delivery" or
 * "billing" as its type so the caller can tell which address the action targets, and "newAddress"
 * is passed in place of an id when a new address is to be created.
 */
@Composable
fun AddressContent(
    modifier: Modifier = Modifier,
    deliveryAddress: AddressData? = null,
    billingAddress: AddressData? = null,
    isBillingAddressSame: Boolean,
    onChangeBillingAddressSame: (Boolean) -> Unit,
    pickFromStoreState: Boolean,
    onButtonClicked: (id: String, type: String) -> Unit,
    navigationToCitySelection: (id: String, type: String) -> Unit,
    navigationToPickFromStore: (id: String, type: String) -> Unit,
    deliveryModes: DeliveryModesUIModel? = null,
    onChangedSelectedSameDay: (code: String) -> Unit,
    onProductsNotAvailableForSameDay: (productCode: String) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        AnimatedVisibility(
            visible = !pickFromStoreState,
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // When deliveryAddress is null this whole card is skipped, including the
                // billing-same checkbox it carries, while the billing card below still depends
                // only on isBillingAddressSame.
                deliveryAddress?.also { data ->
                    CheckoutAddressItem(
                        showBillingCheckbox = true,
                        isBillingSame = isBillingAddressSame,
                        onBillingSameChange = onChangeBillingAddressSame,
                        title = stringResource(R.string.add_new_delivery_address_hint),
                        addressData = data,
                        onDeliveryEditClick = {
                            onButtonClicked(data.id!!, "delivery")
                        },
                        onAddNewAddressClick = {
                            navigationToCitySelection(
                                "newAddress",
                                "delivery"
                            )
                        },
                        onAddressIdSelect = {
                            navigationToPickFromStore(
                                data.id!!,
                                "delivery"
                            )
                        },
                    )
                }

                // The billing card is shown only while billing differs from delivery. The checkbox
                // in the delivery card reports its new value through onChangeBillingAddressSame,
                // and this card animates in or out once the caller passes the flipped flag back.
                AnimatedVisibility(
                    visible = !isBillingAddressSame,
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    // If billingAddress is null nothing is drawn here even when billing differs,
                    // so this block offers no prompt to add a billing address.
                    billingAddress?.also { data ->
                        CheckoutAddressItem(
                            title = stringResource(R.string.common_billing),
                            addressData = data,
                            onDeliveryEditClick = {
                                onButtonClicked(data.id!!, "billing")
                            },
                            onAddNewAddressClick = {
                                navigationToCitySelection(
                                    "newAddress",
                                    "billing"
                                )
                            },
                            onAddressIdSelect = {
                                navigationToPickFromStore(
                                    data.id!!,
                                    "billing"
                                )
                            },
                        )
                    }
                }
            }
        }
        // In store pick-up mode the address cards are hidden and this prompt is shown instead; its
        // action opens city selection for a new address of type "delivery".
        AnimatedVisibility(visible = pickFromStoreState) {
            CheckoutEmptyItem(
                title = stringResource(R.string.common_address),
                actionText = stringResource(R.string.add_new_address_title),
                onClick = {
                    navigationToCitySelection(
                        "newAddress",
                        "delivery",
                    )
                }
            )
        }
        // The delivery-type card is composed here only for a non-null model with at least one
        // mode, so a null model, a null list or an empty list all leave it out.
        if (deliveryModes?.modes?.isNotEmpty() == true)
            CheckoutDeliveryTypeContent(
                model = deliveryModes,
                onChangedSelectedSameDay = onChangedSelectedSameDay,
                onProductsNotAvailableForSameDay = onProductsNotAvailableForSameDay
            )
    }
}

/**
 * Draws the delivery-type list card and then, as siblings after that card, the same-day panels and
 * the product card. Mode codes are the contract with the caller: a row tap sends the tapped mode's
 * code, the cancel text sends "standard-gross" and the promotion button sends "same-day".
 */
@Composable
fun CheckoutDeliveryTypeContent(
    modifier: Modifier = Modifier,
    model: DeliveryModesUIModel?,
    onChangedSelectedSameDay: (code: String) -> Unit,
    onProductsNotAvailableForSameDay: (productCode: String) -> Unit
) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        shape = RoundedCornerShape(5.dp),
        border = BorderStroke(1.dp, searchbar_bg),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        )
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.delivery_type_title),
                    modifier = Modifier.padding(start = 16.dp, bottom = 12.dp),
                    style = CustomTextStyle.regularNavyBlueLarge
                )
            }
            Separator()
            // A non-null model with an empty mode list is drawn as a 100dp loading box. A null
            // model falls through to the else branch, where the safe call draws nothing under the
            // separator.
            if (model != null && model.modes.isEmpty()) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(100.dp),
                    contentAlignment = Alignment.Center
                ) {
                    LoadingView(true)
                }
            } else {
                // Rows keep the order of the mode list. Modes other than "same-day" are listed in
                // every case, while "same-day" is listed here only in the all-products case;
                // otherwise it is offered through the panel below. Example: modes [standard-gross,
                // same-day] with sameDayAvailableAllProduct false give a single row here.
                model?.modes?.forEach { mode ->
                    if (mode.code != "same-day") {
                        // The handler forwards only when this mode is not already selected, so
                        // tapping the current mode fires nothing; DeliveryTypeItem makes the same
                        // check before it calls onSelect.
                        DeliveryTypeItem(
                            isSelected = mode.isSelected,
                            title = mode.name,
                            price = mode.deliveryCost,
                            description = mode.description,
                            onSelect = {
                                if (!mode.isSelected) onChangedSelectedSameDay(mode.code)
                            }
                        )
                    } else if (model.sameDayAvailableAllProduct) {
                        // Same-day is listed as a normal option only when every product supports it
                        DeliveryTypeItem(
                            isSelected = mode.isSelected,
                            title = mode.name,
                            price = mode.deliveryCost,
                            description = mode.description,
                            onSelect = {
                                if (!mode.isSelected) onChangedSelectedSameDay(mode.code)
                            }
                        )
                    }
                }
            }
        }
    }

    // This is searched in the full mode list, so it is found whenever the list contains a
    // "same-day" mode, even when that mode was left out of the rows above.
    val sameDayDeliveryMode =
        model?.modes?.find { it.code == "same-day" }
    val sameDayDeliveryData = model?.sameDayDeliveryData
    // A found mode means model is not null, so the second test reduces to
    // sameDayAvailableAllProduct being false. The panels therefore appear only for mixed carts,
    // where same-day is not already listed as a normal row.
    if (sameDayDeliveryMode != null && model?.sameDayAvailableAllProduct != true) {
        // This keeps the products that do support same-day delivery. The panels below appear only
        // when at least one product supports it and not all do.
        val sameDayAvailableProducts = sameDayDeliveryData?.products?.filter {
            it.sameDayAvailable
        }
        // A null product list, or one where no product is eligible, skips both panels and the
        // product card.
        if (!sameDayAvailableProducts.isNullOrEmpty()) {
            // Both values are already non-null here: a found mode implies a model, and a non-empty
            // filtered list implies sameDayDeliveryData. The check lets the compiler smart-cast
            // them for the code below.
            if (model == null || sameDayDeliveryData == null) return
            // Only the first selected mode counts. If no mode is selected, the lookup gives null,
            // the comparison is false and the promotion panel is shown.
            val sameDaySelected =
                model.modes.firstOrNull { it.isSelected }?.code == "same-day"
            if (sameDaySelected) {
                // This is the confirmation panel, drawn while same-day is the selected mode.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .background(Color(0xFFEBF8F4), RoundedCornerShape(5.dp))
                        .border(
                            width = 1.dp,
                            color = Color(0xFF05AA71),
                            shape = RoundedCornerShape(5.dp)
                        )
                        .padding(horizontal = 16.dp, vertical = 20.dp)
                ) {
                    // Cancel sends the fixed code "standard-gross" whatever mode was selected
                    // before same-day was chosen.
                    Text(
                        text = stringResource(R.string.order_detail_product_cancel),
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .noRippleClick {
                                onChangedSelectedSameDay("standard-gross")
                            },
                        style = CustomTextStyle.regularNavyBlueMedium
                    )
                    // The check badge, the heading and the selected-state text are stacked in the
                    // centre of the same Box, with the cancel text placed at its top end.
                    Column(
                        modifier = Modifier.align(Alignment.Center),
                    ) {
                        Box(
                            modifier = Modifier
                                .size(25.dp)
                                .border(width = 1.dp, color = Color(0xFF05AA71), CircleShape)
                                .align(Alignment.CenterHorizontally),
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_check),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(15.dp)
                                    .align(Alignment.Center),
                                tint = Color(0xFF05AA71),
                            )
                        }
                        Spacer(modifier = Modifier.height(8.dp))

                        Text(
                            text = "${stringResource(R.string.wonderful)}!",
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            style = CustomTextStyle.regularNavyBlueLarge.copy(
                                color = Color(0xFF05AA71),
                                fontFamily = Type.workSansMedium
                            )
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                        // The selected-state text is parsed as HTML (flag 0 is the legacy parsing
                        // mode) and toString keeps only the plain characters, dropping any
                        // styling. A null text becomes an empty string.
                        Text(
                            text = HtmlCompat.fromHtml(sameDayDeliveryData.sameDaySelectedText ?: "", 0)
                                .toString(),
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            textAlign = TextAlign.Center,
                            style = CustomTextStyle.regularNavyBlueMedium
                        )
                    }
                }
            } else {
                // This is the promotion panel, drawn while same-day is available for part of the
                // cart but not selected.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .background(textColorNavyBlue, RoundedCornerShape(5.dp))
                        .padding(horizontal = 16.dp, vertical = 20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = sameDayDeliveryMode.name,
                        style = CustomTextStyle.regularNavyBlueLarge.copy(color = Color.White)
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // The description is left out when it is null; a blank string still renders as
                    // an empty Text.
                    sameDayDeliveryData.sameDayDescription?.let {
                        Text(
                            text = it,
                            style = CustomTextStyle.regularNavyBlueMedium.copy(color = Color.White)
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))

                    // This repeats the eligibility filter used above, so the panel lists only the
                    // products that can arrive the same day, each followed by a 10dp gap.
                    sameDayDeliveryData.products.filter { it.sameDayAvailable }.forEach {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(Color(0xFF555A7C), RoundedCornerShape(5.dp))
                                .padding(6.dp),
                        ) {
                            // A null image URL is replaced with "" before it goes to the URL
                            // helper.
                            SelrorenImageView(
                                ImageDownloaderUtil.editedTheUrl(it.imageUrl ?: "", 750, 1024),
                                Modifier
                                    .clip(RoundedCornerShape(5.dp))
                                    .size(22.6.dp, 33.8.dp)
                            )
                            Spacer(modifier = Modifier.width(10.dp))
                            Column(modifier = Modifier.align(Alignment.CenterVertically)) {
                                Text(
                                    text = it.name,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .align(Alignment.CenterHorizontally),
                                    style = CustomTextStyle.regularNavyBlueSmall.copy(color = Color.White)
                                )
                                Spacer(modifier = Modifier.height(2.dp))
                                // The format resource gets two arguments: the stock value, or ""
                                // when stock is null, and the size.
                                Text(
                                    text = stringResource(R.string.s_quantity_size_s, it.stock ?: "", it.size),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .align(Alignment.CenterHorizontally),
                                    style = CustomTextStyle.regularNavyBlueSmall.copy(color = Color.White)
                                )
                            }
                        }
                        Spacer(modifier = Modifier.height(10.dp))
                    }

                    Spacer(modifier = Modifier.height(6.dp))
                    // The button is three quarters of the panel width. noRippleClick comes before
                    // the inner padding, so taps on the padded area also count. A tap requests
                    // "same-day" even though that mode has no row in the list above.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(0.75f)
                            .border(
                                width = 1.dp,
                                color = Color.White,
                                shape = RoundedCornerShape(5.dp)
                            )
                            .noRippleClick {
                                onChangedSelectedSameDay("same-day")
                            }
                            .padding(horizontal = 14.dp, vertical = 12.dp),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_flash),
                            contentDescription = null,
                            modifier = Modifier.size(15.dp),
                            tint = Color.White,
                        )
                        Text(
                            text = sameDayDeliveryData.sameDayButtonText,
                            style = CustomTextStyle.regularNavyBlueMedium.copy(color = Color.White)
                        )
                        // The cost is shown with a leading plus sign as an extra charge;
                        // sameDayCost is inserted as it is given.
                        Text(
                            text = "+${sameDayDeliveryData.sameDayCost}",
                            style = CustomTextStyle.regularNavyBlueMedium.copy(color = Color(0xFFA9ADBE))
                        )
                    }
                }
            }

            // The product card appears in both panel states and lists every product in
            // sameDayDeliveryData, eligible or not.
            Card(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                shape = RoundedCornerShape(5.dp),
                border = BorderStroke(1.dp, searchbar_bg),
                colors = CardDefaults.cardColors(
                    containerColor = Color.White
                )
            ) {
                Column(
                    modifier = modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The count in the title comes from sameDayDeliveryAllProductQuantity, not
                        // from the size of the list below, so the two can differ.
                        Text(
                            text = "${stringResource(R.string.products)} (${model.sameDayDeliveryAllProductQuantity})",
                            modifier = Modifier.padding(start = 16.dp, bottom = 12.dp),
                            style = CustomTextStyle.regularNavyBlueLarge
                        )
                    }
                    Separator()
                    Spacer(modifier = Modifier.height(16.dp))

                    sameDayDeliveryData.products.forEach { product ->
                        // Highlight products that will arrive the same day once same-day delivery is selected
                        val backgroundColor =
                            if (product.sameDayAvailable &&
                                model.modes.firstOrNull { it.isSelected }?.code == "same-day"
                            ) 0xFFEBF8F4 else 0xFFF6F6F9
                        // Tapping any product row, eligible or not, reports its code through
                        // onProductsNotAvailableForSameDay.
                        Row(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth()
                                .height(55.dp)
                                .background(Color(backgroundColor), RoundedCornerShape(5.dp))
                                .padding(6.dp)
                                .noRippleClick {
                                    onProductsNotAvailableForSameDay(product.code)
                                },
                        ) {
                            SelrorenImageView(
                                ImageDownloaderUtil.editedTheUrl(product.imageUrl ?: "", 750, 1024),
                                Modifier
                                    .clip(RoundedCornerShape(5.dp))
                                    .size(22.6.dp, 33.8.dp)
                            )
                            Spacer(modifier = Modifier.width(10.dp))
                            // weight(1f) gives the name column the width left over after the
                            // image, the gap and the right-hand badge, so a long name is cut to
                            // one line with an ellipsis.
                            Column(
                                modifier = Modifier
                                    .weight(1f)
                                    .align(Alignment.CenterVertically)
                            ) {
                                Text(
                                    text = product.name,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .align(Alignment.CenterHorizontally),
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = CustomTextStyle.regularNavyBlueSmall
                                )
                                Spacer(modifier = Modifier.height(2.dp))
                                Text(
                                    text = stringResource(
                                        R.string.s_quantity_size_s,
                                        product.stock ?: "",
                                        product.size
                                    ),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .align(Alignment.CenterHorizontally),
                                    style = CustomTextStyle.regularNavyBlueSmall.copy(color = searchbar_text_color)
                                )
                            }
                            // Both descriptions are looked up again for every product row; they
                            // are read from the mode list, not from the product.
                            val sameDayDescription =
                                model.modes.firstOrNull { it.code == "same-day" }?.description
                            val standardDescription =
                                model.modes.firstOrNull { it.code == "standard-gross" }?.description
                            // This uses the same test as the row background. An eligible product
                            // while same-day is selected gets the check badge with the same-day
                            // description. Any other product gets the standard-gross description
                            // when it is non-empty, and otherwise no badge. Example: same-day
                            // selected and an ineligible product gives the standard badge.
                            if (product.sameDayAvailable &&
                                model.modes.firstOrNull { it.isSelected }?.code == "same-day"
                            ) {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth(0.35f)
                                        .background(Color.White, RoundedCornerShape(5.dp))
                                        .padding(horizontal = 4.dp, vertical = 5.dp)
                                        .align(Alignment.CenterVertically)
                                ) {
                                    Icon(
                                        painter = painterResource(R.drawable.ic_check),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size(15.dp)
                                            .align(Alignment.CenterVertically),
                                        tint = Color(0xFF05AA71),
                                    )
                                    Spacer(modifier = Modifier.width(5.dp))
                                    Text(
                                        text = sameDayDescription.toString(),
                                        maxLines = 2,
                                        style = CustomTextStyle.regularNavyBlueSmall.copy(color = Color(0xFF05AA71))
                                    )
                                }
                            } else if (!standardDescription.isNullOrEmpty()) {
                                // The standard badge takes 35 percent of the row width, the same
                                // as the same-day badge, with its text aligned to the end.
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth(0.35f)
                                        .background(Color.White, RoundedCornerShape(5.dp))
                                        .padding(horizontal = 4.dp, vertical = 5.dp)
                                        .align(Alignment.CenterVertically)
                                ) {
                                    Text(
                                        text = standardDescription,
                                        textAlign = TextAlign.End,
                                        style = CustomTextStyle.regularNavyBlueSmall.copy(color = searchbar_text_color)
                                    )
                                }
                            }
                        }
                        Spacer(modifier = Modifier.height(10.dp))
                    }
                    Spacer(modifier = Modifier.height(6.dp))
                }
            }
        }
    }
}

/**
 * A card with a home-delivery radio row and, only while showPickFromStoreButton is true, a store
 * pick-up row. Which row is selected is worked out by comparing selectedType, and a tap sends that
 * row's CheckoutDeliveryType.
 */
@Composable
fun DeliveryOptionContent(
    modifier: Modifier = Modifier,
    selectedType: CheckoutDeliveryType,
    onChangeSelected: (type: CheckoutDeliveryType) -> Unit,
    showPickFromStoreButton: Boolean,
) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        shape = RoundedCornerShape(5.dp),
        border = BorderStroke(1.dp, searchbar_bg),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        )
    ) {

        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.shipping_type_title),
                    modifier = Modifier.padding(start = 16.dp, bottom = 12.dp),
                    style = CustomTextStyle.regularNavyBlueLarge
                )

            }

            Separator()
            DeliveryOptionItem(
                isSelected = selectedType == CheckoutDeliveryType.DEFAULT_DELIVERY,
                title = stringResource(R.string.checkout_deliver_to_address_tab_button),
                onSelect = {
                    onChangeSelected(CheckoutDeliveryType.DEFAULT_DELIVERY)
                }
            )

            // Hiding the pick-up row does not change selectedType, so a caller that hides it while
            // PICK_UP_BY_STORE is selected leaves neither visible row marked.
            AnimatedVisibility(showPickFromStoreButton) {
                DeliveryOptionItem(
                    isSelected = selectedType == CheckoutDeliveryType.PICK_UP_BY_STORE,
                    title = stringResource(R.string.checkout_pick_from_store_tab_button),
                    onSelect = {
                        onChangeSelected(CheckoutDeliveryType.PICK_UP_BY_STORE)
                    }
                )
            }

        }
    }
}

/**
 * The whole padded row is clickable with the default ripple, and the radio icon is chosen from
 * isSelected. The tap passes !isSelected, so an unselected row reports true and a selected one
 * reports false.
 */
@Composable
fun DeliveryOptionItem(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    title: String,
    onSelect: (Boolean) -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable {
                onSelect(!isSelected)
            }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Image(
            painter = painterResource(
                id = if (isSelected) R.drawable.ic_radio_button_selected
                else R.drawable.ic_radio_button_unselected
            ),
            contentDescription = ""
        )
        Text(
            text = title,
            style = CustomTextStyle.regularNavyBlueMedium,
        )
    }
}

/**
 * A radio row with an optional description under the title and an optional price at the far end.
 * Top and side padding are 16dp and bottom padding is 0, so stacked rows are spaced only by the
 * padding above each one.
 */
@Composable
fun DeliveryTypeItem(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    title: String,
    price: String? = null,
    description: String? = null,
    onSelect: (Boolean) -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp, 16.dp, 16.dp, 0.dp)
            .noRippleClick {
                // onSelect runs only when the row is not selected, so the value it receives is
                // true in every call.
                if (!isSelected) onSelect(!isSelected)
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(
                    id = if (isSelected) R.drawable.ic_radio_button_selected
                    else R.drawable.ic_radio_button_unselected
                ),
                contentDescription = ""
            )

            Column {
                Text(
                    text = title,
                    style = CustomTextStyle.regularNavyBlueMedium,
                )
                // A null or empty description adds no second line, so the title stays centred
                // beside the radio icon.
                if (!description.isNullOrEmpty()) {
                    Text(
                        text = description,
                        style = CustomTextStyle.regularLightGreyMedium
                    )
                }
            }
        }
        // With a null price no Text is added, and the radio group stays at the start of the row
        // because of SpaceBetween.
        price?.let {
            Text(
                text = it,
                style = CustomTextStyle.regularLightGreyMedium,
            )
        }
    }
}
