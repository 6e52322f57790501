/*
 * Renders the payment step of checkout in Compose. It shows a card of payment options, then one
 * animated section for the chosen type: credit card with installments, pay at door, WORLD_PAY
 * instructions or the HEPSI_PAY web view. Data flows down from CheckoutUIStateModel, and user
 * actions go back up as events to CheckoutViewModel.updateUIEvents, to
 * CheckoutPaymentViewModel.updateUIEvent, or to the host activity when it implements
 * MainActivityActions. PaymentContent keeps local state for whether any of three banking packages
 * is installed, re-checked through a process lifecycle observer, and for the installment list with
 * its selected entry. A remote config provider, resolved through a Hilt entry point, decides which
 * option logos appear.
 */
package com.selroren.feature.checkout.ui.screens.payment.content

import android.content.Context
import android.text.Spanned
import android.util.TypedValue
import android.webkit.WebView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ProcessLifecycleOwner
import com.selroren.app.data.payment.PaymentModesData
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.ui_model.HepsiPayUIModel
import com.selroren.core.data.ui_model.checkout.GetInstallmentUIModel
import com.selroren.core.data.ui_model.checkout.GetInstallmentUIModel.Installment
import com.selroren.core.data.utils.maskAndFormatString
import com.selroren.core.managers.config.RemoteConfigProvider
import com.selroren.core.resources.R
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.custom.view.filter.ItemCheckbox
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.productPriceBgColor
import com.selroren.core.ui.theme.searchbar_bg
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.theme.transparentGrayBackgroundColor
import com.selroren.app.utils.AppLifecycleObserver
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.isAppInstalled
import com.selroren.core.ui.utils.noRippleClick
import com.selroren.core.ui.utils.openPlayStore
import com.selroren.core.ui.utils.widthPercent
import com.selroren.feature.checkout.ui.CheckoutStateEvents
import com.selroren.feature.checkout.ui.CheckoutUIStateModel
import com.selroren.feature.checkout.ui.CheckoutViewModel
import com.selroren.feature.checkout.ui.components.CheckoutEmptyItem
import com.selroren.feature.checkout.ui.screens.payment.CheckoutPaymentUIState
import com.selroren.feature.checkout.ui.screens.payment.CheckoutPaymentViewModel
import com.selroren.feature.checkout.ui.screens.payment.content.pay_at_door.PayAtDoorConsentContent
import com.selroren.feature.checkout.ui.screens.payment.content.pay_at_door.PayAtDoorContent
import com.selroren.feature.checkout.ui.screens.payment.hepsipay.HepsiPayWebView
import dagger.hilt.android.EntryPointAccessors

/**
 * Draws the whole payment step into the caller's column. `webView` and `isValidHepsiPay` are
 * MutableState holders owned by the caller and handed unchanged to the HEPSI_PAY web view, so the
 * caller can read what is written into them there. The credit card section reads its 3D checkbox
 * state from uiModel.checkoutPaymentUIModel, not from the `is3DSecure` parameter.
 */
