/*
 * Renders the personalized discount screen with Compose, fed by a view model and sending user
 * actions back to it. PersonalizedDiscountScreen sends the initial load event, collects uiState
 * and keeps two pieces of local state: whether the expired discounts are open and which coupon is
 * selected. PersonalizedDiscountList picks between the empty layout and the normal layout and
 * calls discountItems twice, once for active items and once for expired ones. Each item becomes a
 * PersonalizedDiscountCard, which holds a copy-label state shared by the code row and the online
 * action card. Picking a coupon sets selectedCoupon, which composes DiscountQrBottomSheet until it
 * is dismissed.
 */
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
import android.content.res.Configuration
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon as Material3Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.softGreen
import com.selroren.core.ui.theme.transparentGrayBackgroundColor
import com.selroren.core.ui.utils.noRippleClick
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import com.selroren.core.ui.theme.size_select_button_color
import androidx.compose.foundation.clickable
import androidx.compose.material.Icon as MaterialIcon
import androidx.compose.ui.text.style.TextDecoration
import com.selroren.app.ui.home.clipRoundedCorners
import com.selroren.core.ui.custom.view.imageView.SelrorenImageView
import com.selroren.core.ui.theme.quickFilterSelectedContainer
import com.selroren.core.ui.utils.ImageDownloaderUtil
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import com.selroren.core.ui.utils.heightPercent
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.LocalDensity
import androidx.core.graphics.drawable.toBitmap
import com.github.alexzhirkevich.customqrgenerator.QrData
import com.github.alexzhirkevich.customqrgenerator.vector.QrCodeDrawable

/**
 * The "used and expired" toggle: its arrow turns over while the expired discounts are shown.
 */
@Composable
private fun ExpiredDiscountButton(
    expired: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // The enabled flag goes straight to the TextButton. The only caller,
    // CenteredExpiredDiscountButton, receives true at both of its call sites in
    // PersonalizedDiscountList.
    TextButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        MaterialText(
            text = stringResource(R.string.used_and_expired),
            style = CustomTextStyle.regularWhiteNormal
        )
        Spacer(Modifier.width(6.dp))
        // The arrow's rotation comes from expired, which the screen passes as
        // expiredDiscountsOpen: 0 degrees while closed, 180 while open.
        Icon(
            painter = painterResource(R.drawable.ic_keyboard_arrow),
            contentDescription = null,
            modifier = Modifier
                .size(12.dp)
                .rotate(if (expired) 180f else 0f),
            tint = Color.White
        )
    }
}

/**
 * The full-width Box centres the wrap-content toggle on its own, whatever alignment the LazyColumn
 * row would otherwise give it.
 */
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

/**
 * This sheet is composed only while the screen's selectedCoupon is non-null, and onDismiss sets it
 * back to null. Tab 0 shows the full QR content and tab 1 shows the coupon code as plain text.
 * Both the code tab and the QR/barcode switch exist only when the item has a non-blank couponCode.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DiscountQrBottomSheet(
    item: CouponsAndCampaignsData.Item?,
    state: SheetState,
    onDismiss: () -> Unit
) {
    // 0 is the QR tab and 1 the code tab. Plain remember is used, so both the tab and the
    // QR/barcode choice start at 0 whenever the sheet enters composition again for a newly
    // selected coupon.
    val selectedTab = remember { mutableStateOf(0) }
    // QR/barcode choice inside the QR tab: 0 shows the phone number, 1 the coupon code.
    val qrPreviewState = remember { mutableStateOf(0) }
    // A null or blank code counts as missing. For example, a couponCode of "  " gives false, which
    // hides the "Kode" tab here and the QR/barcode buttons in renderDiscountQrBottomSheet.
    val hasCouponCode = !item?.couponCode.isNullOrBlank()

    // Fall back to the first tab when there is no coupon code to show.
    LaunchedEffect(hasCouponCode) {
        // The effect runs on first composition and whenever hasCouponCode changes. Tab 1 can only
        // be chosen through the "Kode" button, so index 1 without a code can only remain when the
        // item changes while the sheet stays composed.
        if (!hasCouponCode && selectedTab.value == 1) {
            selectedTab.value = 0
        }
    }

    val configuration = LocalConfiguration.current

    // dragHandle is null, and the grey 5dp bar drawn at the top of renderDiscountQrBottomSheet
    // takes its place visually.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = state,
        containerColor = Color.White,
        scrimColor = overlayScrimColor,
        dragHandle = null
    ) {
        // The outer column is capped at the full screen height. The QR content inside caps itself
        // at 90% of it and scrolls.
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
            // hasCouponCode is passed as showButtons, so without a code the QR content shows the
            // identity text instead of the QR/barcode switch.
            if (selectedTab.value == 0) {
                renderDiscountQrBottomSheet(configuration, onDismiss, hasCouponCode, qrPreviewState, item)
            }
            // The code check is repeated here because the LaunchedEffect resets the tab only after
            // composition. Without it, that one composition could show tab 1 with an empty code.
            if (selectedTab.value == 1 && hasCouponCode) {
                Text(item?.couponCode.orEmpty())
            }
            // This button, the scrim or swipe, and the close icon in the QR content all call the
            // same onDismiss.
            TextButton(onClick = onDismiss) { Text("Tutup") }
        }
    }
}

/**
 * Sets the label state to copied, writes the text to the clipboard, then vibrates through the
 * activity found from the context. It does not check the current label, so every tap copies again.
 * The state passed in is the card's shared label, so a tap on the code row also turns the online
 * action card's label to copied.
 */
