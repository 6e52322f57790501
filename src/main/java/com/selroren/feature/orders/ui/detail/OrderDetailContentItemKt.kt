/*
 * Renders one order's detail card in Jetpack Compose. The content, top to bottom, is a header with
 * the order type and an optional invoice link, a status progress bar, label/value rows for the
 * order, store, cargo and tracking, an optional delay notice, one row per product and an optional
 * gift row. OrderDetailContentItem unpacks the OrderDetailUIItemModel and passes it to
 * OrderDetailContentColumn, which lays out each section and delegates to the public item
 * composables below. No local state is held. User actions leave through the caller's callbacks,
 * Android intents, the clipboard, toasts, or a write to the shared showBottomSheetState, which
 * another composable observes to show a link sheet. Rating state is also read from
 * OrderDetailManager.instance, outside the model.
 */
package com.selroren.feature.orders.ui.detail

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.graphics.vector.ImageVector
import com.selroren.app.managers.OrderDetailManager
import com.selroren.core.data.ui_model.orders.OrderDetailDelayUIModel
import com.selroren.core.data.ui_model.orders.OrderDetailGiftUIModel
import com.selroren.core.data.ui_model.orders.OrderDetailProductUIModel
import com.selroren.core.data.ui_model.orders.OrderDetailStoreUIModel
import com.selroren.core.data.ui_model.orders.OrderDetailUIItemModel
import com.selroren.core.data.ui_model.orders.OrderType
import com.selroren.core.data.ui_model.orders.StatusStepModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.bottomModal.LinkBottomSheetData
import com.selroren.core.ui.custom.view.imageView.SelrorenImageView
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.ProductPriceColor
import com.selroren.core.ui.theme.QuickFilterSelectedContainer
import com.selroren.core.ui.theme.TextColorNavyBlue
import com.selroren.core.ui.theme.TransparentGrayBackgroundColor
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.searchbar_bg
import com.selroren.core.ui.theme.searchbar_text_color
import com.selroren.core.ui.utils.ImageDownloaderUtil
import com.selroren.core.ui.utils.dialHelp
import com.selroren.core.ui.utils.heightPercent
import com.selroren.core.ui.utils.noRippleClick
import com.selroren.core.ui.utils.widthPercent
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Entry point for one order card: a white, bordered, rounded card with 16dp side padding, filled
 * by OrderDetailContentColumn. The body runs inside with(model), so orderNo, statusInfo,
 * storeUIModel, deliveryTime, shippingTime and verificationCode are the model's own properties.
 * They are passed as separate arguments next to the model itself.
 */
@Composable
fun OrderDetailContentItem(
    modifier: Modifier = Modifier,
    model: OrderDetailUIItemModel,
    onProductCardClick: (OrderDetailProductUIModel) -> Unit,
    onProductCodeClick: (productCode: String) -> Unit,
    showBottomSheetState: MutableState<LinkBottomSheetData?>,
    onProductActionClick: (OrderDetailProductUIModel) -> Unit
) = with(model) {
    // Context and clipboard are read from composition locals here, because click lambdas cannot
    // read them, and are handed down for intents, toasts and copying.
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    Card(
        shape = RoundedCornerShape(5.dp),
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        border = BorderStroke(1.dp, searchbar_bg)
    ) {
        // Arguments are positional, so their order must match the parameter list of
        // OrderDetailContentColumn exactly. Reordering either side would silently shift the
        // String? values between rows.
        OrderDetailContentColumn(
            model,
            context,
            orderNo,
            statusInfo,
            storeUIModel,
            deliveryTime,
            shippingTime,
            verificationCode,
            clipboardManager,
            showBottomSheetState,
            onProductCardClick,
            onProductCodeClick,
            onProductActionClick
        )
    }
}

/**
 * Lays out every section of the card in a fixed order. Each optional section is skipped entirely
 * when its data is null or empty, so no blank label rows appear. The three callbacks pass through
 * unchanged to OrderDetailProductItem.
 */