@Composable
fun ColumnScope.PaymentContent(
    uiModel: CheckoutUIStateModel,
    viewModel: CheckoutViewModel,
    paymentViewModel: CheckoutPaymentViewModel,
    onClickSaveDefaultCard: () -> Unit,
    onClickNewCard: () -> Unit,
    onConsentClick: (String) -> Unit,
    showPhoneNumberError: Boolean,
    is3DSecure: Boolean,
    hasSavedCreditCards: Boolean,
    webView: MutableState<WebView?>,
    isValidHepsiPay: MutableState<Boolean>,
    onOrderSuccessHandle: () -> Unit,
    onHepsiPayError: (String) -> Unit
) {
    val context = LocalContext.current
    // Keyed on context, so the Hilt lookup runs once per context rather than on every
    // recomposition. The result can be null, and then logoResId hides the credit card, WORLD_PAY
    // and HEPSI_PAY logos.
    val remoteConfigProvider = remember(context) { getCheckoutRemoteConfigProvider(context) }
    // True when at least one of three package names is installed. It is checked once at first
    // composition and held as state, so the WORLD_PAY section switches between its instructions
    // and its download prompt when the value changes.
    val isPackageInstalled = remember {
        mutableStateOf(
            isAppInstalled(context, "com.ykb.avm") ||
                    isAppInstalled(context, "com.ykb.android") ||
                    isAppInstalled(context, "com.ykb.mobilebanking.uat")
        )
    }
    // Keyed on Unit, so the observer is added once when PaymentContent enters composition and
    // removed when it leaves. This ties the observer's life to this screen rather than to the
    // process.
    DisposableEffect(Unit) {
        // The callback repeats the same three-package check each time AppLifecycleObserver invokes
        // it. So after the user installs one of the apps through the store images in
        // WorldPayContent, the state can flip and the section recomposes. This list must stay in
        // step with the initial check above.
        val lifecycleObserver = AppLifecycleObserver {
            // here, check if the app is installed.
            val packageName = "com.ykb.avm"
            isPackageInstalled.value =
                isAppInstalled(context, packageName) ||
                        isAppInstalled(context, "com.ykb.android") ||
                        isAppInstalled(context, "com.ykb.mobilebanking.uat")
        }
        // ProcessLifecycleOwner follows the whole app's lifecycle, so the observer hears app-level
        // transitions rather than those of this activity alone.
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
        // Without this removal, the observer would stay attached to the process lifecycle after
        // the screen is gone, still holding context and the state holder.
        onDispose {
            ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
        }
    }
    // Starts as an empty GetInstallmentUIModel rather than null. The credit card section
    // overwrites it on each composition before PaymentInstallmentContent reads it.
    val installmentsData = remember { mutableStateOf<GetInstallmentUIModel?>(GetInstallmentUIModel()) }
    // Null until the credit card section sets it to the stored selection, the first installment,
    // or the one-shot fallback.
    val installmentSelected = remember { mutableStateOf<GetInstallmentUIModel.Installment?>(null) }

    // The option list always renders, above every type-specific section. A tap stores the new type
    // through UpdatePaymentType and then reports the payment method event, but only if the hosting
    // activity implements MainActivityActions; in any other host the report is skipped.
    PaymentOptionContent(
        uiModel = uiModel,
        selectedPaymentOption = uiModel.paymentType,
        remoteConfigProvider = remoteConfigProvider,
        onPaymentTypeClicked = { paymentType ->
            viewModel.updateUIEvents(
                event = CheckoutStateEvents.UpdatePaymentType(paymentType)
            )
            (context.findActivity() as? MainActivityActions)?.sendPaymentMethodEvent()
        },
        is3DSecure = is3DSecure
    )
    // Recomputed on every composition and false unless both the cart total and the type's minPay3D
    // are present. For example, a total of 250.0 with minPay3D 200 gives true, and a total of
    // 150.0 gives false. The result is OR-ed with isMasterPassSaved to lock the 3D secure checkbox
    // on.
    var installmentPaymentEnabled = false
    val minimumAmount = uiModel.paymentType?.minPay3D?.toInt()
    // A null anywhere in savedCartData, totalPrice or value skips the comparison and leaves the
    // flag false.
    uiModel.data.mainData.savedCartData?.totalPrice?.value?.toDouble()?.let { cartTotal ->
        minimumAmount?.let { amount ->
            installmentPaymentEnabled = cartTotal >= amount
        }
    }
    // Each type-specific section is wrapped in AnimatedVisibility, so changing the type animates
    // the old section out and the new one in.
    AnimatedVisibility(
        visible = uiModel.paymentType?.type == PaymentModesData.Type.CREDIT_CARD
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // select the default card if none is selected yet
            paymentViewModel.updateUIEvent(CheckoutPaymentUIState.UpdateSelectDefaultCardIfNoneSelected)
            // Null when no card is chosen. In that case the elvis branch below shows an empty item
            // that asks for card details instead of the card, installments and consent.
            val creditCard = uiModel.checkoutPaymentUIModel.creditCardUIModel
            creditCard?.let {
                // The title uses the card's record name, or the owner name when the record name is
                // empty, and the number is masked by maskAndFormatString. The 3D row appears only
                // when the type's payWith3D is true, and it is forced checked when
                // isMasterPassSaved or installmentPaymentEnabled holds. Tapping the card tile
                // opens the saved-card flow only when hasSavedCreditCards is true.
                PaymentCreditCardsContent(
                    paymentTypeText = stringResource(id = R.string.checkout_payment_with_credit_card_method_button),
                    cardRecordName = it.recordName.ifEmpty { it.ownerName },
                    cardNumber = maskAndFormatString(it.number),
                    hasCardPoint = it.hasCardPoint,
                    cardPointText = stringResource(
                        R.string.checkout_use_credit_card_point,
                        it.cardPointFormattedValue
                    ),
                    isCardPointSelected = it.isCardPointSelected,
                    is3DChecked = uiModel.checkoutPaymentUIModel.is3DSecure,
                    enableToggleSecure = it.isMasterPassSaved || installmentPaymentEnabled,
                    showToggleSecure = uiModel.paymentType?.payWith3D == true,
                    onToggleCardPoint = { isSelected ->
                        paymentViewModel.updateUIEvent(CheckoutPaymentUIState.ToggleUseCardPoint(isSelected))
                    },
                    onToggleSecure = { isSelected ->
                        viewModel.updateUIEvents(
                            event = CheckoutStateEvents.Update3DSecure(isSelected)
                        )
                    },
                    onClickSaveDefaultCard = {
                        onClickSaveDefaultCard()
                    },
                    onClickNewCard = {
                        onClickNewCard()
                    },
                    enableClickSelectedCard = hasSavedCreditCards,
                )
                // The installment options come from the model for the selected card. A null model
                // and an empty list both take the one-shot branch.
                val installments = uiModel.getInstallmentsForSelectedCreditCard?.installments
                if (!installments.isNullOrEmpty()) {
                    installmentsData.value = uiModel.getInstallmentsForSelectedCreditCard
                    // Keeps the user's stored choice when there is one. Otherwise the first option
                    // is shown as selected without sending a SelectedInstallment event, so nothing
                    // is stored until the user taps a row.
                    installmentSelected.value = uiModel.selectedInstallment ?: installments.first()
                } else {
                    // Builds a single entry with installmentCount 0 and extraInstallmentCount 0.
                    // Because InstallmentOptionItem compares exactly those two counts, this entry
                    // always shows as selected. Its total is the currency symbol from
                    // UserAccountManager followed by the cart's formatted total.
                    val installment = GetInstallmentUIModel.Installment(
                        installmentName = stringResource(id = R.string.checkout_charge_type_one_shot_text),
                        installmentCount = 0,
                        monthlyCostText = "",
                        totalAmount = UserAccountManager.getInstance().currencySymbol + uiModel.data.mainData.savedCartData?.totalPrice?.formattedValue,
                        extraInstallmentCount = 0
                    )
                    // Replaces whatever the state held before with a one-item list, so a card that
                    // previously had installments no longer shows them.
                    installmentsData.value = GetInstallmentUIModel(installments = mutableListOf(installment))
                    installmentSelected.value = installment
                }
                // onClickInstallments passes the cart total to the host and then opens the
                // installment drawer, in that order; both calls are skipped if the host is not a
                // MainActivityActions. onSelected stores the tapped option through the
                // SelectedInstallment event on the checkout view model.
                PaymentInstallmentContent(
                    installment = installmentsData.value,
                    selectedInstallment = installmentSelected.value,
                    onClickInstallments = {
                        (context.findActivity() as? MainActivityActions)?.sendTotalPrice(
                            uiModel.data.mainData.savedCartData?.totalPrice?.value
                        )
                        (context.findActivity() as? MainActivityActions)?.showInstallmentDrawer()
                    },
                    onSelected = { selected ->
                        viewModel.updateUIEvents(
                            event = CheckoutStateEvents.SelectedInstallment(selectedInstallment = selected)
                        )
                    },
                )
                // The consent row sits inside the card branch, so it is not drawn while the empty
                // item is shown.
                PayAtDoorConsentContent(onClick = onConsentClick)
            } ?: CheckoutEmptyItem(
                title = stringResource(
                    id = R.string.checkout_payment_with_credit_card_method_button
                ),
                actionText = stringResource(id = R.string.enter_card_information),
                onClick = {
                    onClickNewCard()
                }
            )
        }
    }

    // pay at door
    AnimatedVisibility(
        modifier = Modifier.fillMaxWidth(),
        visible = uiModel.paymentType?.type != null && (uiModel.paymentType?.type == uiModel.data.paymentModeData?.cashOnDelivery?.type || uiModel.paymentType?.type == uiModel.data.paymentModeData?.creditCardOnDelivery?.type)
    ) {
        // Shown when a type is chosen and it equals either the cash-on-delivery or the
        // credit-card-on-delivery type from paymentModeData. The non-null check matters: if
        // paymentModeData or one of those entries is missing, its type reads as null, and without
        // the check an unset selection would match it.
        PayAtDoorContent(viewModel, showPhoneNumberError, onConsentClick)
    }

    // worldpay
    AnimatedVisibility(
        visible = uiModel.paymentType?.type == PaymentModesData.Type.WORLD_PAY
    ) {
        // Reading isPackageInstalled.value here means a change from the lifecycle observer
        // recomposes this section. The type's desc is passed as raw HTML and may be null or blank,
        // in which case WorldPayContent falls back to its string resource.
        WorldPayContent(
            context = context,
            isPackageInstalled = isPackageInstalled.value,
            rawHtmlText = uiModel.paymentType?.desc,
            onConsentClick = onConsentClick
        )
    }

    // Needs the HEPSI_PAY type, a non-null hepsiPayUIModel, and loading set to false, so the web
    // view section is hidden while checkout is loading.
    AnimatedVisibility(
        visible = uiModel.paymentType?.type == PaymentModesData.Type.HEPSI_PAY && uiModel.hepsiPayUIModel != null && uiModel.loading.not()
    )  {
        // A successful order first stores the order number through HepsiPaySuccessOrder on the
        // payment view model, then calls the caller's onOrderSuccessHandle. A frame restart sends
        // HepsiPayFrameInit to the checkout view model.
        HepsiPayContent(
            hepsiPayTitle = uiModel.paymentType?.name,
            hepsiPayUIModel = uiModel.hepsiPayUIModel,
            webView = webView,
            isValidHepsiPay = isValidHepsiPay,
            onConsentClick = onConsentClick,
            onInitHepsiPayFrame = {
                viewModel.updateUIEvents(event = CheckoutStateEvents.HepsiPayFrameInit)
            },
            onOrderSuccessHandle = { orderNo ->
                paymentViewModel.updateUIEvent(event = CheckoutPaymentUIState.HepsiPaySuccessOrder(orderNo))
                onOrderSuccessHandle()
            },
            onHepsiPayError = onHepsiPayError,
            isProduction = paymentViewModel.isProduction
        )
    }
}

