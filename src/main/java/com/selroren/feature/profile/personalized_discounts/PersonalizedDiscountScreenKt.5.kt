package com.selroren.feature.profile.personalized_discounts

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selroren.core.data.response.crm.CouponsAndCampaignsData
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.theme.pinkfa5372

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PersonalizedDiscountScreen(
    viewModel: PersonalizedDiscountViewModel = hiltViewModel(),
    onBackClick: () -> Unit,
    onListAction: () -> Unit,
) {

    val listState = rememberLazyListState()
    val couponState = viewModel.uiState.collectAsStateWithLifecycle()
    // Saveable, so the expanded section survives configuration changes. The selected coupon below
    // uses plain remember and is not restored.
    var expiredDiscountsOpen by rememberSaveable { mutableStateOf(false) }
    val stateQrBottomSheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Null means no QR sheet is shown. Setting a coupon composes the sheet.
    var selectedCoupon by remember { mutableStateOf<CouponsAndCampaignsData.Item?>(null) }

    // Keyed on a constant, so the initial load runs once when the screen enters composition, not
    // on every recomposition.
    LaunchedEffect(true) {
        viewModel.updateState(
            PersonalizedDiscountStateEvents.GetPersonalizedDiscountInitial(
                false
            )
        )
    }

    // Scroll down so the opened expired discounts come into view
    LaunchedEffect(expiredDiscountsOpen) {
        when(expiredDiscountsOpen) {
            true -> {
                listState.animateScrollBy(300f)
            }
            // Closing the expired section leaves the scroll position as it is.
            false -> {

            }
        }
    }

    selectedCoupon?.let {
        DiscountQrBottomSheet(
            it,
            stateQrBottomSheet,
            {
                // Clearing the selection on dismiss removes the sheet from composition.
                selectedCoupon = null
            }
        )
    }

    // Children draw in order: background, list, back button, then the loading dialog, so later
    // ones sit on top.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(pinkfa5372),
        contentAlignment = Alignment.TopStart
    ) {
        PersonalizedDiscountBackground(this)
        PersonalizedDiscountList(
            this,
            couponState.value,
            listState,
            expiredDiscountsOpen,
            { expiredDiscountsOpen = !expiredDiscountsOpen },
            { coupon: CouponsAndCampaignsData.Item ->
                selectedCoupon = coupon
            },
            { channel: CouponsAndCampaignsData.Channel ->
                viewModel.updateState(
                    PersonalizedDiscountStateEvents.SelectedFilter(
                        channel.channelCode ?: ""
                    )
                )
            },
            { channel: CouponsAndCampaignsData.Channel ->
                viewModel.updateState(
                    PersonalizedDiscountStateEvents.UnSelectedFilter(
                        channel.channelCode ?: ""
                    )
                )
            },
            onListAction
        )

        Image(
            painter = painterResource(id = R.drawable.ic_back_circle),
            contentDescription = stringResource(id = R.string.back_icon),
            alignment = Alignment.Center,
            modifier = Modifier
                .padding(
                    start = 16.dp, top = 50.dp
                )
                .align(Alignment.TopStart)
                .clickable(
                    onClick = { onBackClick.invoke() }
                )

        )

        // Drawn last, so it covers the list and back button while loading.
        if (couponState.value.isLoading())
            LoadingDialog(true, true)

    }
}
