/*
 * Builds the Compose pieces of a store-stock search screen: an empty-state block, a filter header
 * with city and county pickers plus a "near me" action, and the row for one store. None of these
 * functions keeps state. The filter header only shows the values it is given and reports taps
 * through callbacks, so the caller owns the selection and decides what each tap opens. The store
 * row reads everything from one SearchStockStoresUIModelItem. Its only action of its own is
 * opening directions through navigateToGoogleMap, using the store's location.
 */
package com.selroren.app.ui.product.detail.screens.search_stock

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.core.data.ui_model.SearchStockStoresUIModelItem
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.divider.CustomHorizontalDivider
import com.selroren.core.ui.custom.view.picker.CustomPickerOutlined
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.theme.searchbar_bg
import com.selroren.core.ui.theme.searchbar_text_color
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.theme.tutorialTitleTextColor
import com.selroren.core.ui.utils.noRippleClick
import com.selroren.feature.stores.ui.screens.navigateToGoogleMap

/**
 * Shows a divider, an icon, a fixed title and a description. Passing any non-null description,
 * even an empty one, adds 16dp of bottom padding. For example, EmptyUI("") gets the padding but
 * still shows the default description text.
 */
@Composable
fun EmptyUI(description: String? = null) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = if (description != null) 16.dp else 0.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CustomHorizontalDivider()
        Image(
            painter = painterResource(R.drawable.icon_heart_broke),
            contentDescription = null,
            modifier = Modifier.size(44.dp),
        )
        Text(
            text = stringResource(R.string.search_stock_empty_title),
            textAlign = TextAlign.Center,
            color = textColorNavyBlue,
            style = CustomTextStyle.regularNavyBlueMedium,
        )
        // A null or empty description falls back to the default string resource. Longer text is
        // cut off after two lines.
        Text(
            text = if (description.isNullOrEmpty())
                stringResource(R.string.search_stock_empty_description)
            else
                description,
            textAlign = TextAlign.Center,
            color = searchbar_text_color,
            style = CustomTextStyle.regularLightGreySmall,
            maxLines = 2,
        )
    }
}

/**
 * Stateless filter header. selectedCity and selectedCounty are only shown, never changed here. The
 * three callbacks fire on tap, and the caller must update the values and pass them back for the
 * pickers to show a new choice.
 */
@Composable
internal fun FilterContent(
    selectedCity: String,
    onSelectCity: () -> Unit,
    selectedCounty: String,
    onSelectCounty: () -> Unit,
    onSelectNearMe: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(
            space = 13.dp
        ),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = 20.dp,
                bottom = 16.dp
            )
            .wrapContentHeight()
    ) {
        CustomHorizontalDivider()
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(11.dp),
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
        ) {
            // Each picker has weight 1f, so the two split the row width equally after the 11dp gap
            // and the 16dp side insets.
            CustomPickerOutlined(
                pickerText = stringResource(R.string.add_new_delivery_address_city_spinner_prompt),
                value = selectedCity,
                modifier = Modifier
                    .weight(weight = 1f)
                    .height(56.dp)
                    .noRippleClick { onSelectCity() },
            )
            CustomPickerOutlined(
                pickerText = stringResource(R.string.add_new_delivery_address_county_spinner_prompt),
                value = selectedCounty,
                modifier = Modifier
                    .weight(weight = 1f)
                    .height(56.dp)
                    .noRippleClick { onSelectCounty() },
            )
        }
        // padding comes before clickable in the chain, so the tap area covers the icon and label
        // but not the 16dp side insets. The row is not full width, so taps beside the label do
        // nothing.
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .clickable {
                    onSelectNearMe()
                },
        ) {
            Image(imageVector = ImageVector.vectorResource(R.drawable.ic_my_location), contentDescription = "")
            Text(
                text = stringResource(R.string.show_stores_near_me),
                style = TextStyle(
                    color = searchbar_text_color,
                    fontSize = 11.sp,
                    fontFamily = Type.workSansRegular,
                ),
            )
        }
    }
}

/**
 * Renders one store: its name, a stock badge, the address, a directions link and an optional
 * distance. A 10dp spacer below separates it from the next row in a list.
 */
@Composable
fun StockStoresListItem(
    stockStore: SearchStockStoresUIModelItem,
) {
    // The context is read during composition because the click lambda below runs outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(
                space = 10.dp,
            ),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
        ) {
            // Kotlin's uppercase() uses the invariant locale, so the result does not depend on the
            // device language.
            Text(
                text = stockStore.name.uppercase(),
                color = textColorNavyBlue,
                fontSize = 12.sp,
                fontFamily = Type.workSansRegular,
                textAlign = TextAlign.Start,
            )
            // The three vals have no initial value. Kotlin requires every branch below to assign
            // each one exactly once, so a new status branch must set all three.
            val stockStatusText: String
            val stockStatusTextColor: Color
            val stockStatusBackgroundColor: Color
            // Only the exact string "LIMITED_STOCK" gives the white-on-productPriceColor "running
            // out" badge. Any other value, including a differently cased one, shows the available
            // badge.
            if (stockStore.availabilityStatus == "LIMITED_STOCK") {
                stockStatusText = stringResource(R.string.running_out)
                stockStatusTextColor = Color.White
                stockStatusBackgroundColor = productPriceColor
            } else {
                stockStatusText = stringResource(R.string.stock_available)
                stockStatusTextColor = textColorNavyBlue
                stockStatusBackgroundColor = searchbar_bg
            }
            // wrapContentWidth keeps the badge as wide as its text instead of stretching across
            // the column.
            Card(
                modifier = Modifier
                    .wrapContentWidth(),
                shape = RoundedCornerShape(5.dp),
                colors = CardDefaults.cardColors(containerColor = stockStatusBackgroundColor)
            ) {
                Box(
                    modifier = Modifier.padding(4.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = stockStatusText,
                        color = stockStatusTextColor,
                        fontSize = 11.sp,
                        fontFamily = Type.workSansRegular,
                        textAlign = TextAlign.Center,
                    )
                }
            }
            Text(
                text = stockStore.addressDescription,
                color = searchbar_text_color,
                fontSize = 11.sp,
                fontFamily = Type.workSansRegular,
                textAlign = TextAlign.Start,
            )
            // SpaceBetween puts the directions link at the start and the distance at the end. When
            // there is no distance, the link stands alone at the start.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Tapping either the icon or the label calls navigateToGoogleMap with the context
                // captured above and this store's location.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.clickable { navigateToGoogleMap(context, stockStore.location) },
                ) {
                    Image(
                        modifier = Modifier.size(20.dp),
                        imageVector = ImageVector.vectorResource(R.drawable.ic_get_directions),
                        contentDescription = "",
                    )
                    Text(
                        text = stringResource(R.string.store_get_directions),
                        color = productPriceColor,
                        fontSize = 12.sp,
                        fontFamily = Type.workSansRegular,
                    )
                }
                // A null distance shows no text. A non-null one is shown exactly as given, with no
                // formatting or unit added.
                stockStore.distance?.let {
                    Text(
                        modifier = Modifier,
                        text = it,
                        style = TextStyle(
                            color = tutorialTitleTextColor,
                            fontSize = 11.sp,
                            fontFamily = Type.workSansRegular,
                        ),
                    )
                }
            }
        }
        // The spacer sits outside the padded inner column, so it adds 10dp below the 16dp padding.
        Spacer(modifier = Modifier.height(10.dp))
    }
}