private fun copyTextAndVibrate(manager: ClipboardManager, text: String, context: Context, state: MutableState<Int>) {
    state.value = R.string.copied
    manager.setText(AnnotatedString(text))
    context.findActivity().vibrate()
}

/**
 * A check icon and a full-width text in one row. Both are aligned to the top, so with multi-line
 * text the icon stays beside the first line. DiscountCard uses it for bottomDescription.
 */
@Composable
private fun ColumnScope.renderCheckedText(
    text:String
){
    Row(
        Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_check),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = textColorNavyBlue
        )
        Spacer(Modifier.width(10.dp))
        MaterialText(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            style = CustomTextStyle.regularNavyBlueSmall,
        )
    }
}

/**
 * channelCode decides which cards appear: "2" online only, "1" offline only, "3" both, and any
 * other code neither. Each card has weight 1f, so with "3" the two split the row evenly. A missing
 * card is replaced by a 5dp spacer, so with "2" the online card takes all the remaining width.
 */
@Composable
private fun ColumnScope.renderDiscountCardActions(
    item: CouponsAndCampaignsData.Item,
    cardLabelResId: MutableState<Int>,
    clipboard: ClipboardManager,
    context: Context,
    loadPersonalizeOfflineDiscountDetail: (CouponsAndCampaignsData.Item) -> Unit
) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start){
        // The online card copies the coupon code and shows the copy label from cardLabelResId.
        if(item.channelCode == "2" || item.channelCode == "3"){
            Card(
                onClick = remember(cardLabelResId,clipboard,item,context){
                    {
                        // Copies the coupon code only while the label still offers copying
                        if(cardLabelResId.value == R.string.copy_code){
                            // The check above makes copying one-shot. Once the label is copied,
                            // further taps do nothing until PersonalizedDiscountCard's
                            // rememberSaveable recreates the state, which happens only when
                            // couponCode changes.
                            cardLabelResId.value = R.string.copied
                            // A null coupon code is copied as an empty string.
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
                            // The label's text and colour both come from the same resource id.
                            // copy_code shows in pink, and any other id, such as copied, uses the
                            // fixed alternative colour.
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
            Spacer(Modifier.width(5.dp))
        }

        // The offline card passes the item to loadPersonalizeOfflineDiscountDetail. In the screen
        // this becomes selectedCoupon = item, which opens the QR bottom sheet.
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
                                stringResource(com.selroren.app.R.string.use_offline),
                                style = CustomTextStyle.semiBoldNavyBlueSmall
                            )
                            Spacer(Modifier.height(10.dp))
                            MaterialText(
                                stringResource(com.selroren.app.R.string.see_barcode),
                                style = CustomTextStyle.regularPinkSmall
                            )
                        }
                    }

                },
            )
        } else {
            Spacer(Modifier.width(5.dp))
        }
    }
}

/**
 * Writes the terms text into the shared PersonalizedDiscountStore.lastConsentContent before
 * calling function, so whatever the callback opens can read the text from the store. Calling
 * function first would leave the previously stored text there at that moment.
 */
private fun consentAndInvoke(consentContent: String, function: () -> Unit) {
    PersonalizedDiscountStore.lastConsentContent = consentContent
    function()
}

