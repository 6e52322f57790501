/*
 * Renders a loyalty points screen in Jetpack Compose from the FriendUIModel state held by
 * AccountMainScreenViewModel. PointsScreen collects that state, sends a Login event once, and
 * hosts a QR bottom sheet, an error popup and a back handler around the chain PointsScreenSurface,
 * PointsScreenBox, LazyColumn, PointsScreenItems. PointsScreenContent picks an employee or member
 * card from isSelrorenEmployee. One MutableState<Boolean>, showQr, is created in PointsScreen and
 * passed down unchanged, so a tap on the small QR image sets the flag that opens the sheet.
 * Navigation goes through a single String callback carrying route names, and view-model work goes
 * through updateUIEvent.
 */
package com.selroren.app.ui.profile.points

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap
import com.github.alexzhirkevich.customqrgenerator.QrData
import com.github.alexzhirkevich.customqrgenerator.vector.QrCodeDrawable
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.ui.home.addSpacer
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.productPriceBgColor
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedButton
import com.selroren.core.data.ui_model.FriendUIModel
import com.selroren.core.ui.theme.productPreviousPriceColor
import com.selroren.core.ui.theme.searchbar_bg
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.theme.searchbar_text_color
import com.selroren.core.ui.theme.Pinkfa5372
import com.selroren.core.ui.theme.TextColorNavyBlue
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import com.selroren.app.ui.home.clipRoundedCorners
import com.selroren.app.ui.profile.AccountMainScreenUIEvents
import com.selroren.app.ui.profile.AccountMainScreenViewModel
import com.selroren.app.utils.SelrorenConsentTypes
import com.selroren.app.utils.ScreenRoutes
import com.selroren.core.ui.custom.view.switch_button.CustomSwitch
import com.selroren.core.ui.custom.view.text.HighlightedText
import com.selroren.core.ui.custom.view.text.Highlight
import com.selroren.core.ui.utils.noRippleClick
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.theme.AppTheme
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.overlayScrimColor
import com.selroren.core.ui.utils.findActivity
import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentWidth
import com.selroren.core.ui.theme.transparentGrayBackgroundColor
import com.selroren.core.ui.utils.heightPercent
import com.selroren.core.ui.utils.widthPercent
import java.util.Objects
import androidx.compose.runtime.Composer
import com.selroren.core.ui.contracts.MainActivityActions

/**
 * Adds 12dp of space and then a full-width divider in productPriceBgColor; the LazyItemScope
 * receiver means it can only be called inside a lazy list item such as item { }.
 */
@Composable
private fun LazyItemScope.separatorItem() {
    Spacer(modifier = Modifier.height(12.dp))
    HorizontalDivider(
        color = productPriceBgColor,
    )
}

/**
 * Draws the large QR code for the cashier sheet. The drawable is rasterized at 190dp converted to
 * pixels and shown at 170dp, so it is scaled down slightly rather than up. Nothing here is
 * remembered, so the drawable and bitmap are built again on every recomposition.
 */
@Composable
private fun ColumnScope.qrCodeCard() {
    val userAccount = UserAccountManager.getInstance().userAccount
    // Encodes the account's phone number when there is one; when userAccount or its
    // userPhoneNumber is null, the value from UserAccountManager.getId() is used instead.
    val qrText = userAccount?.userPhoneNumber ?: UserAccountManager.getId()

    val drawable = QrCodeDrawable(data = QrData.Text(qrText))
    // The pixel size depends on screen density: at a density of 3.0, 190dp becomes 570 px, and at
    // 2.0 it becomes 380 px.
    val qrBitMapSize = with(LocalDensity.current) { 190.dp.roundToPx() }
    // The bounds match the square bitmap created below, so the QR is drawn across the whole
    // bitmap.
    drawable.setBounds(0, 0, qrBitMapSize, qrBitMapSize)

    // The 211dp box with 10dp padding leaves 191dp inside, and the 170dp image is centred in that
    // space.
    Box(
        modifier = Modifier
            .size(211.dp)
            .padding(10.dp),
        contentAlignment = Alignment.Center,
    ) {
        // A null contentDescription makes accessibility services treat the image as decorative.
        Image(
            painter = BitmapPainter(drawable.toBitmap(qrBitMapSize, qrBitMapSize).asImageBitmap()),
            contentDescription = null,
            modifier = Modifier.size(170.dp)
        )
    }

}

/**
 * Passes 100 and a bare Modifier to addSpacer; how that number becomes a size is decided inside
 * addSpacer.
 */
@Composable
private fun LazyItemScope.bottomSpacer() {
    addSpacer(100, Modifier)
}

/**
 * Lays out a white 11sp label, a 10dp gap and a 20dp white arrow, centred vertically. The RowScope
 * receiver only limits where this can be called, because a new inner Row does the layout.
 */
@Composable
private fun RowScope.advantagesRow() {

    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.advantages),
            modifier = Modifier,
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = Color.White,
                fontSize = 11.sp,
                fontFamily = Type.workSansRegular,
            ),
        )

        Spacer(Modifier.width(10.dp))

        Icon(
            modifier = Modifier.size(20.dp),
            painter = painterResource(R.drawable.ic_keyboard_arrow),
            contentDescription = null,
            tint = Color.White
        )
    }

}

/**
 * Section label in pinkfa5372 at 12sp with a 16sp line height.
 */