@Composable
private fun OrderDetailContentColumn(
    model: OrderDetailUIItemModel,
    context: Context,
    orderNo: String?,
    statusInfo: StatusStepModel?,
    storeUIModel: OrderDetailStoreUIModel?,
    deliveryTime: String?,
    shippingTime: String?,
    verificationCode: String?,
    clipboardManager: ClipboardManager,
    showBottomSheetState: MutableState<LinkBottomSheetData?>,
    onProductCardClick: (OrderDetailProductUIModel) -> Unit,
    onProductCodeClick: (productCode: String) -> Unit,
    onProductActionClick: (OrderDetailProductUIModel) -> Unit
) {
    // Outer column: sibling sections get 16dp gaps. The label/value block below uses its own
    // tighter 10dp spacing.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Header title: the delivery string resource for OrderType.DELIVERY. Any other type,
            // including null if the type allows it, gets the fixed literal instead.
            Text(
                text = if (model.orderType == OrderType.DELIVERY) stringResource(id = R.string.order_detail_summary_delivery_text) else "İade",
                style = CustomTextStyle.regularNavyBlueMedium
            )
            // The billing link appears only when invoiceLink is non-null and non-empty. The url
            // captured here is the value used at click time.
            model.invoiceLink?.takeIf { it.isNotEmpty() }?.let { url ->
                Text(
                    text = stringResource(id = R.string.common_billing),
                    modifier = Modifier.clickable {
                        // Only links starting with "https" open a viewer. For any other scheme the
                        // click is ignored with no feedback.
                        if (url.startsWith("https")) {
                            val uri = Uri.parse(url)
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            context.startActivity(intent)
                        }
                    },
                    style = CustomTextStyle.regularNavyBlueMedium,
                    textDecoration = TextDecoration.Underline
                )
            }
        }
        // Progress bar over the whole status history; StepsProgressBar is not defined in this
        // file.
        StepsProgressBar(list = model.statusHistory)
        Column(
            verticalArrangement = Arrangement.spacedBy(space = 10.dp)
        ) {
            // Every label/value row below uses weights 1f and 2f, so the label takes one third of
            // the width and the value two thirds.
            if (!orderNo.isNullOrEmpty()) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(id = R.string.order_detail_delivery_number),
                        modifier = Modifier.weight(1f),
                        style = CustomTextStyle.regularLightGreySmall
                    )
                    Text(
                        text = orderNo,
                        modifier = Modifier.weight(2f),
                        style = CustomTextStyle.regularNavyBlueSmall
                    )
                }
            }
            // The status row appears only when statusInfo is non-null. A null title shows as an
            // empty line rather than hiding the row.
            statusInfo?.let { statusInfo ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = "Durumu",
                        modifier = Modifier.weight(1f),
                        style = CustomTextStyle.regularLightGreySmall
                    )
                    Column(
                        modifier = Modifier.weight(2f), verticalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        Text(
                            text = statusInfo.title ?: "",
                            style = CustomTextStyle.regularNavyBlueSmall
                        )
                        // Reformats the status date from day/month/year digits to a long Turkish
                        // form: day without leading zero, full month name, year, then the full
                        // weekday name. Any failure falls back to the raw string.
                        val formattedDate = try {
                            val inputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                            // A null date becomes "", and parsing "" throws ParseException, so a
                            // missing date ends in the catch branch and shows as empty text.
                            val date = inputFormat.parse(statusInfo.date ?: "")
                            val outputFormat = SimpleDateFormat("d MMMM yyyy EEEE", Locale("tr", "TR"))
                            // parse either returns a Date or throws, so the non-null assertion
                            // does not fail in practice.
                            outputFormat.format(date!!)
                        } catch (e: Exception) {
                            // The fallback keeps text that is not in the expected pattern visible
                            // exactly as received, instead of dropping it.
                            statusInfo.date ?: ""
                        }

                        Text(
                            text = formattedDate,
                            style = CustomTextStyle.regularLightGreySmall
                        )
                    }
                }
            }
            // The store block holds more than the store rows: the delivery time, shipping time and
            // verification code rows also sit inside this let. They render only when storeUIModel
            // is non-null, even if their own values are set.
            storeUIModel?.let { store ->
                store.storeName?.let { storeName ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = stringResource(id = R.string.store),
                            modifier = Modifier.weight(1f),
                            style = CustomTextStyle.regularLightGreySmall
                        )
                        Column(
                            modifier = Modifier.weight(2f), verticalArrangement = Arrangement.spacedBy(10.dp)
                        ) {
                            Text(
                                text = storeName.uppercase(),
                                style = CustomTextStyle.regularNavyBlueSmall
                            )
                        }
                    }
                }
                // The directions row appears only when storeMapUrl is non-null; its text is always
                // the fixed "get directions" string, not the URL.
                store.storeMapUrl?.let {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .noRippleClick {
                                try {
                                    // The URL is read again from the store inside the click lambda
                                    // rather than taken from the let argument. A null value here
                                    // gives an intent with a null data Uri.
                                    val gmmIntentUri = store.storeMapUrl?.let { Uri.parse(it) }
                                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                                    // The chooser starts only if some installed app can handle the
                                    // VIEW intent. Otherwise the tap does nothing, and no toast is
                                    // shown.
                                    if (mapIntent.resolveActivity(context.packageManager) != null) {
                                        context.startActivity(
                                            Intent.createChooser(
                                                mapIntent,
                                                context.getString(R.string.select_map_app)
                                            )
                                        )
                                    }
                                } catch (ex: Exception) {
                                    // Any exception from parsing or starting the activity is shown
                                    // as a long toast: the generic error string, a newline, then
                                    // the exception message.
                                    Toast.makeText(
                                        context,
                                        context.getString(R.string.something_went_wrong_try_again_later) + "\n" + ex.message,
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            },
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = stringResource(id = R.string.store_location),
                            modifier = Modifier.weight(1f),
                            style = CustomTextStyle.regularLightGreySmall
                        )
                        Column(
                            modifier = Modifier.weight(2f), verticalArrangement = Arrangement.spacedBy(10.dp)
                        ) {
                            Text(
                                text = stringResource(id = R.string.store_get_directions),
                                style = CustomTextStyle.regularNavyBlueSmall,
                                textDecoration = TextDecoration.Underline
                            )
                        }
                    }
                }
                // Delivery time row; it is hidden for null or "" and shows the value as given,
                // with no formatting.
                if (!deliveryTime.isNullOrEmpty()) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = stringResource(id = R.string.delivery_time),
                            modifier = Modifier.weight(1f),
                            style = CustomTextStyle.regularLightGreySmall
                        )
                        Column(
                            modifier = Modifier.weight(2f), verticalArrangement = Arrangement.spacedBy(10.dp)
                        ) {
                            Text(
                                text = deliveryTime,
                                style = CustomTextStyle.regularNavyBlueSmall
                            )
                        }
                    }
                }
                if (!shippingTime.isNullOrEmpty()) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = stringResource(id = R.string.shipping_time),
                            modifier = Modifier.weight(1f),
                            style = CustomTextStyle.regularLightGreySmall
                        )
                        Column(
                            modifier = Modifier.weight(2f), verticalArrangement = Arrangement.spacedBy(10.dp)
                        ) {
                            Text(
                                text = shippingTime,
                                style = CustomTextStyle.regularNavyBlueSmall
                            )
                        }
                    }
                }
                // Verification code row, labelled with the SMS verification code string resource
                // and shown as plain text.
                if (!verificationCode.isNullOrEmpty()) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = stringResource(R.string.master_pass_credit_cart_sms_verification_code),
                            modifier = Modifier.weight(1f),
                            style = CustomTextStyle.regularLightGreySmall
                        )
                        Column(
                            modifier = Modifier.weight(2f), verticalArrangement = Arrangement.spacedBy(10.dp)
                        ) {
                            Text(
                                text = verificationCode,
                                style = CustomTextStyle.regularNavyBlueSmall
                            )
                        }
                    }
                }
            }
            // The carrier row appears only when orderStatus equals one of these two exact
            // literals; the match is case-sensitive, and any other status hides it.
            if (model.orderStatus == "NOTIFIED_TO_SHIPPING" || model.orderStatus == "APPROVAL_PENDING") {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(id = R.string.order_detail_delivery_cargo_name),
                        modifier = Modifier.weight(1f),
                        style = CustomTextStyle.regularLightGreySmall
                    )
                    // The carrier name is a fixed literal, not a value from the model.
                    Text(
                        text = "Yurtiçi Kargo",
                        modifier = Modifier.weight(2f),
                        style = CustomTextStyle.regularNavyBlueSmall
                    )
                }
            }
            val cargoNo = model.cargoNo
            val refundCode = model.cargoRefundCode
            // The cargo row appears if either the cargo number or the refund code is non-empty.
            // For example, a DELIVERY order with only a refund code still shows a row.
            if (!cargoNo.isNullOrEmpty() || !refundCode.isNullOrEmpty()) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The label switches on order type alone, so a REFUND order shows the
                    // refund-code label even when the value shown ends up being the cargo number.
                    Text(
                        text = if (model.orderType == OrderType.REFUND) "Kargo İade Kodu" else "Kargo No",
                        modifier = Modifier
                            .weight(1f)
                            .align(Alignment.CenterVertically),
                        style = CustomTextStyle.regularLightGreySmall
                    )
                    // Picks the value to display. A REFUND order with refund code "R1" shows "R1".
                    // A REFUND order with an empty refund code and cargoNo "123" shows "123". A
                    // non-refund order always shows cargoNo, which may be null.
                    val cargoNoValue = if (model.orderType == OrderType.REFUND && !model.cargoRefundCode.isNullOrEmpty()) {
                        model.cargoRefundCode
                    } else {
                        model.cargoNo
                    }
                    Row(
                        modifier = Modifier
                            .weight(2f)
                            .align(Alignment.CenterVertically)
                    ) {
                        Text(
                            text = cargoNoValue ?: "",
                            style = CustomTextStyle.regularNavyBlueSmall
                        )
                        // The copy action exists only for REFUND orders; delivery orders show the
                        // number without a copy option.
                        if (model.orderType == OrderType.REFUND) {
                            Text(
                                text = stringResource(id = R.string.copy),
                                modifier = Modifier
                                    .padding(start = 10.dp)
                                    .clickable(onClick = {
                                        // Copy the same value that is shown: an empty refund code falls back to the cargo number
                                        val copiedRefundCode =
                                            model.cargoRefundCode?.takeIf { it.isNotEmpty() } ?: model.cargoNo ?: ""
                                        clipboardManager.setText(AnnotatedString(copiedRefundCode))
                                        Toast
                                            .makeText(context, context.getString(R.string.copied), Toast.LENGTH_LONG)
                                            .show()
                                    }),
                                style = CustomTextStyle.regularPinkSmall,
                            )
                        }
                    }
                }
            }
            // The tracking row appears only for a non-empty cargoTrack. The link itself is read
            // again from the model when clicked.
            model.cargoTrack?.takeIf { it.isNotEmpty() }?.let {
                // stringResource is a composable call, so the title is resolved here during
                // composition; it cannot be called inside the click lambda, which reuses it.
                val title = stringResource(id = R.string.where_is_my_cargo)
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(id = R.string.cargo_tracking),
                        modifier = Modifier.weight(1f),
                        style = CustomTextStyle.regularLightGreySmall
                    )
                    Text(
                        text = title,
                        modifier = Modifier
                            .weight(2f)
                            .clickable {
                                // This composable only writes the shared state. Whoever observes
                                // showBottomSheetState shows the sheet, and it presumably sets the
                                // value back to null to close it.
                                showBottomSheetState.value =
                                    LinkBottomSheetData(
                                        title = title,
                                        link = model.cargoTrack ?: ""
                                    )
                            },
                        style = CustomTextStyle.regularNavyBlueSmall,
                        textDecoration = TextDecoration.Underline
                    )
                }
            }
        }
        // The delay card needs both a non-null delay model and a non-empty description. A delay
        // model carrying only a title is not shown.
        model.orderDelayModel?.let {
            if (!it.description.isNullOrEmpty()) {
                OrderDetailDelayContent(model = it)
            }
        }
        // A Separator comes before every product, including the first, so the product list is
        // divided from the info rows above it.
        model.products.forEach { item ->
            Separator()
            // The per-product onClickFavorite lambda captures this item and forwards it to
            // onProductCardClick. Inside OrderDetailProductItem it serves as the rate button's
            // click handler.
            OrderDetailProductItem(
                model = item,
                onClickFavorite = {
                    onProductCardClick(item)
                },
                onProductCodeClick = onProductCodeClick,
                onProductActionClick = onProductActionClick
            )
        }
        // The gift row comes after all products, with no separator of its own.
        model.gift?.let {
            OrderDetailGiftItem(model = it)
        }
    }
}