/**
 * Draws one checkbox per channel and keeps no state of its own. A box is checked when
 * selectedChannelList contains that channel's channelCode, so a tap only calls addChannel or
 * removeChannel, and the box changes once the caller passes a new list. In the screen these become
 * SelectedFilter and UnSelectedFilter events.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PersonalizedDiscountFilters(
    channelList: List<CouponsAndCampaignsData.Channel>,
    selectedChannelList: List<String>,
    addChannel: (channel: CouponsAndCampaignsData.Channel) -> Unit,
    removeChannel: (channel: CouponsAndCampaignsData.Channel) -> Unit,
) {
    // The FlowRow puts at most three channels on each row and spaces them evenly. For example,
    // five channels give one row of three and one row of two.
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
                        // Each channel row wraps its content and adds 10dp above and below, so the
                        // spacing between rows comes from these paddings.
                        Row(
                            modifier = Modifier
                                .wrapContentWidth()
                                .padding(vertical = 10.dp)
                                .wrapContentHeight(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            ItemCheckbox(
                                checked = isChecked,
                                onClick = {
                                    channel?.let {
                                        // A checked channel is deselected, an unchecked one is selected
                                        when {
                                            // isChecked was computed when this composition ran,
                                            // and the tap toggles from that value. For example, a
                                            // channel shown as checked sends removeChannel.
                                            isChecked -> removeChannel(it)
                                            else -> addChannel(it)
                                        }
                                    }
                                },
                                false
                            )

                            Spacer(modifier = Modifier.width(10.dp))

                            // The name is limited to one line with an ellipsis, and a null name
                            // shows as empty text.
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
    // The club logo and a text logo are stacked and centred horizontally, at 30% and 50% of the
    // available width respectively.
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(R.drawable.logo_selroren_club),
            contentDescription = stringResource(R.string.selroren_club_logo),
            modifier = Modifier
                .fillMaxWidth(0.3f)
                .height(22.dp),
            tint = Color.White
        )
        Spacer(modifier = Modifier.height(16.dp))

        // The text-logo drawable depends on the locale: "tr" in any letter case picks
        // text_logo_personalized, and any other locale picks text_logo_personalized_en.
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


// Content of the discount QR bottom sheet: close icon, QR/barcode switch, the code preview
// and the optional description card.
@Composable
private fun renderDiscountQrBottomSheet(
    configuration: Configuration,
    onClose: () -> Unit,
    showButtons: Boolean,
    state: MutableState<Int>,
    item: CouponsAndCampaignsData.Item?
) = Column(
    modifier =
        Modifier
            .fillMaxWidth()
            .heightIn(
                max = configuration.screenHeightDp.dp * 0.9f
            ).verticalScroll(rememberScrollState())
            .navigationBarsPadding()
            .padding(horizontal = 24.dp)
            .padding(top = 10.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    // This grey 5dp bar at 30% width stands in for the drag handle that DiscountQrBottomSheet
    // turns off. The surrounding column is capped at 90% of the screen height before
    // verticalScroll, so longer content scrolls inside that cap.
    Box(
        modifier =
            Modifier
                .fillMaxWidth(0.3f)
                .background(
                    color = Color(0xFFECECF4),
                    shape = RoundedCornerShape(10.dp)
                )
                .height(5.dp)
    )
    Spacer(modifier = Modifier.height(7.5.dp))
    // The close icon sits at the end edge and uses noRippleClick. onClose is the sheet's
    // onDismiss, so a tap clears the selected coupon.
    Material3Icon(
        painter = painterResource(R.drawable.icons_close_remove_1),
        contentDescription = null,
        modifier =
            Modifier
                .size(20.dp)
                .align(Alignment.End)
                .noRippleClick {
                    onClose()
                },
        tint = textColorNavyBlue
    )

    Spacer(modifier = Modifier.height(16.dp))

    Text(
        text = stringResource(R.string.show_qr_to_cashier),
        style = CustomTextStyle.regularNavyBlueLarge
    )

    Spacer(modifier = Modifier.height(35.dp))

    // showButtons is hasCouponCode. When it is false, state stays 0 and the preview always encodes
    // the phone number.
    if (showButtons) {
        // Buttons Row
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The chosen option is drawn as an outlined button with a pink border and the other as
            // a filled grey button. Both options write to the same state, so tapping the chosen
            // one changes nothing. With weight 1f each, the two split the row width left after the
            // 10dp spacer.
            if (state.value == 0) {
                OutlinedButton(
                    onClick = { state.value = 0 },
                    modifier =
                        Modifier
                            .weight(1f),
                    shape = RoundedCornerShape(5.dp),
                    colors =
                        ButtonDefaults.outlinedButtonColors(
                            containerColor = Color(0xFFFAF0F4)
                        ),
                    border = BorderStroke(1.dp, pinkfa5372)
                ) {
                    Text(
                        stringResource(com.selroren.app.R.string.qr),
                        color = Color.White,
                        style = CustomTextStyle.lightWhiteRegular,
                        fontWeight = FontWeight(400)
                    )
                }
            } else {
                Button(
                    onClick = { state.value = 0 },
                    modifier =
                        Modifier
                            .weight(1f),
                    shape = RoundedCornerShape(5.dp),
                    colors =
                        ButtonDefaults.buttonColors(
                            containerColor =
                                transparentGrayBackgroundColor
                        )
                ) {
                    Text(
                        stringResource(com.selroren.app.R.string.qr),
                        color = textColorNavyBlue,
                        style = CustomTextStyle.regularNavyBlueLarge,
                        fontWeight = FontWeight(400)
                    )
                }
            }

            Spacer(modifier = Modifier.width(10.dp))

            // This mirrors the QR button's branch: value 1 draws the barcode option as the chosen,
            // outlined one.
            if (state.value == 1) {
                OutlinedButton(
                    onClick = { state.value = 1 },
                    modifier =
                        Modifier
                            .weight(1f),
                    shape = RoundedCornerShape(5.dp),
                    colors =
                        ButtonDefaults.outlinedButtonColors(
                            containerColor = Color(0xFFFAF0F4)
                        ),
                    border = BorderStroke(1.dp, pinkfa5372)
                ) {
                    Text(
                        stringResource(com.selroren.app.R.string.barcode),
                        color = Color.White,
                        style = CustomTextStyle.lightWhiteRegular,
                        fontWeight = FontWeight(400)
                    )
                }
            } else {
                Button(
                    onClick = { state.value = 1 },
                    modifier =
                        Modifier
                            .weight(1f),
                    shape = RoundedCornerShape(5.dp),
                    colors =
                        ButtonDefaults.buttonColors(
                            containerColor =
                                transparentGrayBackgroundColor
                        )
                ) {
                    Text(
                        stringResource(com.selroren.app.R.string.barcode),
                        color = textColorNavyBlue,
                        style = CustomTextStyle.regularNavyBlueLarge,
                        fontWeight = FontWeight(400)
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(10.dp))
    } else {
        // This text replaces the switch when the item has no coupon code.
        Text(
            text = stringResource(R.string.penticlub_identity),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style =
                TextStyle(
                    color = textColorNavyBlue,
                    fontSize = 14.sp,
                    fontFamily = Type.workSansRegular
                )
        )
    }

    // QR Card Preview
    DiscountQrPreview(
        when (state.value) {
            1 -> {
                // With state 1 the preview encodes the coupon code. A null code falls to "" below.
                item?.couponCode
            }

            else -> {
                // Any other state encodes the current account's phone number. A missing account or
                // number falls to "", which DiscountQrPreview leaves blank.
                UserAccountManager.getInstance().userAccount?.userPhoneNumber
            }
        } ?: ""
    )

    // The description card appears only when bottomDescription is non-null. Here it is plain text,
    // while DiscountCard shows the same field as a checked row.
    item?.bottomDescription?.let {
        Spacer(modifier = Modifier.height(32.dp))

        Card(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        vertical = 20.dp,
                        horizontal = 16.dp
                    ),
            shape = RoundedCornerShape(5.dp),
            colors =
                CardDefaults.cardColors(
                    containerColor = softGreen
                )
        ) {
            Text(text = it)
        }
    }

    // Adds 100dp of scrollable space after the last element.
    Spacer(modifier = Modifier.height(100.dp))
}

/**
 * The QR code of [value], drawn as the points screen draws the member QR; an empty value leaves
 * the space blank.
 */
