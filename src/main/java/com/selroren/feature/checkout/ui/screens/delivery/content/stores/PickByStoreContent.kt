/*
 * Builds the Compose UI for the store-pickup branch of checkout delivery: a store card, a contact
 * card with name and phone fields, and a billing address section. PickByStoreContent is the entry
 * point and decides what to show from whether a store model and billing data are present. It
 * passes its callbacks down unchanged to DeliveryStoreContent, DeliveryPersonContent and the
 * shared checkout address components. No state lives here: name and phone come in as values and
 * every edit goes back out through onNameChange and onPhoneChange, so the caller must store the
 * new text and recompose for the fields to change.
 */
package com.selroren.feature.checkout.ui.screens.delivery.content.stores

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.model.AddressData
import com.selroren.core.data.ui_model.checkout.ChooseCheckoutStoreUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.productPriceBgColor
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.theme.searchbar_bg
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.theme.transparentGrayBackgroundColor
import com.selroren.core.ui.theme.warningMessageBackgroundColor
import com.selroren.core.ui.utils.widthPercent
import com.selroren.feature.checkout.ui.components.CheckoutAddressItem
import com.selroren.feature.checkout.ui.components.CheckoutEmptyItem

/**
 * With a null model only the empty store prompt is shown, and the contact and billing sections are
 * hidden; with a model, the store card, contact card and billing section appear in that order.
 */
@Composable
fun PickByStoreContent(
    modifier: Modifier = Modifier,
    data: AddressData? = null,
    onAddNew: () -> Unit,
    onBillingSelected: (addressId: String,addressType:String) -> Unit,
    onBillingNew:  (addressId: String,addressType:String) -> Unit,
    onDeliveryNew: (addressId: String,addressType:String) -> Unit,
    name: String,
    onNameChange: (String) -> Unit,
    phone: String,
    onPhoneChange: (String) -> Unit,
    model: ChooseCheckoutStoreUIModel? = null,
    warning: String? = null,
) {
    Column(modifier = modifier.fillMaxSize(),verticalArrangement  = Arrangement.Top,horizontalAlignment = Alignment.Start) {

        // Only the empty prompt is animated; the filled content below sits in a plain if, so it
        // appears and disappears at once while the prompt fades.
        AnimatedVisibility(
            visible = model == null
        ) {
            CheckoutEmptyItem(
                title = stringResource(R.string.common_stores),
                actionText = stringResource(R.string.choose_store),
                onClick = { onAddNew() }
            )
        }
        if (model != null) {
           // Tapping the selected store calls onAddNew, the same callback as the empty prompt, so
           // picking and changing a store share one path; town is built as town plus ", " plus
           // city, for example "Centre" and "Springfield" give "Centre, Springfield".
           DeliveryStoreContent(
                title = stringResource(R.string.store),
                storeName = model.storeName,
               addressDescription = model.addressDescription,
               town =  model.town+", "+model.city,
               onClick = onAddNew,
               warning = warning
            )
            // The contact card appears only once a store is chosen, and shows whatever name and
            // phone the caller holds.
            DeliveryPersonContent(
                name = name,
                onNameChange = onNameChange,
                phone = phone,
                onPhoneChange = onPhoneChange
            )
            // onAddressIdSelect ignores the id it receives and always reports data.id, and both
            // select and edit use !!, so data.id must be non-null by the time the user taps.
            if (data!=null) {
                // Every billing callback passes the type "billing". Editing goes through
                // onDeliveryNew with the existing id, while adding passes the literal "newAddress"
                // in place of an id.
                CheckoutAddressItem(
                    modifier = Modifier.padding(top = 16.dp),
                    title = stringResource(R.string.common_billing),
                    addressData = data,
                    onAddressIdSelect = { _ ->
                        onBillingSelected(data.id!!, "billing")
                    },
                    onAddNewAddressClick = { onBillingNew("newAddress", "billing") },
                    onDeliveryEditClick = { onDeliveryNew(data.id!!, "billing") }
                )
            } else {
                // Without billing data this prompt sends the same "newAddress" and "billing" pair
                // as the add button on a filled address item, so both add paths reach the caller
                // alike.
                CheckoutEmptyItem(
                    title = stringResource(R.string.common_billing),
                    actionText = stringResource(R.string.add_new_address_title),
                    onClick = { onBillingNew("newAddress", "billing") }
                )
            }
        }
    }
}

/**
 * Draws a white bordered card with a title row, a separator, the clickable store address item and,
 * only when warning is non-null, a warning banner under the address.
 */
