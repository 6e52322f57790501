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
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text as MaterialText
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import com.selroren.core.data.store.PersonalizedDiscountStore
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.vibrate
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.selroren.app.utils.LocaleHelper
import com.selroren.core.ui.custom.view.filter.ItemCheckbox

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

/**
 * Unlike the card's click handler, this always switches the label to "copied", whatever it
 * currently shows.
 */
private fun copyTextAndVibrate(manager: ClipboardManager, s: String, context: Context, state: MutableState<Int>) {
    state.value = R.string.copied
    manager.setText(AnnotatedString(s))
    context.findActivity().vibrate()
}

/**
 * Draws one checkmark line: a fixed-size tick followed by text that wraps in the remaining width.
 */
@Composable
private fun ColumnScope.renderCheckedText(
    s:String
){
    Row(
        Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The tick is decorative, so it has no content description.
        Icon(
            painter = painterResource(R.drawable.ic_check),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = textColorNavyBlue
        )
        Spacer(Modifier.width(10.dp))
        MaterialText(
            text = s,
            modifier = Modifier.fillMaxWidth(),
            style = CustomTextStyle.regularNavyBlueSmall,
        )
    }
}

@Composable
private fun ColumnScope.renderDiscountCardActions(
    item: CouponsAndCampaignsData.Item,
    cardLabelResId: MutableState<Int>,
    clipboard: ClipboardManager,
    context: Context,
    loadPersonalizeOfflineDiscountDetail: (CouponsAndCampaignsData.Item) -> Unit
) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start){
        // Channel code "2" shows the online copy card and "1" shows the offline card. "3" shows
        // both cards, and any other value shows only spacers.
        if(item.channelCode == "2" || item.channelCode == "3"){
            // The click lambda is remembered per label state, clipboard, item and context, so it
            // is rebuilt when any of these change.
            Card(
                onClick = remember(cardLabelResId,clipboard,item,context){
                    {
                        // Copies the coupon code only while the label still offers copying
                        if(cardLabelResId.value == R.string.copy_code){
                            // The label is set to "copied" before copying, so further taps fail
                            // the check above and do nothing; nothing here sets it back.
                            cardLabelResId.value = R.string.copied
                            // A missing coupon code copies an empty string instead of leaving the
                            // clipboard untouched.
                            clipboard.setText(AnnotatedString(item.couponCode ?: ""))
                            context.findActivity().vibrate()
                        }
                    }
                },
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 10.dp, end = 5.dp, top = 10.dp, bottom = 10.dp),
                shape = RoundedCornerShape(5.dp),
                colors = CardDefaults.cardColors(Color.White),
                content = {
                    Row(
                        Modifier.padding(horizontal = 8.dp, vertical = 10.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_touch_tap),
                            contentDescription = stringResource(R.string.touch_tap_icon),
                            modifier = Modifier
                                .size(18.dp)
                                .align(Alignment.CenterVertically),
                            tint = pinkfa5372,
                        )
                        Spacer(Modifier.width(10.dp))
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            MaterialText(
                                text = stringResource(R.string.use_online),
                                modifier = Modifier.fillMaxWidth(),
                                style = CustomTextStyle.regularNavyBlueSmall,
                            )
                            MaterialText(
                                text = stringResource(cardLabelResId.value),
                                modifier = Modifier.fillMaxWidth(),
                                style = CustomTextStyle.regularPinkSmall.copy(
                                    color = if (cardLabelResId.value == R.string.copy_code) pinkfa5372 else Color(
                                        0xFF17AA71
                                    )
                                ),
                            )
                        }
                    }
                },
            )
        } else {
            // A small gap stands in for the online card when this channel does not offer it.
            Spacer(Modifier.width(5.dp))
        }

        // The offline card only triggers the detail load for this item; it copies nothing.
        if(item.channelCode == "1" || item.channelCode == "3"){
            Card(
                onClick = remember(loadPersonalizeOfflineDiscountDetail,item){
                    { loadPersonalizeOfflineDiscountDetail(item) }
                },
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 5.dp, end = 10.dp, top = 10.dp, bottom = 10.dp),
                shape = RoundedCornerShape(5.dp),
                colors = CardDefaults.cardColors(Color.White),
                content = {
                    Box{
                        Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.padding(5.dp)){
                            MaterialText(
                                stringResource(R.string.use_offline),
                                style = CustomTextStyle.semiBoldNavyBlueSmall
                            )
                            Spacer(Modifier.height(10.dp))
                            MaterialText(
                                stringResource(R.string.see_barcode),
                                style = CustomTextStyle.regularPinkSmall
                            )
                        }
                    }

                },
            )
        } else {
            // A small gap stands in for the offline card when this channel does not offer it.
            Spacer(Modifier.width(5.dp))
        }
    }
}

/**
 * The consent text is stored before the callback runs, so the callback can already read it from
 * the store.
 */
private fun consentAndInvoke(s: String, function: () -> Unit) {
    PersonalizedDiscountStore.setLastConsentContent(s)
    function()
}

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
                            MaterialText(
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