@Composable
private fun RowScope.movementsLabel() {
    Text(
        text = stringResource(R.string.points_movements),
        color = pinkfa5372,
        fontSize = 12.sp,
        fontFamily = Type.workSansRegular,
        lineHeight = 16.sp,
    )
}

/**
 * Same content and layout as advantagesRow: the label, a 10dp gap and a white 20dp arrow.
 */
@Composable
private fun RowScope.advantagesLink() {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = stringResource(R.string.advantages),
            modifier = Modifier,
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = Color.White,
                fontSize = 11.sp,
                fontFamily = Type.workSansRegular,
            ),
        )
        Spacer(Modifier.width(10.dp))
        Icon(
            modifier = Modifier.size(20.dp),
            painter = painterResource(R.drawable.ic_keyboard_arrow),
            contentDescription = null,
            tint = Color.White,
        )
    }
}

/**
 * Empty-state block: an icon, a headline and an explanation, centred horizontally with 30dp above
 * and below and no side padding.
 */
@Composable
fun HaveNoPointsScreen() {
    Column(
        Modifier.Companion
            .fillMaxWidth()
            .padding(
                horizontal = 0.dp,
                vertical = 30.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(R.drawable.icons_crypto),
            contentDescription = null,
            modifier = Modifier.size(44.dp),
            tint = productPreviousPriceColor
        )
        Spacer(Modifier.height(20.dp))
        Text(
            text = stringResource(R.string.you_have_no_points),
            color = textColorNavyBlue,
            fontSize = 12.sp,
            fontFamily = Type.workSansRegular,
            lineHeight = 16.sp
        )
        Spacer(Modifier.height(10.dp))
        Text(
            text = stringResource(R.string.earn_points_as_you_shop_you_win_),
            color = textColorNavyBlue,
            fontSize = 12.sp,
            fontFamily = Type.workSansRegular,
            lineHeight = 16.sp
        )
    }
}

@Composable
fun ColumnScope.PointMovementsButton(onEvent: (String) -> Unit) {
    Spacer(Modifier.height(30.dp))
    // contentColor is transparent, so the text and arrow below set their own colours to stay
    // visible. Because padding follows fillMaxWidth, the button sits 16dp in from each side.
    OutlinedButton(
        onClick = {
            // Opens the points movements screen.
            onEvent.invoke("account_points_movements_host")
        },
        modifier = Modifier.Companion
            .fillMaxWidth()
            .align(Alignment.CenterHorizontally)
            .padding(horizontal = 16.dp),
        shape = RoundedCornerShape(5.dp),
        border = BorderStroke(1.dp, pinkfa5372),
        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = Color.Transparent
        ),
        contentPadding = PaddingValues(
            16.dp,
            10.dp
        ),
        content = {
            Row(
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .height(24.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With SpaceBetween, this 24dp spacer takes the start slot, so the text sits
                // between it and the 16dp arrow at the end instead of at the start edge.
                Spacer(Modifier.width(24.dp))
                // The text and the arrow come from the app module's R, not from the core resources
                // R imported at the top.
                Text(
                    text = stringResource(com.selroren.app.R.string.view_movements),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontFamily = Type.workSansBold
                )
                Icon(
                    painterResource(com.selroren.app.R.drawable.ic_arrow_right),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = pinkfa5372
                )
            }
        }
    )
    Spacer(Modifier.height(100.dp))
}

@Composable
fun ColumnScope.PointsContentDetailScreen(points: FriendUIModel.Friend.FriendPoints) {
    Column(
        modifier = Modifier.padding(16.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = points.pointName,
            fontFamily = Type.workSansRegular,
            fontSize = 12.sp,
            color = textColorNavyBlue,
        )

        // Shows the total in navy and the available amount in pink, each as a 12sp label over a
        // 24sp amount, 30dp apart.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.cart_total_screen_product_final_price_label),
                        fontFamily = Type.workSansRegular,
                        fontSize = 12.sp,
                        color = textColorNavyBlue,
                    )
                    Text(
                        text = (points.totalPointFormatted),
                        fontFamily = Type.workSansRegular,
                        fontSize = 24.sp,
                        color = textColorNavyBlue,
                    )
                }

                Spacer(modifier = Modifier.width(30.dp))

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(id = R.string.available),
                        fontFamily = Type.workSansRegular,
                        fontSize = 12.sp,
                        color = pinkfa5372,
                    )
                    Text(
                        text = (points.useablePointFormatted),
                        fontFamily = Type.workSansRegular,
                        fontSize = 24.sp,
                        color = pinkfa5372,
                    )

                }

        }

        Text(
            modifier = Modifier
                .padding(top = 16.dp),
            text = stringResource(id = R.string.you_can_use_it_on_the_cart_page),
            fontFamily = Type.workSansRegular,
            fontSize = 12.sp,
            color = searchbar_text_color,
        )

        // endDate is converted with toString() and inserted as the argument of the last_day_s
        // format string.
        Text(
            text = stringResource(id = R.string.last_day_s, points.endDate.toString()),
            fontFamily = Type.workSansRegular,
            fontSize = 12.sp,
            color = searchbar_text_color,
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The white modifier background is drawn in the card's rectangular bounds under its 5dp
        // rounded shape, so white shows at the corners; the card itself is filled with
        // productPriceBgColor.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White),
            shape = RoundedCornerShape(5.dp),
            colors = CardDefaults.cardColors(
                containerColor = productPriceBgColor,
                contentColor = productPriceBgColor
            )
        ) {
            Column(
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 20.dp
                ),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The icon, the gap and the title are each centred vertically within the row.
                    Image(
                        painter = painterResource(id = R.drawable.icons_info_circle_2),
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp)
                            .align(Alignment.CenterVertically)
                    )

                    Spacer(
                        modifier = Modifier
                            .width(10.dp)
                            .align(Alignment.CenterVertically)
                    )

                    Text(
                        text = stringResource(id = R.string.left_menu_links_term_of_Use),
                        fontFamily = Type.workSansRegular,
                        fontSize = 11.sp,
                        color = textColorNavyBlue,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                    )
                }

                // Uses the formatted conditions from the model when present; only a null value
                // falls back to the generic points_terms_of_use_detail text.
                val terms =
                    points.formattedCrmPointUseConditions ?: stringResource(id = R.string.points_terms_of_use_detail)

                Text(
                    modifier = Modifier
                        .padding(top = 16.dp),
                    text = terms,
                    fontFamily = Type.workSansRegular,
                    fontSize = 11.sp,
                    lineHeight = 14.sp,
                    color = searchbar_text_color,
                )

            }
        }
    }
}