@Composable
private fun DiscountQrPreview(value: String) {
    // The bitmap is rendered at 190dp converted to pixels and shown in a 170dp image, so it is
    // scaled down slightly. For example, at density 2.0 the bitmap is 380 by 380 pixels.
    val qrBitMapSize = with(LocalDensity.current) { 190.dp.roundToPx() }
    Box(modifier = Modifier.size(170.dp), contentAlignment = Alignment.Center) {
        // An empty value skips the drawable entirely, but the 170dp Box still keeps its space.
        if (value.isNotEmpty()) {
            val drawable = QrCodeDrawable(data = QrData.Text(value))
            // Bounds are set to the full bitmap size before toBitmap renders the drawable into a
            // bitmap of the same size.
            drawable.setBounds(0, 0, qrBitMapSize, qrBitMapSize)
            Image(
                painter = BitmapPainter(drawable.toBitmap(qrBitMapSize, qrBitMapSize).asImageBitmap()),
                contentDescription = null,
                modifier = Modifier.size(170.dp)
            )
        }
    }
}

/**
 * Receives the BoxScope explicitly because align is only available inside that scope. The heart
 * image takes 30% of the box height and 50% of its width, is centred at the top, and has 20dp of
 * top padding.
 */
@Composable
private fun PersonalizedDiscountBackground(scope: BoxScope) {
    Image(
        painter = painterResource(R.drawable.big_heart_icon),
        contentDescription = stringResource(R.string.big_heart_icon),
        modifier = with(scope) {
            Modifier
                .fillMaxHeight(0.3f)
                .fillMaxWidth(0.5f)
                .align(Alignment.TopCenter)
        }.padding(top = 20.dp)
    )
}

