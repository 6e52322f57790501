package com.selroren.feature.profile.personalized_discounts

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.selroren.core.data.response.crm.CouponsAndCampaignsData
import com.selroren.core.data.store.PersonalizedDiscountStore
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.vibrate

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
        Text(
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
                            Text(
                                text = stringResource(R.string.use_online),
                                modifier = Modifier.fillMaxWidth(),
                                style = CustomTextStyle.regularNavyBlueSmall,
                            )
                            Text(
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
                            Text(
                                stringResource(R.string.use_offline),
                                style = CustomTextStyle.semiBoldNavyBlueSmall
                            )
                            Spacer(Modifier.height(10.dp))
                            Text(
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