// Row with the total points on the left and the available points on the right.
@Composable
private fun ColumnScope.pointsTotalsColumn(friend: FriendUIModel) {
    // The Row is centred in the parent column, and inside it each Column centres its 12sp label
    // over its 34sp amount. The function takes a plain FriendUIModel, so new values arrive only
    // when the caller recomposes.
    Row(
        modifier = Modifier
            .padding(16.dp)
            .align(Alignment.CenterHorizontally),
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.CenterVertically)
        ) {
            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(R.string.cart_total_screen_product_final_price_label),
                fontSize = 12.sp,
                color = TextColorNavyBlue,
                fontFamily = Type.workSansRegular,
            )
            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = friend.totalPointFormatted,
                fontSize = 34.sp,
                color = TextColorNavyBlue,
                fontFamily = Type.workSansRegular,
            )
        }
        Spacer(modifier = Modifier.width(30.dp))
        Column(
            modifier = Modifier
                .align(Alignment.CenterVertically)
        ) {
            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(R.string.available),
                fontSize = 12.sp,
                color = Pinkfa5372,
                fontFamily = Type.workSansRegular,
            )
            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = friend.useableTotalPointFormatted,
                fontSize = 34.sp,
                color = Pinkfa5372,
                fontFamily = Type.workSansRegular,
            )
        }
    }
}

/**
 * Sign-up block: a prompt, a consent text with three tappable highlights beside a star card
 * switch, and a pink button that calls onClick. The switch is driven by friend.isCheckedStarCard
 * and only moves once the view model handles ChangeStarCardSwitchState and publishes new state.
 */