/**
 * Grey card showing a delivery delay notice: an optional info-icon title, an optional description
 * and a call-centre action. Its content runs inside with(model), so title, description and
 * isCallCenterActive come from the delay model.
 */
@Composable
fun OrderDetailDelayContent(
    modifier: Modifier = Modifier,
    model: OrderDetailDelayUIModel
) = with(model) {
    val context = LocalContext.current
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(
            containerColor = TransparentGrayBackgroundColor,
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The title row, with its info icon, is omitted entirely when title is null; an empty
            // title still shows the icon.
            title?.let {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.icons_info_circle_2),
                        contentDescription = "",
                        tint = TextColorNavyBlue
                    )
                    Text(
                        text = it,
                        style = CustomTextStyle.regularNavyBlueSmall
                    )
                }
            }
            // The description is shown as given. The caller renders this card only when the
            // description is non-empty.
            description?.let {
                Text(
                    text = it,
                    style = CustomTextStyle.regularLightGreySmall
                )
            }
            // The call action fades in and out with isCallCenterActive. When clicked it calls
            // dialHelp with the current context.
            AnimatedVisibility(visible = isCallCenterActive) {
                Text(
                    text = stringResource(R.string.check_user_passive_account_button_text),
                    style = CustomTextStyle.regularPinkSmall,
                    modifier = Modifier.clickable { dialHelp(context) },
                    textAlign = TextAlign.Start
                )
            }
        }
    }
}