/**
 * discountItems passes activeItems as isSelected, so cards in the active group are white and cards
 * in the expired group use size_select_button_color. The card owns the copy-label state and passes
 * it to DiscountCard, so the code row and the online action card share one label.
 */
@Composable
private fun PersonalizedDiscountCard(item: CouponsAndCampaignsData.Item?, isSelected: Boolean, onItemClick: (CouponsAndCampaignsData.Item) -> Unit, onClick: () -> Unit) {
    // String resource id, reset to copy_code whenever the coupon code changes
    val state = rememberSaveable(item?.couponCode) { mutableStateOf(R.string.copy_code) }
    // The clipboard and context are read here in composition and passed down, because
    // copyTextAndVibrate is a plain function and cannot read composition locals itself.
    val manager = LocalClipboardManager.current
    val context = LocalContext.current
    val shape = RoundedCornerShape(5.dp)
    val colors = CardDefaults.cardColors(containerColor = if (isSelected) Color.White else size_select_button_color)
    Card(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(horizontal = 16.dp, vertical = 8.dp), shape = shape, colors = colors) {
        // onItemClick becomes DiscountCard's onCouponSelected (the offline card), and onClick
        // becomes the terms-link callback.
        DiscountCard(item, isSelected, state, manager, context, onItemClick, onClick)
    }
}

private fun getCardExpandedValue(state: MutableState<Int>): Int {
    return state.value
}

private fun setCardExpandedValue(state: MutableState<Int>, i: Int) {
    state.value = i
}