/**
 * A card with a title, a separator and one radio row per payment mode from
 * uiModel.data.paymentModeData. When there is no mode data or no mode list, the card holds only
 * the title. selectedPaymentOption decides which row is checked.
 */
@Composable
fun PaymentOptionContent(
    modifier: Modifier = Modifier,
    uiModel: CheckoutUIStateModel,
    selectedPaymentOption: PaymentModesData.PaymentModeType?,
    remoteConfigProvider: RemoteConfigProvider?,
    onPaymentTypeClicked: (PaymentModesData.PaymentModeType) -> Unit,
    is3DSecure: Boolean
) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        shape = RoundedCornerShape(5.dp),
        border = BorderStroke(
            width = 1.dp,
            color = searchbar_bg
        ),
        colors = CardDefaults.cardColors(Color.White)
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.checkout_payment_options_section_title),
                    modifier = Modifier.padding(
                        start = 16.dp,
                        bottom = 12.dp
                    ),
                    style = CustomTextStyle.regularNavyBlueLarge
                )
            }
            Separator()
            // Rows of type CREDIT_CARD_ON_DELIVERY are dropped from the list. When that type is
            // selected, the pay-at-door section in PaymentContent still shows, because its
            // visibility check covers that type too, and any remaining pay-at-door row reads as
            // checked through isSelectedPaymentOption.
            uiModel.data.paymentModeData?.paymentModeTypes?.filter { paymentModeType ->
                paymentModeType.type != PaymentModesData.Type.CREDIT_CARD_ON_DELIVERY
            }?.forEach { paymentModeType ->
                val isSelected = paymentModeType.isSelectedPaymentOption(
                    selectedPaymentType = selectedPaymentOption
                )
                // Pay-at-door rows use one shared string resource instead of their own name. Other
                // rows use name, or empty text when name is null.
                PaymentOptionItem(
                    isSelected = isSelected,
                    text = if (paymentModeType.isPayAtDoorType) {
                        stringResource(R.string.checkout_payment_at_the_door_method_button)
                    } else paymentModeType.name.orEmpty(),
                    type = paymentModeType.type,
                    logoResId = paymentModeType.logoResId(
                        remoteConfigProvider = remoteConfigProvider
                    ),
                    onClick = {
                        if (!isSelected) {
                            // Guarded so that tapping the row that is already selected sends no
                            // UpdatePaymentType event and no payment method event.
                            onPaymentTypeClicked(paymentModeType)
                        }
                    }
                )
            }
        }
    }
}