@Composable
fun PointsMemberView(
    friend: FriendUIModel,
    viewModel: AccountMainScreenViewModel,
    onClick: () -> Unit,
    onConsentClick: (String) -> Unit
) {
    // The three highlight texts are read here, during composition, because the onClick lambdas
    // below run outside composition and cannot call stringResource. Each text is passed, with its
    // consent type, to ScreenRoutes.userRegisterConsentDetailRoute.
    val consentAgreement = stringResource(R.string.new_register_star_card_first_highlight)
    val consentInformation = stringResource(R.string.new_register_star_card_second_highlight)
    val consentExplicit = stringResource(R.string.new_register_star_card_third_highlight)
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // align(CenterHorizontally) overrides the column's Start alignment for this prompt only.
        Text(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 10.dp, bottom = 30.dp),
            text = stringResource(R.string.approve_the_contract_and_become_a_selroren_friend),
            color = textColorNavyBlue,
            fontSize = 12.sp,
            fontFamily = Type.workSansRegular,

            )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clipRoundedCorners(5f)
                .border(
                    BorderStroke(
                        1.dp,
                        searchbar_bg
                    )
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Weights 8 and 2 split the row width 80% to 20%; for example, a 300dp-wide row gives
            // the text 240dp and the switch 60dp.
            HighlightedText(
                modifier = Modifier
                    .weight(8f)
                    .padding(16.dp),
                text = stringResource(R.string.selroren_club_small_consent_text),
                highlightStyle = SpanStyle(
                    color = searchbar_text_color,
                    fontSize = 11.sp,
                    fontFamily = Type.workSansRegular,
                    textDecoration = TextDecoration.Underline,
                ),
                textStyle = TextStyle(
                    color = searchbar_text_color,
                    fontSize = 11.sp,
                    fontFamily = Type.workSansRegular
                ),
                highlights = listOf(
                    Highlight(
                        text = stringResource(R.string.new_register_star_card_first_highlight),
                        "todo fill here",
                        onClick = { onConsentClick(ScreenRoutes.userRegisterConsentDetailRoute(SelrorenConsentTypes.STAR_CARD_AGREEMENT.type, consentAgreement)) }
                    ),
                    Highlight(
                        text = stringResource(R.string.new_register_star_card_second_highlight),
                        "todo fill here",
                        onClick = { onConsentClick(ScreenRoutes.userRegisterConsentDetailRoute(SelrorenConsentTypes.STAR_CARD_INFORMATION.type, consentInformation)) }
                    ),
                    Highlight(
                        text = stringResource(R.string.new_register_star_card_third_highlight),
                        "todo fill here",
                        onClick = { onConsentClick(ScreenRoutes.userRegisterConsentDetailRoute(SelrorenConsentTypes.STAR_CARD_EXPLICIT_CONSENT.type, consentExplicit)) }
                    ))
            )
            // Controlled switch: a tap only sends ChangeStarCardSwitchState with the new value,
            // and the position shown follows friend.isCheckedStarCard.
            CustomSwitch(
                modifier = Modifier.weight(2f),
                checked = friend.isCheckedStarCard,
                onCheckedChange = { check ->
                    viewModel.updateUIEvent(AccountMainScreenUIEvents.ChangeStarCardSwitchState(check))
                },
            )

        }
        Spacer(Modifier.height(30.dp))

        // clip is applied before background, so the pink fill gets 5dp rounded corners;
        // noRippleClick makes the whole box the tap target.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(5.dp))
                .background(pinkfa5372)
                .noRippleClick { onClick() }
            ,
            contentAlignment = Alignment.TopStart
        ) {
            // The text is centred in the box, and its 14dp vertical padding sets the button's
            // height.
            Text(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(vertical = 14.dp),
                text = stringResource(R.string.become_selroren_friend),
                color = Color.White,
                fontSize = 14.sp,
                fontFamily = Type.workSansRegular,
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PointsScreen(
    model: AccountMainScreenViewModel,
    navigation: (String) -> Unit
) {
    // collectAsStateWithLifecycle collects uiStateFriend only while the lifecycle is at least
    // STARTED, so updates pause while the screen is in the background.
    val uiState = model.uiStateFriend.collectAsStateWithLifecycle()
    val configuration = LocalConfiguration.current
    val context = LocalContext.current
    // showQr is remembered here and passed down to the list content, which sets it, while this
    // function reads it to show the sheet. remember keeps the value across recompositions but not
    // across configuration changes.
    val showQr = remember {
        mutableStateOf(false)
    }
    // With skipPartiallyExpanded set to false, the sheet can rest half-expanded as well as fully
    // expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    val density = LocalDensity.current
    val width = LocalConfiguration.current.screenWidthDp

    // Because the key is constant, Login is sent once when PointsScreen enters composition, not on
    // every recomposition; it is sent again only if the screen leaves composition and comes back.
    LaunchedEffect(true) {
        model.updateUIEvent(AccountMainScreenUIEvents.Login)
    }

    // The sheet is in composition only while showQr is true. A back press, a scrim tap or a swipe
    // down calls onDismissRequest, which clears the flag.
    if (showQr.value) {
        ModalBottomSheet(
            onDismissRequest = { showQr.value = false },
            sheetState = sheetState,
            containerColor = Color(0xFFF8F8F8),
            scrimColor = overlayScrimColor,
            content = {
                // QR sheet: drag bar, close icon, hint text and the QR card
                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp)
                        .padding(top = 10.dp),
                    verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A handle bar drawn as a 5dp-high rounded box, 30% of the column width.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(0.3f)
                            .background(color = Color(0xFFECECF4), shape = RoundedCornerShape(10.dp))
                            .height(5.dp)
                    )

                    Spacer(Modifier.height(7.5.dp))

                    // align(Alignment.End) overrides the column's centred alignment for the close
                    // icon. Tapping it clears showQr directly, so the sheet is removed on the next
                    // recomposition.
                    Icon(
                        painter = painterResource(id = R.drawable.icons_close_remove_1),
                        contentDescription = null,
                        modifier = Modifier
                            .size(size = 20.dp)
                            .align(Alignment.End)
                            .noRippleClick { showQr.value = false },
                        tint = textColorNavyBlue
                    )
                    Spacer(Modifier.height(7.5.dp))

                    Text(
                        text = stringResource(id = R.string.show_qr_to_cashier),
                        style = CustomTextStyle.regularNavyBlueLarge
                    )
                    Spacer(Modifier.height(35.dp))

                    // clip = false lets the 20dp-elevation shadow draw outside the 5dp rounded
                    // shape instead of being cut off at it.
                    Card(
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(8.dp)
                            .shadow(
                                elevation = 20.dp,
                                shape = RoundedCornerShape(5.dp),
                                clip = false,
                                ambientColor = Color.Black.copy(alpha = 0.1f),
                                spotColor = Color.Black.copy(alpha = 0.1f)
                            ),
                        shape = RoundedCornerShape(5.dp),

                        colors = CardDefaults.cardColors(containerColor = Color.White)
                    ) {
                        // The Card's content lambda provides the ColumnScope receiver that
                        // qrCodeCard requires.
                        qrCodeCard()
                    }
                    // Leaves 100dp of empty space below the QR card inside the sheet.
                    Spacer(Modifier.height(100.dp))
                }
            }
        )
    }

    // Only the surface is wrapped in AppTheme; the sheet above and the popup below are composed
    // outside this call.
    AppTheme {
        // showQr is passed as the same MutableState object, so writes made deep in the list reach
        // the check above.
        PointsScreenSurface(navigation, uiState, configuration, context, model, showQr)
    }

    // The popup stays up until HideErrorPopup clears isError. A given errorMessage gets its own
    // title; without one, the generic title and check-information text are shown.
    if (uiState.value.isError) {
        // Both the title and the description are resolved during composition, and a present
        // errorMessage is shown word for word as the description.
        CustomPopUp(
            onDismiss = {
                model.updateUIEvent(AccountMainScreenUIEvents.HideErrorPopup)
            },
            model = CustomPopUpComponentUIModel(
                title = stringResource(
                    if (uiState.value.errorMessage != null)
                        R.string.favorite_choose_message_title
                    else
                        R.string.common_multiple_error_title
                ),
                description = uiState.value.errorMessage ?: stringResource(id = R.string.common_check_information_text),
                firstButtonText = stringResource(id = R.string.common_ok)
            )
        )
    }

    // Intercepts the system back action while this screen is composed and sends the same
    // "back_pressed" string as the on-screen back arrow.
    BackHandler { navigation("back_pressed") }
}

