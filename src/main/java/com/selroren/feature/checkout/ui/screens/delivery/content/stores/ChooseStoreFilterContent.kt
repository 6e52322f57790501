/*
 * Draws the store-search filter block for checkout delivery: a heading, city and county pickers
 * side by side, and a "near me" row. It keeps no state. The caller supplies the names to show and
 * three callbacks, and each tap only calls its callback, so new names appear only when the caller
 * recomposes with new values.
 */
package com.selroren.feature.checkout.ui.screens.delivery.content.stores

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.picker.CustomPickerOutlined
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.searchbar_text_color
import com.selroren.core.ui.utils.noRippleClick

@Composable
fun ChooseStoreFilterContent(
    modifier: Modifier = Modifier,
    cityName: String,
    onCityClick: () -> Unit,
    countyName: String,
    onCountyClick: () -> Unit,
    onNearMeClick: () -> Unit,
) {
    // spacedBy(13.dp) puts gaps only between the three children, while the 20dp top and 16dp
    // bottom padding frame the block.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 20.dp, bottom = 16.dp)
            .wrapContentHeight(),
        verticalArrangement = Arrangement.spacedBy(13.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.search_store_text),
            modifier = Modifier.padding(start = 16.dp),
            style = CustomTextStyle.regularNavyBlueMedium,
        )

        // Both pickers use weight(1f), so they split the width left after the side padding and the
        // 11dp gap equally; for a 360dp column that is (360 − 32 − 11) / 2 = 158.5dp each.
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(11.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The arguments are positional: the modifier, then the prompt text, then the current
            // value; taps are attached with noRippleClick, whereas the near-me row uses the
            // standard clickable.
            CustomPickerOutlined(
                Modifier
                    .weight(1f)
                    .height(56.dp)
                    .noRippleClick { onCityClick() },
                stringResource(id = R.string.add_new_delivery_address_city_spinner_prompt),
                cityName,
            )

            // This mirrors the city picker with the county prompt and value; the shared fixed 56dp
            // height keeps both pickers level.
            CustomPickerOutlined(
                Modifier
                    .weight(1f)
                    .height(56.dp)
                    .noRippleClick { onCountyClick() },
                stringResource(id = R.string.add_new_delivery_address_county_spinner_prompt),
                countyName,
            )
        }


        // The row wraps its content, so the tap area covers only the icon, the 16dp gap and the
        // label, not the full width.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .clickable { onNearMeClick() },
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_my_location),
                contentDescription = ""
            )
            // The label uses an inline 11sp style rather than a CustomTextStyle preset like the
            // heading.
            Text(
                text = stringResource(id = R.string.show_stores_near_me),
                style = TextStyle(
                    color = searchbar_text_color,
                    fontSize = 11.sp,
                    fontFamily = Type.workSansRegular
                )
            )
        }
    }
}