/**
 * Gets the remote config provider through a Hilt entry point.
 * @param context Context
 * @return RemoteConfigProvider, or null if it can't be resolved
 * */
private fun getCheckoutRemoteConfigProvider(context: Context): RemoteConfigProvider? {
    // Any exception thrown during the entry point lookup becomes null rather than failing the
    // composition. Callers treat null as a signal to hide every configurable logo.
    return runCatching {
        // Resolved through the application context, so the result does not depend on which
        // activity context was passed in.
        val appContext = context.applicationContext
        EntryPointAccessors
            .fromApplication(
                appContext,
                CheckoutRemoteConfigEntryPoint::class.java
            )
            .remoteConfigProvider()
    }.getOrNull()
}

/**
 * Check if this payment option is the selected one. All pay at door types count as selected together.
 * @param selectedPaymentType PaymentModesData.PaymentModeType?
 * @return Boolean
 * */
private fun PaymentModesData.PaymentModeType.isSelectedPaymentOption(
    selectedPaymentType: PaymentModesData.PaymentModeType?
): Boolean {
    // A null selection never matches a pay-at-door row, because of the explicit null check.
    return if (isPayAtDoorType) {
        selectedPaymentType != null && selectedPaymentType.isPayAtDoorType
    } else {
        // Other rows compare types directly. If both this row's type and the selection are null,
        // `null == null` makes the row read as selected.
        selectedPaymentType?.type == type
    }
}

