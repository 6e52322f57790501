package com.selroren.feature.checkout.ui.screens.order_success

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.data.ui_model.combine.ProductUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.buttons.CustomSelrorenButton
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.utils.heightPercent

// Scaffold body of OrderSuccessContent, laid out inside the scaffold's content padding.
@Composable
private fun OrderSuccessContentBody(
    modifier: Modifier,
    showTopBar: Boolean,
    progress: Float,
    configuration: Configuration,
    orderNumber: String,
    clipboardManager: ClipboardManager,
    showSurvey: Boolean,
    onSurveyClick: () -> Unit,
    onBannerClick: () -> Unit,
    onContinueShopping: () -> Unit,
    isRegistrationVisible: Boolean,
    onRegisterClick: () -> Unit,
    onRateApp: () -> Unit,
    products: List<ProductUIModel>,
    onProductSelect: (ProductUIModel) -> Unit,
    onProductAction: (ProductUIModel) -> Unit,
    purchasesTitle: String,
    contentPadding: PaddingValues
) {
    // Padding comes before background, so the white fill covers only the area inside the
    // scaffold's content padding.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(contentPadding)
            .background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The top bar is optional; when it is shown, the header banner below switches to the
        // smaller text style.
        if (showTopBar) {
            TopBarView(
                TopBarComponentUIModel(
                    title = stringResource(R.string.order_success_title),
                    showShoppingCart = false
                )
            )
        }

        // The top bar and separator sit outside the scrolling column, so they stay pinned while
        // the rest scrolls.
        Separator()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // Small text is used with the top bar and medium text without it.
            SuccessHeaderBanner(
                onBannerClick,
                if (showTopBar) CustomTextStyle.regularNavyBlueSmall else CustomTextStyle.regularNavyBlueMedium
            )

            // The composition is null until the raw resource loads, and nothing is drawn until
            // then.
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.success_icon))
            // The frame is set only by the caller's progress, where 0 is the start and 1 is the
            // end. Nothing here plays or loops the animation. Width is half the screen, and height
            // comes from heightPercent with 0.15 of the current configuration.
            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(0.5f)
                    .heightPercent(.15f, configuration)
            )

            Text(
                text = stringResource(R.string.good_choices_you_created_your_selroren_style),
                modifier = Modifier.padding(top = 30.dp),
                style = CustomTextStyle.regularNavyBlueLarge
            )

            Text(
                text = stringResource(R.string.your_order_has_been_received_successfully),
                modifier = Modifier.padding(top = 10.dp),
                style = CustomTextStyle.regularLightGreySmall
            )

            OrderNumberCard(orderNumber, clipboardManager)

            // The survey card appears or disappears without animation, unlike the registration
            // button below.
            if (showSurvey) SurveyEntryCard(onSurveyClick)

            CustomSelrorenButton(
                filled = false,
                label = stringResource(R.string.payment_completed_success_screen_continue_shopping_button),
                fontSize = 12.sp,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp),
                onClick = onContinueShopping
            )

            // Toggling registration animates the button in and out, so the buttons and products
            // below shift smoothly.
            AnimatedVisibility(visible = isRegistrationVisible) {
                CustomSelrorenButton(
                    filled = true,
                    label = stringResource(R.string.payment_completed_success_user_registration_form_title),
                    filledFontSize = 12.sp,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(top = 10.dp),
                    onClick = onRegisterClick
                )
            }

            CustomSelrorenButton(
                filled = true,
                label = stringResource(R.string.more_rate_app),
                filledFontSize = 12.sp,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 12.dp),
                onClick = onRateApp
            )

            MyPurchasesProducts(products, onProductSelect, onProductAction, purchasesTitle)

            AllowPermissionNotificationsView()
        }
    }
}