/**
 * Navigation goes through the same string callback as every other step, so whatever handles
 * onNavigate must match "back_pressed" exactly.
 */
internal fun onBackPressed(onNavigate: (String) -> Unit) {
    onNavigate("back_pressed")
}

@Composable
fun PointsScreenSurface(onNavigate: (String) -> Unit,
                                pointsState: State<FriendUIModel>,
                                configuration: Configuration,
                                context: Context,
                                accountViewModel: AccountMainScreenViewModel,
                                showQr:  MutableState<Boolean>,){
    // The 50dp top padding leaves space above the content. contentColor White becomes
    // LocalContentColor for the children, so any Text or Icon without its own colour or tint is
    // drawn white.
    Surface(
        modifier = Modifier.padding(top = 50.dp),
        color = Color.White,
        contentColor = Color.White,
    ) {
      PointsScreenBox(onNavigate = onNavigate,
          state = pointsState,
          configuration = configuration,
          context = context,
          viewModel = accountViewModel,
          showQr = showQr
      )
    }
}

@Composable
private fun PointsScreenBox(
    onNavigate: (String) -> Unit,
    state: State<FriendUIModel>,
    configuration: Configuration,
    context: Context,
    viewModel: AccountMainScreenViewModel,
    showQr: MutableState<Boolean>,

    ) {
    // The LazyColumn and the loading dialog are siblings, so the list stays composed, keeping its
    // scroll position, while isLoading is true.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn {
            // The LazyColumn content lambda supplies the LazyListScope that PointsScreenItems
            // extends.
            PointsScreenItems(onNavigate, state, configuration, showQr, context, viewModel)
        }
        if (state.value.isLoading) LoadingDialog()
    }
}

/**
 * Not composable itself; it only registers items, in order: back row, gap, filter, gap.
 * showQr is passed through as the same MutableState so PointsScreenContent can write it.
 */
private fun LazyListScope.PointsScreenItems(

    onNavigate: (String) -> Unit,
    state: State<FriendUIModel>,
    configuration: Configuration,
    showQr: MutableState<Boolean>,
    context: Context,
    accountViewModel: AccountMainScreenViewModel,
    ) {
    item {
        PointsBackRow(onNavigate)
    }
    item {
        // padding(20.dp) on an empty Spacer makes it 40dp tall: 20dp above plus 20dp below.
        Spacer(modifier = Modifier.padding(20.dp))
    }
    // This item holds the points card built by PointsScreenContent, whose LazyItemScope receiver
    // comes from item { }.
    item {
        PointsScreenContent(
            context = context,
            configuration = configuration,
            showQr = showQr,
            pointsScreenState = state,
            viewModel = accountViewModel,
            goPointMovements = onNavigate

        )
    }
    item {
        Spacer(modifier = Modifier.padding(20.dp))
    }
}

/**
 * The back arrow and the title share a full-width box, with the arrow at CenterStart and the title
 * at Center, so the title stays centred in the row whatever the arrow's size.
 */
@Composable
private fun PointsBackRow(
    onNavigate: (String) -> Unit,
) {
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
                .noRippleClick {
                    // Goes through onBackPressed so that a tap sends the same string as the system
                    // back key.
                    onBackPressed(onNavigate)
                },
            tint = textColorNavyBlue
        )
        Text(
            text = stringResource(id = R.string.my_points),
            modifier = Modifier.align(Alignment.Center),
            color = searchbar_text_color,
            fontSize = 14.sp,
            fontFamily = Type.workSansRegular
        )
    }
}

