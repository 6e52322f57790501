@file:JvmName("PersonalizedDiscountScreenKt")

package com.selroren.feature.profile.personalized_discounts

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selroren.core.data.response.crm.CouponsAndCampaignsData
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.size_select_button_color

@Composable
private fun PersonalizedDiscountBackground(scope: BoxScope) {
    // The fractions are of the parent's incoming constraints, so the image takes up to 30% of its
    // height and 50% of its width.
    Image(
        painter = painterResource(R.drawable.big_heart_icon),
        contentDescription = stringResource(R.string.big_heart_icon),
        modifier = with(scope) {
            // align is only reachable inside BoxScope, so the modifier chain is built within
            // with(scope); the padding is appended afterwards, outside that receiver.
            Modifier
                .fillMaxHeight(0.3f)
                .fillMaxWidth(0.5f)
                .align(Alignment.TopCenter)
        }.padding(top = 20.dp)
    )
}

@Composable
private fun PersonalizedDiscountCard(item: CouponsAndCampaignsData.Item?, isSelected: Boolean, onItemClick: (CouponsAndCampaignsData.Item) -> Unit, onClick: () -> Unit) {
    // String resource id, reset to copy_code whenever the coupon code changes
    val state = rememberSaveable(item?.couponCode) { mutableStateOf(R.string.copy_code) }
    val manager = LocalClipboardManager.current
    val context = LocalContext.current
    val shape = RoundedCornerShape(5.dp)
    // Only the selected card turns white; every other card keeps the theme's
    // size_select_button_color.
    val colors = CardDefaults.cardColors(containerColor = if (isSelected) Color.White else size_select_button_color)
    Card(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(horizontal = 16.dp, vertical = 8.dp), shape = shape, colors = colors) {
        drawCardContent(item, state, manager, context, onItemClick, this)
    }
}

/**
 * Returns whatever Int the state holds; in this file that is the string resource id seeded with
 * copy_code.
 */
private fun getCardExpandedValue(state: MutableState<Int>): Int {
    return state.value
}

private fun setCardExpandedValue(state: MutableState<Int>, i: Int) {
    state.value = i
}