/**
 * Gift row: a tinted icon tile beside a fixed title, with optional quantity and price lines. The
 * caller's modifier is applied to the inner Row, not the outer Column.
 */
@Composable
fun OrderDetailGiftItem(
    modifier: Modifier = Modifier,
    model: OrderDetailGiftUIModel
) {
    // The configuration is read so the tile can be sized with heightPercent and widthPercent
    // relative to it, rather than with fixed dp values.
    val configuration = LocalConfiguration.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The icon tile is 0.12 of the height and 0.15 of the width passed to
            // heightPercent/widthPercent; the 30dp icon is centred inside it.
            Box(
                modifier = Modifier
                    .heightPercent(0.12f, configuration)
                    .widthPercent(0.15f, configuration)
                    .clip(RoundedCornerShape(5.dp))
                    .background(TransparentGrayBackgroundColor),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_gift),
                    contentDescription = null,
                    modifier = Modifier.size(30.dp),
                    tint = TextColorNavyBlue
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The gift title is a fixed literal, not taken from the model.
                Text(
                    text = "Hediye Paketi",
                    style = CustomTextStyle.regularNavyBlueSmall
                )
                // Quantity and price are pre-formatted strings from the model; each line is simply
                // skipped when null.
                model.giftQuantity?.let {
                    Text(
                        text = it,
                        style = CustomTextStyle.regularLightGreySmall
                    )
                }
                model.giftPrice?.let {
                    Text(
                        text = it,
                        style = CustomTextStyle.regularNavyBlueSmall
                    )
                }
            }
        }
    }
}