// List item with the points card (QR code, name, totals) for a Selroren employee or a regular member.
@Composable
private fun LazyItemScope.PointsScreenContent(
    pointsScreenState: State<FriendUIModel>,
    goPointMovements: (String) -> Unit,
    configuration: Configuration,
    showQr: MutableState<Boolean>,
    context: Context,
    viewModel: AccountMainScreenViewModel
) {

            // Reading pointsScreenState.value here subscribes this item to the state, so a change
            // in isSelrorenEmployee swaps the whole branch. Both branches draw the same pink card;
            // they differ in the button under the totals and in what follows the card.
            if (pointsScreenState.value.isSelrorenEmployee) {
                Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    // padding comes before background, so the pink rounded card is inset 16dp from
                    // the edges. Its height is that of its tallest child, with each child placed
                    // by align: the QR at BottomEnd, the heart at CenterEnd, the name at TopEnd,
                    // and the logo and totals at CenterStart.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(16.dp)
                            .background(
                                color = pinkfa5372,
                                shape = RoundedCornerShape(10.dp)
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // QR code content: the user's phone number, or the account id when there is none
                        val data = QrData.Text(
                            Objects.requireNonNull(
                                UserAccountManager.getInstance().userAccount?.userPhoneNumber
                                    ?: UserAccountManager.getId()
                            )
                        )
                        // Tapping this white box sets showQr, which opens the QR sheet, as
                        // in the member branch. The data above goes through
                        // Objects.requireNonNull, which throws NullPointerException when both the
                        // phone number and getId() are null, and that exception propagates out of
                        // composition.
                        Box(
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .padding(20.dp)
                                .size(100.dp)
                                .background(Color.White, shape = RoundedCornerShape(5.dp))
                                .noRippleClick { setInfoPopupFlagTrue(showQr) },
                            contentAlignment = Alignment.TopStart
                        ) {
                            // setBounds and toBitmap take pixels, not dp, so the bitmap is 100x100
                            // px and is then stretched to 80dp; at a density of 3.0 that is 240 px
                            // on screen, so the QR is scaled up.
                            val drawable = QrCodeDrawable(data)
                            drawable.setBounds(0, 0, 100, 100)
                            val bitmap = drawable.toBitmap(100, 100).asImageBitmap()
                            val bitmapPainter = BitmapPainter(bitmap)
                            Image(
                                painter = bitmapPainter,
                                contentDescription = null,
                                modifier = Modifier
                                    .size(80.dp)
                                    .align(Alignment.Center)

                            )
                        }
                        // widthPercent(0.4f) and heightPercent(0.23f) size the heart from
                        // configuration. offset(25.dp) then moves it 25dp horizontally after
                        // layout without changing the space it takes up.
                        Image(
                            painter = painterResource(R.drawable.big_heart_icon),
                            contentDescription = null,
                            modifier = Modifier
                                .align(
                                    Alignment.CenterEnd
                                )
                                .widthPercent(0.4f, configuration)
                                .heightPercent(0.23f, configuration)
                                .offset(25.dp)
                        )
                        // Kotlin's lowercase() ignores the device locale, so "ABC" shows as "abc"
                        // everywhere; a null friendName shows the literal "pink" instead.
                        Text(
                            text = pointsScreenState.value.friendName?.lowercase() ?: "pink",
                            modifier =
                            Modifier
                                .align(Alignment.TopEnd)
                                .padding(20.dp),
                            style = TextStyle(
                                fontSize = 20.sp,
                                fontFamily = Type.libreCasionItalic,
                                color = Color.White,
                            )
                        )
                        Column(
                            modifier = Modifier
                                .align(Alignment.CenterStart)
                                .padding(start = 20.dp, top = 20.dp, bottom = 20.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // An Icon with no tint uses LocalContentColor, which is white here
                            // because of the surrounding Surface, so the logo is drawn white at
                            // 50dp tall and half the column's width.
                            Icon(
                                painter = painterResource(R.drawable.logo_selroren_club),
                                contentDescription = null,
                                modifier = Modifier
                                    .height(50.dp)
                                    .fillMaxWidth(.5f),
                            )
                            Spacer(modifier = Modifier.height(20.dp))
                            Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                                Column(
                                    modifier = Modifier,
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start

                                ) {
                                    Text(
                                        text = stringResource(R.string.total_points),
                                        style = CustomTextStyle.regularNavyBlueSmall.copy(
                                            color = Color.White,
                                            fontSize = 14.sp
                                        )
                                    )
                                    // padding(10.dp) on an empty Spacer puts a 20dp gap between
                                    // the label and the number.
                                    Spacer(modifier = Modifier.padding(10.dp))
                                    // totalPoint and useablePoint are shown as plain toString()
                                    // output, while the other totals on this screen use the
                                    // pre-formatted strings from the model.
                                    Text(
                                        text = pointsScreenState.value.totalPoint.toString(),
                                        style = TextStyle(
                                            fontSize = 24.sp,
                                            fontFamily = Type.workSansMedium,
                                            color = Color.White
                                        )
                                    )
                                }
                                Spacer(modifier = Modifier.width(20.dp))
                                Column(
                                    modifier = Modifier,
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start

                                ) {
                                    Text(
                                        text = stringResource(R.string.available_points),
                                        style = CustomTextStyle.regularNavyBlueSmall.copy(
                                            color = Color.White,
                                            fontSize = 14.sp
                                        )
                                    )
                                    Spacer(modifier = Modifier.padding(10.dp))
                                    Text(
                                        text = pointsScreenState.value.useablePoint.toString(),
                                        style = TextStyle(
                                            fontSize = 24.sp,
                                            fontFamily = Type.workSansMedium,
                                            color = Color.White
                                        )
                                    )
                                }
                            }

                            Spacer(modifier = Modifier.height(20.dp))
                            // Opens the landing page through the activity. If the activity found
                            // from context does not implement MainActivityActions, the safe cast
                            // yields null and nothing happens.
                            OutlinedButton(
                                onClick = { launchClubAppLanding(context) },
                                modifier = Modifier.wrapContentWidth(),
                                shape = RoundedCornerShape(5.dp),
                                colors = ButtonDefaults.outlinedButtonColors(contentColor = pinkfa5372),
                                border = BorderStroke(
                                    1.dp,
                                    Color.White
                                ),
                                contentPadding = PaddingValues(10.dp, 5.dp)
                            ) {
                                // maxLines = 1 keeps the wrapContentWidth button on a single line,
                                // so longer text is cut rather than wrapped.
                                Text(
                                    text = stringResource(com.selroren.app.R.string.take_action_on_behalf_of_member),
                                    maxLines = 1,
                                    style = CustomTextStyle.regularWhiteNormal.copy(color = Color.White),
                                )
                            }
                        }
                    }

                    // padding follows background in the modifier, so the white bordered card sits
                    // 16dp in from the sides and 30dp away from the content above and below.
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White)
                            .padding(16.dp, 30.dp),
                        shape = RoundedCornerShape(5.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = Color.White,
                            contentColor = Color.White
                        ),
                        border = BorderStroke(
                            1.dp,
                            searchbar_bg
                        ),
                    ) {
                        // this is the Card's ColumnScope, which is passed on to PointsTotalColumn.
                        PointsTotalColumn(pointsScreenState, this)

                    }

                    // A 10dp-thick divider forms a gray band between the totals card and the
                    // movements button.
                    HorizontalDivider(
                        color = transparentGrayBackgroundColor,
                        thickness = 10.dp
                    )
                    // Receives goPointMovements directly, as the member branch does.
                    PointMovementsButton(goPointMovements)

                }

            } else {
                // Member branch: the same pink card as the employee branch, but the button shows
                // generate_points_order and calls launchClubAppFallback, and PointsContentScreen
                // follows the card.
                Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(16.dp)
                            .background(
                                color = pinkfa5372,
                                shape = RoundedCornerShape(10.dp)
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // QR code content: the user's phone number, or the account id when there is none
                        val data = QrData.Text(
                            Objects.requireNonNull(
                                UserAccountManager.getInstance().userAccount?.userPhoneNumber
                                    ?: UserAccountManager.getId()
                            )
                        )
                        // Tapping sets showQr as in the employee branch, and the same
                        // requireNonNull on the data above applies.
                        Box(
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .padding(20.dp)
                                .size(100.dp)
                                .background(Color.White, shape = RoundedCornerShape(5.dp))
                                .noRippleClick { setInfoPopupFlagTrue(showQr) },
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Same 100 px raster shown at 80dp as in the employee branch.
                            val drawable = QrCodeDrawable(data)
                            drawable.setBounds(0, 0, 100, 100)
                            val bitmap = drawable.toBitmap(100, 100).asImageBitmap()
                            val bitmapPainter = BitmapPainter(bitmap)
                            Image(
                                painter = bitmapPainter,
                                contentDescription = null,
                                modifier = Modifier
                                    .size(80.dp)
                                    .align(Alignment.Center)

                            )
                        }
                        Image(
                            painter = painterResource(R.drawable.big_heart_icon),
                            contentDescription = null,
                            modifier = Modifier
                                .align(
                                    Alignment.CenterEnd
                                )
                                .widthPercent(0.4f, configuration)
                                .heightPercent(0.23f, configuration)
                                .offset(25.dp)
                        )
                        // Same name handling as the employee branch: the name is lowercased, and a
                        // null name falls back to "pink".
                        Text(
                            text = pointsScreenState.value.friendName?.lowercase() ?: "pink",
                            modifier =
                            Modifier
                                .align(Alignment.TopEnd)
                                .padding(20.dp),
                            style = TextStyle(
                                fontSize = 20.sp,
                                fontFamily = Type.libreCasionItalic,
                                color = Color.White,
                            )
                        )
                        Column(
                            modifier = Modifier
                                .align(Alignment.CenterStart)
                                .padding(start = 20.dp, top = 20.dp, bottom = 20.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.logo_selroren_club),
                                contentDescription = null,
                                modifier = Modifier
                                    .height(50.dp)
                                    .fillMaxWidth(.5f),
                            )
                            Spacer(modifier = Modifier.height(20.dp))
                            Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                                Column(
                                    modifier = Modifier,
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start

                                ) {
                                    Text(
                                        text = stringResource(R.string.total_points),
                                        style = CustomTextStyle.regularNavyBlueSmall.copy(
                                            color = Color.White,
                                            fontSize = 14.sp
                                        )
                                    )
                                    Spacer(modifier = Modifier.padding(10.dp))
                                    // Same raw toString() totals as the employee card.
                                    Text(
                                        text = pointsScreenState.value.totalPoint.toString(),
                                        style = TextStyle(
                                            fontSize = 24.sp,
                                            fontFamily = Type.workSansMedium,
                                            color = Color.White
                                        )
                                    )
                                }
                                Spacer(modifier = Modifier.width(20.dp))
                                Column(
                                    modifier = Modifier,
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start

                                ) {
                                    Text(
                                        text = stringResource(R.string.available_points),
                                        style = CustomTextStyle.regularNavyBlueSmall.copy(
                                            color = Color.White,
                                            fontSize = 14.sp
                                        )
                                    )
                                    Spacer(modifier = Modifier.padding(10.dp))
                                    Text(
                                        text = pointsScreenState.value.useablePoint.toString(),
                                        style = TextStyle(
                                            fontSize = 24.sp,
                                            fontFamily = Type.workSansMedium,
                                            color = Color.White
                                        )
                                    )
                                }
                            }

                            Spacer(modifier = Modifier.height(20.dp))
                            // launchClubAppFallback has the same body as launchClubAppLanding, so
                            // both buttons make the same openLandingPage call.
                            OutlinedButton(
                                onClick = { launchClubAppFallback(context) },
                                modifier = Modifier.wrapContentWidth(),
                                shape = RoundedCornerShape(5.dp),
                                colors = ButtonDefaults.outlinedButtonColors(contentColor = pinkfa5372),
                                border = BorderStroke(
                                    1.dp,
                                    Color.White
                                ),
                                contentPadding = PaddingValues(10.dp, 5.dp)
                            ) {
                                // A centred single-line label in the bold white small style.
                                Text(
                                    text = stringResource(com.selroren.app.R.string.generate_points_order),
                                    maxLines = 1,
                                    textAlign = TextAlign.Center,
                                    style = CustomTextStyle.boldWhiteSmall.copy(color = Color.White),

                                    )
                            }
                        }
                    }

                    // padding(14.dp) on an empty Spacer gives a 28dp gap.
                    Spacer(modifier = Modifier.padding(14.dp))
                    // While isLoading is true, only the pink card is shown here and
                    // PointsContentScreen is left out of composition; it comes back once loading
                    // ends.
                    if(!pointsScreenState.value.isLoading){
                    // The movements route goes to goPointMovements; the member's button asks the
                    // view model for the loyalty programme membership.
                    PointsContentScreen(
                        pointsScreenState.value,
                        viewModel,
                        goPointMovements,
                        { showLoyaltyMembershipEvent(viewModel) })
                    }

                }
            }
}