/**
 * A radio row with a label and an optional logo. The whole row is clickable and passes the
 * negation of isSelected, but PaymentOptionContent ignores that Boolean and checks isSelected
 * itself.
 */
@Composable
fun PaymentOptionItem(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    text: String,
    type: PaymentModesData.Type? = null,
    @DrawableRes logoResId: Int? = null,
    onClick: (Boolean) -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable {
                onClick(!isSelected)
            }
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The radio image is chosen from isSelected alone; the row keeps no state of its own.
        Image(
            painter = painterResource(
                id = if (isSelected) {
                    R.drawable.ic_radio_button_selected
                } else {
                    R.drawable.ic_radio_button_unselected
                }
            ), contentDescription = ""
        )
        Text(
            text = text,
            style = CustomTextStyle.regularNavyBlueMedium
        )
        // The weighted spacer takes all leftover width, which pushes the logo to the row's end
        // whatever the label length.
        Spacer(modifier = Modifier.weight(1f))
        // When logoResId is null, no image is drawn. The fixed 16 dp height with
        // ContentScale.FillWidth lets each logo's width follow its own aspect ratio.
        logoResId?.let { logo ->
            Image(
                painter = painterResource(id = logo),
                contentDescription = "",
                modifier = Modifier
                    .height(16.dp)
                    .wrapContentWidth(),
                contentScale = ContentScale.FillWidth
            )
        }
    }
}

/**
 * `type ?: return null` exits early for a mode with no type. Each of the three branded types shows
 * its logo only when the provider exists and that type's own remote flag is true; every other type
 * gets no logo.
 */
private fun PaymentModesData.PaymentModeType.logoResId(
    remoteConfigProvider: RemoteConfigProvider?
): Int? = when (type ?: return null) {
    PaymentModesData.Type.CREDIT_CARD -> {
        R.drawable.ic_credit_card.takeIf {
            remoteConfigProvider != null && remoteConfigProvider.checkoutPaymentCreditCardLogoVisible
        }
    }
    PaymentModesData.Type.WORLD_PAY -> {
        R.drawable.ic_worldpay_horizontal.takeIf {
            remoteConfigProvider != null && remoteConfigProvider.checkoutPaymentWorldPayLogoVisible
        }
    }
    PaymentModesData.Type.HEPSI_PAY -> {
        R.drawable.ic_hepsipay_horizontal.takeIf {
            remoteConfigProvider != null && remoteConfigProvider.checkoutPaymentHepsiPayLogoVisible
        }
    }
    else -> null
}


/**
 * A stateless credit card section: a header with a link for a different card, the selected card
 * tile, an optional card point checkbox and an optional 3D secure checkbox. It reads flags from
 * its parameters and reports the intended new values through callbacks. What is shown changes only
 * when the caller passes the updated values back.
 */