// Content of a personalized discount card, laid out from the item's fields.
@Composable
private fun ColumnScope.DiscountCard(
    item: CouponsAndCampaignsData.Item?,
    isUsed: Boolean,
    copied: MutableState<Int>,
    clipboardManager: ClipboardManager,
    context: Context,
    onCouponSelected: (CouponsAndCampaignsData.Item) -> Unit,
    onShowTermsAndConditionsClicked: () -> Unit,
) {
    // The row has two weighted children: the text column with 2.5f and the image with 1.5f. Out of
    // a total of 4, the text column gets 62.5% and the image 37.5% of the width left after 16dp of
    // padding on each side.
    Row(
        modifier = Modifier.padding(vertical = 22.dp, horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier
                .weight(2.5f)
                .padding(end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MaterialIcon(
                painter = painterResource(R.drawable.logo_selroren_club),
                contentDescription = stringResource(id = R.string.selroren_club_logo),
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .height(22.dp),
                tint = pinkfa5372
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The title uses campaignName if present, otherwise shortDesc, otherwise empty text,
            // and is cut off with an ellipsis after four lines.
            MaterialText(
                text = item?.campaignName ?: item?.shortDesc ?: "",
                modifier = Modifier.wrapContentWidth(),
                style = CustomTextStyle.regularNavyBlueMedium,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4
            )

            Spacer(modifier = Modifier.height(10.dp))

            MaterialText(
                text = item?.description ?: "",
                modifier = Modifier.wrapContentWidth(),
                style = CustomTextStyle.regularLightGreyMedium,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4
            )

            // Each detail row appears only when its field is non-null. In these rows the label has
            // weight 1f and the value 1.2f, so the label gets about 45% of the width.
            item?.channelName?.let {
                Spacer(modifier = Modifier.height(10.dp))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    MaterialText(
                        text = stringResource(id = R.string.usage_place),
                        modifier = Modifier.weight(1f),
                        style = CustomTextStyle.regularLightGreySmall
                    )
                    MaterialText(
                        text = it,
                        modifier = Modifier.weight(1.2f),
                        style = CustomTextStyle.regularNavyBlueSmall
                    )
                }
            }

            item?.validityDate?.let {
                Spacer(modifier = Modifier.height(10.dp))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    MaterialText(
                        text = stringResource(id = R.string.last_day),
                        modifier = Modifier.weight(1f),
                        style = CustomTextStyle.regularLightGreySmall
                    )
                    MaterialText(
                        text = it,
                        modifier = Modifier.weight(1.2f),
                        style = CustomTextStyle.regularNavyBlueSmall
                    )
                }
            }

            // The whole code row is clickable. Its handler is remembered with the label state,
            // clipboard, code and context as keys, so it is rebuilt only when one of those
            // changes.
            item?.couponCode?.let {
                Spacer(modifier = Modifier.height(10.dp))
                val onCopyToClipboard = remember(copied, clipboardManager, it, context) {
                    { copyTextAndVibrate(clipboardManager, it, context, copied) }
                }

                Row(
                    modifier = Modifier.clickable(onClick = onCopyToClipboard),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    MaterialText(
                        text = stringResource(id = R.string.code),
                        modifier = Modifier.weight(1f),
                        style = CustomTextStyle.regularLightGreySmall
                    )
                    MaterialText(
                        text = it,
                        modifier = Modifier.weight(1.2f),
                        style = CustomTextStyle.regularNavyBlueSmall
                    )
                }
            }

            // The status box appears only for expired-group cards (isUsed false) that have a
            // non-null statusMessage. After the null check, item is smart-cast, so it can be used
            // here without ?.
            if (!isUsed && item?.statusMessage != null) {
                Spacer(modifier = Modifier.height(16.dp))

                Box(
                    modifier = Modifier.background(
                        Color(0xFFCCCCD9),
                        RoundedCornerShape(5.dp)
                    ), contentAlignment = Alignment.TopStart
                ) {
                    MaterialText(
                        text = item.statusMessage ?: "",
                        modifier = Modifier.padding(
                            horizontal = 16.dp,
                            vertical = 12.5.dp
                        ),
                        style = CustomTextStyle.regularLightGreySmall.copy(color = Color.White)
                    )
                }
            }
        }
        // A null iconUrl is passed as an empty string to editedTheUrl with 300 and 500. The result
        // is shown at a height of 180dp, with rounded corners, next to the text column.
        val imageUrl =
            ImageDownloaderUtil.editedTheUrl(item?.iconUrl ?: "", 300, 500)
        SelrorenImageView(
            imageUrl,
            Modifier
                .weight(1.5f)
                .height(180.dp)
                .clipRoundedCorners(5f),
            R.drawable.big_heart_bg
        )
    }

    // The optional description card spans the full card width below the row, as a checked row.
    item?.bottomDescription?.let { description ->
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 16.dp, vertical = 20.dp),
            shape = RoundedCornerShape(5.dp),
            colors = CardDefaults.cardColors(containerColor = softGreen)
        ) {
            renderCheckedText(description)
        }
    }

    // The action card appears only for active-group cards with a non-null item. It receives the
    // same copied state as the code row above.
    if (isUsed && item != null) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(16.dp),
            shape = RoundedCornerShape(5.dp),
            colors = CardDefaults.cardColors(containerColor = quickFilterSelectedContainer)
        ) {
            renderDiscountCardActions(
                item = item,
                cardLabelResId = copied,
                clipboard = clipboardManager,
                context = context,
                loadPersonalizeOfflineDiscountDetail = onCouponSelected
            )
        }
    }

    // The terms link appears only when longDesc is non-null. A tap first stores the terms text
    // through consentAndInvoke, then calls the callback, which the screen wires to onListAction.
    item?.longDesc?.let { terms ->
        MaterialText(
            text = stringResource(id = R.string.show_terms_and_conditions),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, bottom = 22.dp)
                .clickable(
                    onClick = remember(terms, onShowTermsAndConditionsClicked) {
                        { consentAndInvoke(terms, onShowTermsAndConditionsClicked) }
                    }
                ),
            style = CustomTextStyle.regularLightGreySmall.copy(
                textDecoration = TextDecoration.Underline
            )
        )
    }
}

/**
 * Builds the whole scrolling list from the UI state model. In the empty state it shows the
 * placeholder, then optionally the toggle and the expired items. Otherwise it shows the channel
 * filters, the active items, the toggle and the expired items. The toggle's open or closed state
 * comes from the caller, not from here.
 */