// Small click and flag actions of the points screen, its points total column
// and the entry points that forward to the screen's composable bodies.

// Staff points total, where they can be used and until when they are valid.
@Composable
private fun pointsTotalContent(
    model: State<FriendUIModel>,
    scope: ColumnScope
) {
    // A column with 16dp padding holding the staff label, the 24sp pink amount, a usage hint and
    // the personnel end date, with 10dp gaps after the label and after the amount.
    Column(modifier = Modifier.padding(all = 16.dp), horizontalAlignment = Alignment.Start) {
        val staffScoreLabel = stringResource(com.selroren.core.resources.R.string.staff_score)
        Text(text = staffScoreLabel, color = textColorNavyBlue, fontSize = 12.sp, fontFamily = Type.workSansRegular)
        Spacer(modifier = Modifier.height(10.dp))
        // The model is read at each use, so the total and the end date below come from the same
        // read as the composition that shows them.
        Text(text = model.value.crmTotalEmployeePointAmountFormatted, color = pinkfa5372, fontSize = 24.sp, fontFamily = Type.workSansRegular)
        Spacer(modifier = Modifier.height(10.dp))
        val cartPageHint = stringResource(com.selroren.core.resources.R.string.you_can_use_it_on_the_cart_page)
        Text(text = cartPageHint, color = Color(0xFF81819B), fontSize = 12.sp, fontFamily = Type.workSansRegular)
        // Falls back to an empty string when friend is null or getPersonelValidEndDate() yields
        // null.
        Text(text = model.value.friend?.getPersonelValidEndDate() ?: "", color = searchbar_text_color, fontSize = 12.sp, fontFamily = Type.workSansRegular)
    }
}