@Composable
fun PaymentCreditCardsContent(
    modifier: Modifier = Modifier,
    paymentTypeText: String,
    cardRecordName: String,
    cardNumber: String,
    hasCardPoint: Boolean,
    cardPointText: String,
    isCardPointSelected: Boolean,
    is3DChecked: Boolean,
    enableToggleSecure: Boolean,
    showToggleSecure: Boolean,
    onToggleCardPoint: (Boolean) -> Unit,
    onToggleSecure: (Boolean) -> Unit,
    onClickSaveDefaultCard: () -> Unit,
    onClickNewCard: () -> Unit,
    enableClickSelectedCard: Boolean,
) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        shape = RoundedCornerShape(5.dp),
        border = BorderStroke(
            width = 1.dp,
            color = productPriceBgColor
        ),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = paymentTypeText,
                    modifier = Modifier.padding(
                        start = 16.dp,
                        bottom = 8.dp
                    ),
                    style = CustomTextStyle.regularNavyBlueLarge
                )
                // The different-card link calls onClickNewCard directly. It therefore works even
                // when enableClickSelectedCard is false and the card tile ignores taps.
                Text(
                    text = stringResource(id = R.string.enter_different_card_information),
                    modifier = Modifier
                    .padding(
                        end = 16.dp,
                        bottom = 8.dp
                    )
                    .clickable {
                        onClickNewCard()
                    },
                    style = CustomTextStyle.regularPinkMedium
                )
            }
            Separator()

            // The tile receives only the name, the masked number and the click gate; the card
            // point and 3D rows below are independent of it.
            PaymentCreditCardsItem(
                cardRecordName = cardRecordName,
                cardNumber = cardNumber,
                onClickSaveDefaultCard = onClickSaveDefaultCard,
                enableClickSelectedCard = enableClickSelectedCard
            )

            // card point toggle
            AnimatedVisibility(
                visible = hasCardPoint
            ) {
                Column {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Both the label row and the checkbox report the negation of
                        // isCardPointSelected, so tapping either one requests the opposite of the
                        // current choice.
                        Row(
                            modifier = Modifier.clickable { onToggleCardPoint(!isCardPointSelected) },
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            ItemCheckbox(isCardPointSelected, { onToggleCardPoint(!isCardPointSelected) })
                            Text(
                                text = cardPointText,
                                style = CustomTextStyle.regularNavyBlueMedium
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
            // show 3D secure toggle and text
            AnimatedVisibility(
                visible = showToggleSecure
            ) {
                // Tapping sends `enableToggleSecure || !is3DChecked`. While enableToggleSecure is
                // true this is always true, so the user cannot turn 3D secure off. Otherwise it
                // flips: checked false sends true, and checked true sends false.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onToggleSecure(enableToggleSecure || !is3DChecked) }
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The box shows as checked whenever the lock is on, even if the stored
                    // is3DChecked value is still false.
                    ItemCheckbox(
                        enableToggleSecure || is3DChecked,
                        { onToggleSecure(enableToggleSecure || !is3DChecked) }
                    )
                    // 3D secure stays on while the toggle is locked
                    LaunchedEffect(enableToggleSecure, is3DChecked) {
                        // Re-runs whenever either key changes and pushes the combined value. When
                        // the lock turns on, the stored 3D flag is set to true to match the box;
                        // when the lock is off, the current is3DChecked value is sent back
                        // unchanged. It runs only while this row is in composition, so nothing is
                        // pushed while showToggleSecure keeps the row hidden.
                        onToggleSecure(enableToggleSecure || is3DChecked)
                    }
                    Text(
                        text = stringResource(id = R.string.secure_for_3d),
                        style = CustomTextStyle.regularNavyBlueMedium
                    )
                }
            }
        }
    }
}

/**
 * An installment card with a title, a link to the installment drawer, and one radio row per
 * installment. A null model or a null list draws only the header.
 */
@Composable
fun PaymentInstallmentContent(
    modifier: Modifier = Modifier,
    installment: GetInstallmentUIModel?,
    selectedInstallment: Installment? = null,
    onClickInstallments: () -> Unit,
    onSelected: (Installment) -> Unit,
) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        shape = RoundedCornerShape(5.dp),
        border = BorderStroke(
            width = 1.dp,
            color = searchbar_bg
        ),
        colors = CardDefaults.cardColors(Color.White)
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.checkout_charge_type_installment_text),
                    modifier = Modifier.padding(
                        start = 16.dp,
                        bottom = 12.dp
                    ),
                    style = CustomTextStyle.regularNavyBlueLarge
                )
                Text(
                    text = stringResource(R.string.checkout_installment_cards_button_text),
                    modifier = Modifier
                        .padding(
                            end = 16.dp,
                            bottom = 12.dp
                        )
                        .clickable {
                            onClickInstallments()
                        },
                    style = CustomTextStyle.regularPinkMedium
                )
            }
            Separator()

            // Each row decides its own selected look by comparing its counts with
            // selectedInstallment, not by object identity.
            installment?.installments?.forEach { installmentItem ->
                InstallmentOptionItem(
                    selectedInstallment = selectedInstallment,
                    installmentUIModel = installmentItem,
                    onCheckedChange = { isChecked ->
                        if (isChecked) {
                            // Only a tap on an unselected row reaches onSelected.
                            // InstallmentOptionItem reports true only when its row was not
                            // selected, so tapping the current choice does nothing.
                            onSelected(installmentItem)
                        }
                    }
                )
            }

        }
    }
}