@Composable
private fun BoxScope.PersonalizedDiscountList(
    model: PersonalizedDiscountUIStateModel,
    listState: LazyListState,
    isExpiredDiscountsVisible: Boolean,
    onExpiredDiscountButtonClick: () -> Unit,
    onFilterItemClick: (CouponsAndCampaignsData.Item) -> Unit,
    onChannelClick: (CouponsAndCampaignsData.Channel) -> Unit,
    onLoadExpiredDiscounts: (CouponsAndCampaignsData.Channel) -> Unit,
    onShowExpiredDiscounts: () -> Unit
) {
    val data = model.data
    // A null model.data or items list gives an empty list, which leads to the empty state below.
    val originalItems = data?.items.orEmpty()
    val hasActiveDiscounts = originalItems.any { it?.active == true }
    // Null items count as neither active nor expired. For example, with success true and two items
    // that both have active false, hasActiveDiscounts is false, so the empty state is shown even
    // though the list has items, and the toggle is shown because hasExpiredDiscounts is true.
    val hasExpiredDiscounts = originalItems.any { it?.active == false }

    // The "not found" placeholder is shown when loading finished with an error or without any active discount
    val isEmptyState = !model.isLoading && (
        model.error.isNullOrEmpty().not() ||
            (data?.success == true && originalItems.isNotEmpty() && hasActiveDiscounts).not()
        )
    // The toggle stays hidden while loading and whenever no item has active set to false.
    val isExpiredToggleVisible = !model.isLoading && hasExpiredDiscounts

    // The list fills the parent Box and starts 90dp below the top. Items are centred horizontally.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .align(Alignment.TopCenter),
        state = listState,
        contentPadding = PaddingValues(top = 90.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        item {
        }
        item {
        }

        if (isEmptyState) {
            item {
                // takeIf turns an empty error string into null, so the placeholder falls back to
                // its default message.
                PersonalizedDiscountNotFound(model.error?.takeIf { it.isNotEmpty() })
            }

            if (isExpiredToggleVisible) {
                item {
                    CenteredExpiredDiscountButton(
                        isExpiredDiscountsVisible,
                        onExpiredDiscountButtonClick,
                        true
                    )
                }
                item {
                }
            }

            if (isExpiredToggleVisible && isExpiredDiscountsVisible) {
                // The same list is passed with activeItems = false, so only expired items are listed
                // here, and only after the user opens the toggle.
                discountItems(
                    list = originalItems,
                    selectedFilters = model.selectedFilters,
                    activeItems = false,
                    onShowQrCode = onFilterItemClick,
                    onNavigateToConsentDetail = onShowExpiredDiscounts
                )
            }
        } else {
            // The filter card appears only outside the empty state, and only when channels is
            // non-null. onChannelClick is passed as addChannel and onLoadExpiredDiscounts as
            // removeChannel, which the screen maps to the SelectedFilter and UnSelectedFilter
            // events.
            model.data?.channels?.let { channels ->
                item {
                    PersonalizedDiscountFilters(
                        channels,
                        model.selectedFilters,
                        onChannelClick,
                        onLoadExpiredDiscounts
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }

            // Active items come first, then the toggle, then the expired items, which appear only
            // while the toggle is open. Both groups use the same channel filter.
            discountItems(
                list = originalItems,
                selectedFilters = model.selectedFilters,
                activeItems = true,
                onShowQrCode = onFilterItemClick,
                onNavigateToConsentDetail = onShowExpiredDiscounts
            )

            if (isExpiredToggleVisible) {
                item {
                    CenteredExpiredDiscountButton(
                        isExpiredDiscountsVisible,
                        onExpiredDiscountButtonClick,
                        true
                    )
                }
            }
            item {
            }

            if (isExpiredToggleVisible && isExpiredDiscountsVisible) {
                discountItems(
                    list = originalItems,
                    selectedFilters = model.selectedFilters,
                    activeItems = false,
                    onShowQrCode = onFilterItemClick,
                    onNavigateToConsentDetail = onShowExpiredDiscounts
                )
            }
        }
    }
}

/**
 * A placeholder sized through heightPercent with 0.35f and the screen configuration. The weighted
 * spacers above and below centre the icon and text vertically within that height.
 */
@Suppress("ModifierDeclarationPos")
@Composable
fun PersonalizedDiscountNotFound(errorMessage: String? = null) {
    val configuration = LocalConfiguration.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightPercent(0.35f, configuration),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.weight(1f))
        Image(
            painter = painterResource(R.drawable.ic_time_circle),
            contentDescription = null,
            modifier = Modifier.size(34.dp)
        )
        Spacer(modifier = Modifier.height(16.dp))
        // When errorMessage is null, the default message resource is shown. The text is white,
        // centred, and inset 50dp on each side.
        MaterialText(
            text = errorMessage
                ?: stringResource(R.string.there_are_no_opportunities_at_the_moment_but_special_surprises_will_be_here_for_you),
            modifier = Modifier.padding(horizontal = 50.dp),
            style = CustomTextStyle.regularNavyBlueLarge.copy(
                color = Color.White
            ),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * The screen's entry point. It wires the view model's state into the list, keeps the
 * expired-toggle and selected-coupon state, and maps filter taps to view-model events. Back taps
 * go to onBackClick, and terms taps go to onListAction.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PersonalizedDiscountScreen(
    viewModel: PersonalizedDiscountViewModel = hiltViewModel(),
    onBackClick: () -> Unit,
    onListAction: () -> Unit,
) {

    val listState = rememberLazyListState()
    // collectAsStateWithLifecycle collects uiState only while the lifecycle is at least STARTED.
    // Each new state recomposes the list.
    val couponState = viewModel.uiState.collectAsStateWithLifecycle()
    // rememberSaveable keeps the toggle open across configuration changes. selectedCoupon below
    // uses plain remember, so an open sheet is not restored after recreation.
    var expiredDiscountsOpen by rememberSaveable { mutableStateOf(false) }
    // skipPartiallyExpanded opens the sheet fully expanded, with no half-open stop.
    val stateQrBottomSheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    var selectedCoupon by remember { mutableStateOf<CouponsAndCampaignsData.Item?>(null) }

    // The constant key runs this effect once, when the screen enters composition. Recompositions
    // do not repeat the initial load event.
    LaunchedEffect(true) {
        viewModel.updateState(
            PersonalizedDiscountStateEvents.GetPersonalizedDiscountInitial(
                false
            )
        )
    }

    // Scroll down so the opened expired discounts come into view
    LaunchedEffect(expiredDiscountsOpen) {
        // Opening scrolls the list by 300 pixels, not dp, so the on-screen distance depends on
        // density. Closing does not scroll.
        when(expiredDiscountsOpen) {
            true -> {
                listState.animateScrollBy(300f)
            }
            false -> {

            }
        }
    }

    // The sheet is composed only while a coupon is selected. Its dismiss callback clears
    // selectedCoupon, which removes the sheet.
    selectedCoupon?.let {
        DiscountQrBottomSheet(
            it,
            stateQrBottomSheet,
            {
                selectedCoupon = null
            }
        )
    }

    // Children of a Box are drawn in order, so the heart background sits under the list, and the
    // back button and loading dialog sit on top of it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(pinkfa5372),
        contentAlignment = Alignment.TopStart
    ) {
        PersonalizedDiscountBackground(this)
        // The arguments are positional: the toggle flip, the coupon selection that opens the
        // sheet, the select-filter event, the unselect-filter event, and onListAction for terms
        // taps. A null channelCode is sent as an empty string.
        PersonalizedDiscountList(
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

        // The back image is drawn after the list, so it stays on top at 16dp from the start and
        // 50dp from the top, and receives taps there.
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

        // A loading dialog covers the screen while isLoading is true. The list's empty state and
        // toggle stay hidden during that time.
        if (couponState.value.isLoading)
            LoadingDialog(true, true)

    }
}

/**
 * Adds the items that pass the channel filter and belong to the requested group, then a trailing
 * 16dp spacer item. PersonalizedDiscountList calls it once for the active group and once for the
 * expired group.
 */
private fun LazyListScope.discountItems(
    list: List<CouponsAndCampaignsData.Item>,
    selectedFilters: List<String>,
    activeItems: Boolean,
    onShowQrCode: (CouponsAndCampaignsData.Item) -> Unit,
    onNavigateToConsentDetail: () -> Unit
) {
    // Items of channel "3" pass any channel filter; all items must match the active/expired group.
    val filtered = list.filter { item ->
        if (item == null) {
            return@filter false
        }
        // For example, with filters ["1"], channel "1" and channel "3" items pass and a channel
        // "2" item does not. With no filters, every item passes.
        val matchesFilter = selectedFilters.isEmpty() ||
            selectedFilters.contains(item.channelCode) ||
            (item.channelCode == "3" && selectedFilters.isNotEmpty())
        // Only items whose active equals activeItems stay, so the same list gives disjoint active
        // and expired groups.
        val matchesGroup = item.active == activeItems
        matchesFilter && matchesGroup
    }

    // No keys are given, so items are identified by position. The copy-label state in each card is
    // keyed by couponCode.
    items(filtered) { item ->
        PersonalizedDiscountCard(
            item,
            activeItems,
            onShowQrCode,
            onNavigateToConsentDetail
        )
    }

    item {
        Spacer(modifier = Modifier.height(16.dp))
    }
}