/**
 * Sets the flag to true. PointsScreenContent passes showQr here, so a tap on the small QR opens
 * the sheet drawn by PointsScreen.
 */
private fun setInfoPopupFlagTrue(state: MutableState<Boolean>) { state.value = true }

/**
 * Because of the safe cast, nothing happens when the activity is not a MainActivityActions; the
 * three arguments go to openLandingPage unchanged.
 */
private fun launchClubAppLanding(context: Context) {
    (context.findActivity() as? MainActivityActions)?.openLandingPage("club-app", null, true)
}

/**
 * Same body as setInfoPopupFlagTrue: sets the given flag to true.
 */
private fun setEnableFlagTrue(state: MutableState<Boolean>) { state.value = true }

/**
 * Same call, with the same arguments, as launchClubAppLanding.
 */
private fun launchClubAppFallback(context: Context) {
    (context.findActivity() as? MainActivityActions)?.openLandingPage("club-app", null, true)
}

/**
 * Calls the navigation callback with the route unchanged.
 */
private fun navigateTo(navigation: (String) -> Unit, route: String) {
    navigation.invoke(route)
}

/**
 * Sends LoyatyProgramMembership through updateUIEvent; the view model decides what happens next.
 */
private fun showLoyaltyMembershipEvent(model: AccountMainScreenViewModel) {
    model.updateUIEvent(AccountMainScreenUIEvents.LoyatyProgramMembership)
}

/**
 * Sends the same event that the error popup's onDismiss sends.
 */
private fun hideErrorPopupEvent(model: AccountMainScreenViewModel) {
    model.updateUIEvent(AccountMainScreenUIEvents.HideErrorPopup)
}

/**
 * Public entry point that forwards to setEnableFlagTrue.
 */
fun enableFlag(state: MutableState<Boolean>): Unit = setEnableFlagTrue(state)

/**
 * Public entry point for setting the QR flag from outside this file.
 */
fun showInfoPopup(state: MutableState<Boolean>): Unit = setInfoPopupFlagTrue(state)

@Composable
fun PointsTotalColumn(
    model: State<FriendUIModel>,
    scope: ColumnScope
): Unit = pointsTotalContent(model, scope)

/**
 * Public entry point that forwards to launchClubAppLanding.
 */
fun openClubAppLandingPage(context: Context): Unit = launchClubAppLanding(context)

/**
 * Public entry point that forwards to showLoyaltyMembershipEvent.
 */
fun showLoyaltyMembership(model: AccountMainScreenViewModel): Unit = showLoyaltyMembershipEvent(model)

/**
 * Public entry point that forwards to launchClubAppFallback.
 */
fun openClubAppLandingFallback(context: Context): Unit = launchClubAppFallback(context)

/**
 * Public entry point that forwards to hideErrorPopupEvent.
 */
fun hideErrorPopup(model: AccountMainScreenViewModel): Unit = hideErrorPopupEvent(model)