/**
 * One product entry: an image, name, quantity and size, a price block, a fixed-width cart action,
 * an optional rate button and an optional extras card. It reports three distinct actions through
 * its callbacks: whole-row taps, the cart button and the rate button.
 */
@Composable
fun OrderDetailProductItem(
    modifier: Modifier = Modifier,
    model: OrderDetailProductUIModel,
    onClickFavorite: () -> Unit,
    onProductCodeClick: (productCode: String) -> Unit,
    onProductActionClick: (OrderDetailProductUIModel) -> Unit
) {
    val configuration = LocalConfiguration.current
    // Tapping anywhere on the entry reports the product code, or "" when it is null. Callers
    // therefore cannot tell an empty code from a missing one.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                onClick = { onProductCodeClick(model.productCode.orEmpty()) }
            ),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // The row height is set by heightPercent(0.1f) against the configuration. The image fills
        // that height, and its width comes from widthPercent.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .heightPercent(0.1f, configuration),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The image URL passes through ImageDownloaderUtil.editedTheUrl with 128 and 128
            // before loading.
            SelrorenImageView(
                ImageDownloaderUtil.editedTheUrl(model.imageUrl, 128, 128),
                Modifier
                    .align(Alignment.CenterVertically)
                    .widthPercent(0.125f, configuration)
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(5.dp))
            )
            Column(
                modifier = Modifier.align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                model.productName?.let {
                    Text(
                        text = it,
                        modifier = Modifier
                            .fillMaxWidth(0.7f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = CustomTextStyle.regularNavyBlueSmall
                    )
                }
                // Quantity and size are interpolated directly into a fixed template, so they
                // appear exactly as their string forms.
                Text(
                    text = "${model.productQuantity} Adet, Beden: ${model.productSize}",
                    style = CustomTextStyle.regularLightGreySmall
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The struck-through old price shows only when oldPrice is non-empty and
                    // differs from price. With oldPrice "200" and price "150" both appear. With
                    // "150" and "150" only the plain price appears.
                    if (!model.oldPrice.isNullOrEmpty() && model.oldPrice != model.price) {
                        Text(
                            text = model.oldPrice ?: "",
                            modifier = Modifier.padding(end = 6.dp),
                            style = CustomTextStyle.regularNavyBlueSmall.copy(
                                color = searchbar_text_color,
                                textDecoration = TextDecoration.LineThrough
                            )
                        )
                    }
                    model.price?.let {
                        // The same condition styles the current price in a pink chip. Without a
                        // differing old price it uses the plain navy style. If price is null but
                        // the old price differs, only the struck old price shows.
                        if (!model.oldPrice.isNullOrEmpty() && model.oldPrice != model.price) {
                            Text(
                                text = it,
                                modifier = Modifier
                                    .background(Color(0xFFFAF0F4), RoundedCornerShape(5.dp))
                                    .padding(2.dp),
                                style = CustomTextStyle.regularPinkSmall
                            )
                        } else {
                            Text(
                                text = it,
                                style = CustomTextStyle.regularNavyBlueSmall
                            )
                        }
                    }
                    // The discount text appears whenever it is non-null, independently of the
                    // old-price check above.
                    model.discountPercentage?.let {
                        Text(
                            text = it,
                            modifier = Modifier.padding(start = 6.dp),
                            style = CustomTextStyle.regularPinkSmall
                        )
                    }
                }
            }

            // The weighted spacer pushes the cart action to the right edge of the row.
            Spacer(modifier = Modifier.weight(1f))

            // Cart action, fixed at 90dp wide and aligned to the bottom of the row. isAddedCart
            // switches both the border and the background to the same fixed colour; otherwise it
            // has the pink border on white. Taps go to onProductActionClick with the whole model.
            Row(
                modifier = Modifier
                    .width(90.dp)
                    .align(Alignment.Bottom)
                    .border(
                        1.dp,
                        if (model.isAddedCart) Color(0xFF05AA71) else pinkfa5372,
                        RoundedCornerShape(5.dp)
                    )
                    .background(
                        if (model.isAddedCart) Color(0xFF05AA71) else Color.White,
                        RoundedCornerShape(5.dp)
                    )
                    .noRippleClick { onProductActionClick(model) }
                    .padding(8.dp)
            ) {
                // The bag icon keeps its own drawable colours, via Color.Unspecified, until the
                // product is in the cart; then it is tinted white.
                Icon(
                    painter = painterResource(R.drawable.icons_bag_red),
                    contentDescription = null,
                    modifier = Modifier
                        .size(18.dp)
                        .align(Alignment.CenterVertically),
                    tint = if (model.isAddedCart) Color.White else Color.Unspecified
                )
                // Not in cart: the icon plus the add-to-cart text. In cart: the icon plus a white
                // check mark, with no text.
                if (!model.isAddedCart) {
                    Spacer(modifier = Modifier.width(10.dp))
                    Text(
                        text = stringResource(R.string.favorite_addToCart_question_delete_button),
                        modifier = Modifier.align(Alignment.CenterVertically),
                        style = CustomTextStyle.regularPinkSmall
                    )
                } else {
                    Spacer(modifier = Modifier.width(6.dp))
                    Icon(
                        painter = painterResource(R.drawable.ic_check),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.CenterVertically),
                        tint = Color.White
                    )
                }
            }
        }

        // The rate button row expands and collapses with showRateButton. Its click runs
        // onClickFavorite, which for this screen reports the product card click.
        AnimatedVisibility(visible = model.showRateButton) {
            OrderDetailRateButton(
                onClick = onClickFavorite,
                isRated = if (!model.isRated) {
                    // When the model is not marked rated, OrderDetailManager.instance is asked
                    // whether this product code has been reviewed, with "" for a null code. This
                    // lets a review recorded there show the rated state without a new model.
                    OrderDetailManager.instance
                        .isProductReviewed(model.productCode ?: "")
                } else {
                    true
                }
            )
        }
        // The extras card appears for any non-null productExtras, including an empty string.
        model.productExtras?.let {
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(5.dp),
                border = BorderStroke(1.dp, searchbar_bg),
                colors = CardDefaults.cardColors(
                    containerColor = Color.White
                )
            ) {
                // Splits the extras into their first word and the rest. "Color Red" gives "Color"
                // and " Red". Text without a space gives the whole string and "". Text starting
                // with a space gives "" and the whole string.
                val firstPart = it.split(" ").firstOrNull().orEmpty()
                // removePrefix keeps the separating space at the start of secondPart, so the two
                // Texts render with a gap between them.
                val secondPart = it.removePrefix(firstPart)

                Row(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = firstPart,
                        style = CustomTextStyle.regularNavyBlueSmall
                    )
                    Text(
                        text = secondPart,
                        style = CustomTextStyle.regularLightGreySmall
                    )
                }
            }
        }
    }
}

/**
 * Rate button with two states. Rated shows a filled, non-clickable card. Not rated shows a
 * bordered white card that runs onClick when tapped. Both use shared content lambdas held as
 * fields of ComposableSingletonsOrderDetailContentItemKt.
 */
@Composable
fun OrderDetailRateButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    isRated: Boolean = false
) {
    // Once isRated is true the card has no click handler, so rating cannot be started again from
    // this row.
    if (isRated) {
        Card(
            modifier = modifier.fillMaxWidth(),
            shape = RoundedCornerShape(5.dp),
            colors = CardDefaults.cardColors(
                containerColor = QuickFilterSelectedContainer,
            ),
            content = ComposableSingletonsOrderDetailContentItemKt.productRatedContent
        )
    } else {
        // The unrated card is the only state wired to onClick; its border uses ProductPriceColor.
        Card(
            modifier = modifier
                .fillMaxWidth()
                .clickable(onClick = onClick),
            shape = RoundedCornerShape(5.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            ),
            border = BorderStroke(1.dp, ProductPriceColor),
            content = ComposableSingletonsOrderDetailContentItemKt.rateProductContent
        )
    }
}
