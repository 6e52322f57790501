/*
 * Shows a points detail screen: a lazy list with a back-arrow top bar, a divider, and a card with
 * total and usable points, followed by one entry for each point record of the friend.
 * PointDetailScreen collects the view model's friend UI state with lifecycle awareness and asks
 * the view model for points through a UI event. It passes the State holder, not a snapshot, down
 * to the list items, so each item reads the current value when it composes. When the state flags
 * an error, a popup is drawn, and dismissing it sends an event that hides the error.
 */
package com.selroren.app.ui.profile.points

import androidx.compose.foundation.background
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.selroren.app.ui.profile.AccountMainScreenUIEvents
import com.selroren.app.ui.profile.AccountMainScreenViewModel
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.data.ui_model.FriendUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.searchbar_text_color
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.theme.transparentGrayBackgroundColor
import com.selroren.core.ui.utils.noRippleClick
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import com.selroren.core.ui.theme.productPriceBgColor

@Composable
fun PointDetailScreen(
    model: AccountMainScreenViewModel,
    onNavigate: (String) -> Unit
) {
    val state = model.uiStateFriend.collectAsStateWithLifecycle()

    // The constant key starts this effect when the screen enters composition and not on
    // recomposition, so points are requested once per visit rather than on every state change.
    LaunchedEffect(true) {
        model.updateUIEvent(
            AccountMainScreenUIEvents.GetPoints
        )
    }

    LazyColumn {
        buildPointDetailContent(state, onNavigate)
    }

    if (state.value.isError) {
        val popUpData = CustomPopUpComponentUIModel(
            title = if (state.value.errorMessage != null) {
                stringResource(R.string.favorite_choose_message_title)
            } else {
                stringResource(R.string.common_multiple_error_title)
            },
            description = state.value.errorMessage ?: stringResource(R.string.common_check_information_text),
            firstButtonText = stringResource(R.string.common_ok)
        )
        // Only the view model's HideErrorPopup event can clear isError, so the popup stays
        // composed until that event has changed the state.
        CustomPopUp(
            onDismiss = {
                model.updateUIEvent(AccountMainScreenUIEvents.HideErrorPopup)
            },
            model = popUpData
        )
    }
}

/**
 * Adds exactly three items in a fixed order: top bar, separator, summary. Any new section must be
 * added here to appear in the list.
 */
private fun LazyListScope.buildPointDetailContent(
    state: State<FriendUIModel>,
    onNavigate: (String) -> Unit
) {
    item { PointDetailTopBar(onNavigate) }

    item { separatorItem() }

    item {
        PointDetailSummary(state)
    }
}

@Composable
private fun LazyItemScope.PointDetailTopBar(onNavigate: (String) -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Icon(
            painter = painterResource(id = R.drawable.icons_back_arrow),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .size(18.dp)
                .noRippleClick { onNavigate("back_pressed") },
            tint = textColorNavyBlue
        )
        Text(
            text = stringResource(R.string.points_detail),
            modifier = Modifier
                .align(Alignment.Center),
            color = searchbar_text_color,
            fontFamily = Type.workSansRegular,
            fontSize = 14.sp
        )
    }
}

@Composable
private fun LazyItemScope.PointDetailSummary(state: State<FriendUIModel>) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 30.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(transparentGrayBackgroundColor, RoundedCornerShape(5.dp))
                .padding(horizontal = 20.dp, vertical = 16.dp)
        ) {
            Row(modifier = Modifier
                .padding(start = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top) {
                Column {
                    Text(
                        text = stringResource(id = R.string.cart_total_screen_product_final_price_label),
                        color = textColorNavyBlue,
                        fontFamily = Type.workSansRegular,
                        fontSize = 12.sp,
                    )
                    // The total and usable amounts arrive preformatted on the UI model and are
                    // shown as they are, with no formatting done here.
                    Text(
                        text = state.value.totalPointFormatted,
                        color = textColorNavyBlue,
                        fontFamily = Type.workSansRegular,
                        fontSize = 24.sp,
                    )
                }
                Spacer(modifier = Modifier.width(30.dp))

                Column(modifier = Modifier) {
                    Text(
                        text = stringResource(id = R.string.available),
                        color = pinkfa5372,
                        fontFamily = Type.workSansRegular,
                        fontSize = 12.sp,
                    )
                    Text(
                        text = state.value.useableTotalPointFormatted,
                        color = pinkfa5372,
                        fontFamily = Type.workSansRegular,
                        fontSize = 24.sp,
                    )
                }
            }
        }
        // All point records compose inside this one lazy item, so they are not recycled one by
        // one, and a null friend or null points list simply shows the card with no entries below
        // it.
        state.value.friend?.points?.forEach { model ->
            PointsContentDetailScreen(points = model)
        }
    }
}

@Composable
private fun LazyItemScope.separatorItem() {
    Spacer(modifier = Modifier.height(12.dp))
    HorizontalDivider(
        color = productPriceBgColor,
    )
}