@Composable
fun DeliveryStoreContent(
    modifier: Modifier = Modifier,
    title: String,
    storeName: String,
    addressDescription: String,
    town: String,
    warning: String? = null,
    onClick: () -> Unit
) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(width = 1.dp, color = productPriceBgColor)
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = title,
                    style = CustomTextStyle.regularNavyBlueLarge,
                    modifier = Modifier.padding(start = 16.dp, bottom = 8.dp)
                )
            }
            Separator()

            // onClick is handed down as is, so a tap anywhere on the inner address card reaches
            // the caller.
            DeliveryStoreAddressItem(
                storeName = storeName,
                addressDescription = addressDescription,
                town = town,
                onClick = onClick
            )

            // A null warning ends the Column lambda here, leaving no banner and no extra space; an
            // empty but non-null string still draws the banner with its icon and blank text.
            if (warning == null) return@Column
            // Modifier order sets the look: horizontal padding comes before background, so the
            // tinted box is inset 16dp from the card edges, and the vertical padding comes after,
            // so the 5dp of space falls inside the tinted area.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .background(warningMessageBackgroundColor, RoundedCornerShape(5.dp))
                    .padding(vertical = 5.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // align(Alignment.Center) on the Row overrides the Box's TopStart
                // contentAlignment, so the icon and text sit centred in the banner.
                Row(
                    modifier = Modifier
                        .align(Alignment.Center),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // contentDescription is null, so accessibility services skip the icon and read
                    // only the warning text.
                    Icon(
                        modifier = Modifier.size(12.dp),
                        painter = painterResource(R.drawable.ic_flash),
                        contentDescription = null,
                        tint = textColorNavyBlue
                    )
                    Spacer(modifier = Modifier.width(13.dp))
                    Text(
                        text = warning,
                        style = CustomTextStyle.regularNavyBlueSmall
                    )
                }
            }
        }
    }
}

/**
 * Renders the contact card: a header, a description that depends on login state, and two
 * single-line fields whose text is owned by the caller.
 */
@Composable
fun DeliveryPersonContent(
    modifier: Modifier = Modifier,
    name: String,
    onNameChange: (String) -> Unit,
    phone: String,
    onPhoneChange: (String) -> Unit
) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(width = 1.dp, color = productPriceBgColor)
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.master_pass_credit_cart_sms_verification_code),
                    style = CustomTextStyle.regularNavyBlueLarge,
                    modifier = Modifier.padding(start = 16.dp, bottom = 8.dp)
                )
            }
            // The description resource is chosen during composition from the UserAccountManager
            // singleton's isLogged() result, giving logged-in users and guests different wording.
            Separator()
            // Logged-in users and guests get a different description text
            Text(
                text = stringResource(
                    if (UserAccountManager.getInstance().isLogged()) R.string.verification_code_description
                    else R.string.verification_code_description_guest
                ),
                style = CustomTextStyle.regularLightGreySmall,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            )
            // The field has no label or placeholder and shows only the name passed in; singleLine
            // keeps Enter from adding a line break.
            OutlinedTextField(
                value = name,
                onValueChange = onNameChange,
                singleLine = true,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            )
            // No keyboard type or input filter is set, so any text reaches onPhoneChange and
            // checking its format is left to the caller.
            OutlinedTextField(
                value = phone,
                onValueChange = onPhoneChange,
                singleLine = true,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 8.dp)
            )
        }
    }
}

/**
 * Shows the store name, address and town in a tinted clickable card with a downward arrow on the
 * right; the whole card is the tap target.
 */
@Composable
fun DeliveryStoreAddressItem(
    modifier: Modifier = Modifier,
    storeName: String,
    addressDescription: String,
    town: String,
    onClick: () -> Unit
) {
    // The current Configuration is read so widthPercent can size the text column from it with
    // 0.6f; reading this CompositionLocal also recomposes the item when the configuration changes.
    val configuration = LocalConfiguration.current
    // clickable comes after the 16dp padding, so the outer margin does not react to taps and only
    // the card area inside it does.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
            .clickable { onClick() },
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(containerColor = transparentGrayBackgroundColor),
        border = BorderStroke(width = 1.dp, color = searchbar_bg)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The text column gets a share of the width from widthPercent, and SpaceBetween pushes
            // the arrow icon to the far end of the row.
            Column(
                modifier = Modifier
                    .widthPercent(0.6f,configuration),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = storeName,
                    style = CustomTextStyle.regularNavyBlueMedium,
                    textAlign = TextAlign.Start
                )
                // Only the address description is cut to one line with an ellipsis; the store name
                // and town can wrap to more lines.
                Text(
                    text = addressDescription,
                    style = CustomTextStyle.regularLightGreyMedium,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Text(
                    text = town,
                    style = CustomTextStyle.regularLightGreyMedium,
                    textAlign = TextAlign.Start
                )
            }
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_downwards),
                contentDescription = "",
                modifier = Modifier,
                tint = productPriceColor
            )
        }
    }
}

/**
 * Takes no parameters and draws a bordered white card holding a padded column and a full-width Row
 * with no children, so only the frame and its vertical padding show; its border uses
 * productPriceColor, where the other cards here use productPriceBgColor.
 */
@Composable
fun PickByStoreNotAvailableContent() {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(width = 1.dp, color = productPriceColor)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {}
        }
    }
}