/**
 * The selected card tile: the record name and masked number on the left, and a right arrow when
 * the tile can be tapped.
 */
@Composable
fun PaymentCreditCardsItem(
    modifier: Modifier = Modifier,
    cardRecordName: String,
    cardNumber: String,
    onClickSaveDefaultCard: () -> Unit,
    enableClickSelectedCard: Boolean,
) {
    // Passed to widthPercent together with the 0.6f fraction that sizes the text column.
    val configuration = LocalConfiguration.current
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
            .clickable {
                // With no saved cards the tile ignores taps, and the arrow below is hidden as
                // well, so the tile gives no cue that it can be tapped.
                if (enableClickSelectedCard) {
                    onClickSaveDefaultCard()
                }
            },
        shape = RoundedCornerShape(5.dp),
        border = BorderStroke(width = 1.dp, color = searchbar_bg),
        colors = CardDefaults.cardColors(containerColor = transparentGrayBackgroundColor)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.widthPercent(0.6f, configuration),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                Text(
                    text = cardRecordName,
                    textAlign = TextAlign.Start,
                    style = CustomTextStyle.regularNavyBlueMedium
                )
                Text(
                    text = cardNumber,
                    textAlign = TextAlign.Start,
                    style = CustomTextStyle.regularLightGreyMedium
                )
            }
            AnimatedVisibility(visible = enableClickSelectedCard) {
                Icon(
                    imageVector = Icons.Default.KeyboardArrowRight,
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * The WORLD_PAY section. If isPackageInstalled is exactly true, it shows instructions rendered
 * from HTML; if it is null or false, it shows a download prompt with two store images. A consent
 * row follows in both cases.
 */
@Composable
fun WorldPayContent(
    context: Context,
    modifier: Modifier = Modifier,
    isPackageInstalled: Boolean? = null,
    rawHtmlText: String? = null,
    onConsentClick: (String) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Card(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            shape = RoundedCornerShape(5.dp),
            border = BorderStroke(
                width = 1.dp,
                color = productPriceBgColor
            ),
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            Column(
                modifier = modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // `== true` treats a null value the same as not installed.
                if (isPackageInstalled == true) {
                    Text(
                        text = stringResource(R.string.how_do_i_use_world_pay),
                        modifier = Modifier.padding(16.dp),
                        style = CustomTextStyle.regularNavyBlueLarge
                    )

                    Separator()

                    // The payment type's description is used when it has non-whitespace content,
                    // with bullet entities replaced by non-breaking space entities before parsing.
                    // Otherwise the local string resource is used.
                    val htmlText = if (!rawHtmlText.isNullOrBlank()) {
                        rawHtmlText.replace("&bull;", "&nbsp;")
                    } else {
                        stringResource(id = R.string.how_doi_use_worldpay_content)
                    }

                    // Parsed into a Spanned so that a platform TextView can render the markup,
                    // which Compose Text does not accept directly.
                    val spanned: Spanned = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    // The factory runs only when the TextView is created, and there is no update
                    // block. So the text, color, 12 sp size and font are applied once, and a later
                    // change to spanned is not pushed to an existing view. The lambda's context
                    // parameter shadows the function's own context parameter.
                    AndroidView(
                        factory = { context ->
                            val textView = TextView(context)
                            textView.text = spanned
                            textView.setTextColor(ContextCompat.getColor(context, R.color.worldPayTextColor))
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)

                            // Load and apply the font
                            val typeface = ResourcesCompat.getFont(context, R.font.worksans_regular)
                            textView.typeface = typeface

                            textView
                        },
                        modifier = Modifier.padding(horizontal = 26.dp, vertical = 16.dp)
                    )

                } else {
                    // Reached when none of the checked packages is installed, or when the flag was
                    // passed as null.
                    Text(
                        text = stringResource(R.string.download_an_app),
                        modifier = Modifier.padding(16.dp),
                        style = CustomTextStyle.regularNavyBlueLarge
                    )

                    Separator()

                    Text(
                        text = stringResource(R.string.download_an_app_content),
                        modifier = Modifier.padding(16.dp),
                        color = textColorNavyBlue,
                        style = CustomTextStyle.regularLightGreyMedium
                    )

                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Each image calls openPlayStore with one of the package names that
                        // PaymentContent checks. After an install, the lifecycle observer there
                        // can flip isPackageInstalled and swap this branch for the instructions.
                        Image(
                            painter = painterResource(id = R.drawable.ic_yapikredi),
                            contentDescription = "",
                            modifier = Modifier
                                .size(100.dp)
                                .padding(start = 16.dp)
                                .noRippleClick {
                                    openPlayStore(context, "com.ykb.android")
                                }
                        )
                        Image(
                            painter = painterResource(id = R.drawable.ic_worldpay),
                            contentDescription = "",
                            modifier = Modifier
                                .size(100.dp)
                                .padding(start = 16.dp)
                                .noRippleClick {
                                    openPlayStore(context, "com.ykb.avm")
                                }
                        )

                    }
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
        // The consent row sits outside the card, so it shows under both the instructions and the
        // download prompt.
        PayAtDoorConsentContent(onClick = onConsentClick)
    }
}

/**
 * The HEPSI_PAY section: a card with a title and the embedded web view, followed by a consent row.
 * The title falls back to a string resource when the payment type has no name.
 */
@Composable
fun HepsiPayContent(
    modifier: Modifier = Modifier,
    hepsiPayTitle: String?,
    hepsiPayUIModel: HepsiPayUIModel? = null,
    webView: MutableState<WebView?>,
    isValidHepsiPay: MutableState<Boolean>,
    onConsentClick: (String) -> Unit,
    onInitHepsiPayFrame: () -> Unit,
    onOrderSuccessHandle: (String) -> Unit,
    onHepsiPayError: (String) -> Unit,
    isProduction: Boolean,
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Card(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            shape = RoundedCornerShape(5.dp),
            border = BorderStroke(
                width = 1.dp,
                color = productPriceBgColor
            ),
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            Column(
                modifier = modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = hepsiPayTitle ?: stringResource(R.string.hepsi_pay),
                    modifier = Modifier.padding(16.dp),
                    style = CustomTextStyle.regularNavyBlueLarge
                )

                Separator()

                // PaymentContent already shows this section only with a non-null model. This
                // function still accepts null by default, and then draws only the title.
                if (hepsiPayUIModel != null) {
                    // Passes through the caller-owned webView and isValidHepsiPay states, plus
                    // isProduction from the payment view model. It also passes onRestart, which in
                    // PaymentContent sends HepsiPayFrameInit to the checkout view model.
                    HepsiPayWebView(
                        hepsiPayUIModel,
                        onOrderSuccessHandle,
                        onHepsiPayError,
                        webView,
                        isValidHepsiPay,
                        context,
                        onRestart = onInitHepsiPayFrame,
                        isProduction = isProduction
                    )
                }
            }
        }
        PayAtDoorConsentContent(onClick = onConsentClick)
    }
}

