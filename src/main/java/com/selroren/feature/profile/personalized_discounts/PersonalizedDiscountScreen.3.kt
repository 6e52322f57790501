package com.selroren.feature.profile.personalized_discounts

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.selroren.app.utils.LocaleHelper
import com.selroren.core.data.response.crm.CouponsAndCampaignsData
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.filter.ItemCheckbox
import com.selroren.core.ui.theme.CustomTextStyle

/**
 * A channel counts as selected when its channelCode is in selectedChannelList, so a channel
 * without a code is always shown unchecked.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PersonalizedDiscountFilters(
    channelList: List<CouponsAndCampaignsData.Channel>,
    selectedChannelList: List<String>,
    addChannel: (channel: CouponsAndCampaignsData.Channel) -> Unit,
    removeChannel: (channel: CouponsAndCampaignsData.Channel) -> Unit,
) {
    // Rows hold at most three channels, so seven channels are laid out as 3, 3 and 1, each row
    // spread evenly across the card's width.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .wrapContentHeight(),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        content = {
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalArrangement = Arrangement.Center,
                maxItemsInEachRow = 3,
                overflow = FlowRowOverflow.Visible,
                content = {
                    channelList.forEach { channel ->
                        val isChecked = selectedChannelList.contains(channel?.channelCode)
                        Row(
                            modifier = Modifier
                                .wrapContentWidth()
                                .padding(vertical = 10.dp)
                                .wrapContentHeight(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Checked state comes only from selectedChannelList, so the caller
                            // must pass an updated list after each callback; otherwise the box
                            // does not change and every tap repeats the same add or remove call.
                            ItemCheckbox(
                                checked = isChecked,
                                onCheckedChange = {
                                    channel?.let {
                                        // A checked channel is deselected, an unchecked one is selected
                                        when {
                                            // isChecked is the value from the last composition, so
                                            // the choice between remove and add follows the list
                                            // as it was last passed in.
                                            isChecked -> removeChannel(it)
                                            else -> addChannel(it)
                                        }
                                    }
                                },
                                false
                            )

                            Spacer(modifier = Modifier.width(10.dp))

                            // A channel without a name still gets a checkbox, with empty text
                            // beside it; long names are cut to one line with an ellipsis.
                            Text(
                                text = channel?.channelName ?: "",
                                modifier = Modifier.wrapContentWidth(),
                                style = CustomTextStyle.regularNavyBlueSmall,
                                textAlign = TextAlign.Center,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                        }
                    }
                },
            )
        },
    )
}

@Composable
internal fun PersonalizedDiscountHeader() {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The tint draws the logo in solid white whatever colors the drawable has.
        Icon(
            painter = painterResource(R.drawable.logo_selroren_club),
            contentDescription = stringResource(R.string.selroren_club_logo),
            modifier = Modifier
                .fillMaxWidth(0.3f)
                .height(22.dp),
            tint = Color.White
        )
        Spacer(modifier = Modifier.height(16.dp))

        // Only a locale equal to "tr", ignoring case, picks the Turkish text logo; every other
        // locale falls back to the English one.
        Image(
            painter = painterResource(
                id = if (LocaleHelper.getLocale()
                        .equals("tr", ignoreCase = true)
                )
                    R.drawable.text_logo_personalized
                else R.drawable.text_logo_personalized_en
            ),
            contentDescription = stringResource(R.string.selroren_club_logo),
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .height(65.dp)
        )
    }
}