/**
 * A radio row for one installment, showing its name, its monthly cost text and its total amount.
 */
@Composable
fun InstallmentOptionItem(
    modifier: Modifier = Modifier,
    selectedInstallment: Installment?,
    installmentUIModel: Installment,
    onCheckedChange: (Boolean) -> Unit
) {
    // Selection matches installmentCount and extraInstallmentCount together, so a different
    // Installment object with the same counts still matches. For example, a selection of (3, 0)
    // against a row of (3, 1) is not selected, and against (3, 0) it is.
    val isSelected = selectedInstallment != null &&
            selectedInstallment.installmentCount == installmentUIModel.installmentCount &&
            selectedInstallment.extraInstallmentCount == installmentUIModel.extraInstallmentCount
    // The row reports the negation of isSelected. PaymentInstallmentContent acts only on true, so
    // only unselected rows respond.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onCheckedChange(isSelected.not()) }
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(
                id = if (isSelected) R.drawable.ic_radio_button_selected else R.drawable.ic_radio_button_unselected
            ),
            contentDescription = ""
        )
        Text(
            text = installmentUIModel.installmentName,
            modifier = Modifier.padding(
                start = 10.dp
            ),
            style = CustomTextStyle.regularNavyBlueMedium
        )
        Spacer(modifier = Modifier.weight(1f))
        Text(
            modifier = Modifier.padding(end = 24.dp),
            text = installmentUIModel.monthlyCostText,
            style = CustomTextStyle.regularLightGreyMedium
        )
        // Collapses a doubled "₺₺" into a single "₺", so "₺₺1.200" shows as "₺1.200". A single
        // symbol, or text with no symbol, is left as it is.
        Text(
            text = installmentUIModel.totalAmount.replace("₺₺", "₺"),
            style = CustomTextStyle.regularLightGreyMedium
        )
    }
}
