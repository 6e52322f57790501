/*
 * Renders the saved-card part of the checkout payment screen. At the top are a button that hands
 * control back to the caller and a fixed info card, followed by one row per card in the model with
 * delete and select controls. Each card action becomes a CheckoutPaymentUIState event sent to
 * CheckoutPaymentViewModel.updateUIEvent, and what is drawn comes only from the
 * CheckoutPaymentUIModel passed in. Deleting takes two steps: the trash icon stores the card on
 * the shared PaymentPopupType.DeletedCardInfo and opens that popup, then the popup's primary
 * button reads the card back and sends RemoveCreditCard. The error and confirmation popups are
 * drawn after the column and appear only while their model fields are set.
 */
package com.selroren.feature.checkout.ui.screens.payment.content.credit_card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import pelriren.masterpass.data.MasterPassCard

import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.colorBLueDark
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.searchbar_text_color
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.utils.noRippleClick
import com.selroren.feature.checkout.ui.screens.payment.CheckoutPaymentUIModel
import com.selroren.feature.checkout.ui.screens.payment.CheckoutPaymentUIState
import com.selroren.feature.checkout.ui.screens.payment.CheckoutPaymentViewModel
import com.selroren.feature.checkout.ui.screens.payment.PaymentPopupType

/**
 * Apart from LocalContext, this keeps no state of its own, so a change shows on screen only once
 * the view model publishes a new model. The callback is fired only by the top outlined button and
 * never goes through the view model.
 */
@Composable
fun CreditCardsContent(
    model: CheckoutPaymentUIModel,
    viewModel: CheckoutPaymentViewModel,
    callback: () -> Unit
) {
    // Read once per composition and passed to getPopUpModel when the confirmation popup is built.
    val context = LocalContext.current

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        OutlinedButton(
            onClick = { callback() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .align(Alignment.CenterHorizontally),
            shape = RoundedCornerShape(5.dp),
            colors = ButtonDefaults.outlinedButtonColors(
                contentColor = Color.Transparent
            ),
            border = BorderStroke(1.dp, pinkfa5372),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp),
            content = { invokeEnterDifferentCardInfo() }
        )

        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            shape = RoundedCornerShape(5.dp),
            colors = CardDefaults.cardColors(containerColor = Color(0xFFFEFAF5)),
            border = BorderStroke(1.dp, Color(0xFFFAEDD4)),
            content = { invokeSelectPlaceholder() }
        )

        Spacer(modifier = Modifier.height(8.dp))

        // No rows are drawn when creditCards is null or empty. A card counts as selected only when
        // isMasterPassSaved is true and both maskedPan and name match the selected card, ignoring
        // case; for example, the name "Work Card" matches "work card". A null selectedCreditCard
        // makes both comparisons false. i is the card's position in this list and is handed to
        // UserAccountManager on delete.
        model.creditCards?.forEachIndexed { i, card ->
            val selected = model.creditCardUIModel?.isMasterPassSaved == true &&
                    card.maskedPan.equals(model.selectedCreditCard?.maskedPan, true) &&
                    card.name.equals(model.selectedCreditCard?.name, true)

            // The selected flag switches both the container colour and the border colour. Two
            // cards with equal name and maskedPan would both be highlighted.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                shape = RoundedCornerShape(5.dp),
                colors = CardDefaults.cardColors(
                    containerColor = if (selected) Color(0xFFFAF0F4) else Color(0xFFFFFFFF)
                ),
                border = BorderStroke(
                    1.dp,
                    if (selected) Color(0xFFFA5373) else Color(0xFFECECF4)
                )
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.icons_bank_card_double_1),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = textColorNavyBlue
                    )

                    Spacer(modifier = Modifier.width(16.dp))

                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = card.name,
                            color = colorBLueDark,
                            fontSize = 12.sp,
                            fontFamily = Type.workSansRegular
                        )

                        Text(
                            text = card.maskedPan,
                            color = searchbar_text_color,
                            fontSize = 12.sp,
                            fontFamily = Type.workSansRegular
                        )
                    }

                    // This weighted spacer takes all remaining width, which pushes the delete and
                    // select controls to the end of the row.
                    Spacer(modifier = Modifier.weight(1f))

                    Row(
                        modifier = Modifier.align(Alignment.CenterVertically),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Tapping delete does not remove anything. It only stores the card and
                        // opens the confirmation popup through confirmDeleteCreditCard.
                        Icon(
                            painter = painterResource(R.drawable.icons_delete_2),
                            contentDescription = null,
                            modifier = Modifier
                                .size(20.dp)
                                .noRippleClick { confirmDeleteCreditCard(viewModel, i, card) },
                            tint = pinkfa5372
                        )

                        Spacer(modifier = Modifier.width(24.dp))

                        // A selected card shows just a check icon with no click handler, so
                        // SelectCreditCard can only be sent for a card that is not yet selected.
                        if (selected) {
                            Icon(
                                painter = painterResource(R.drawable.ic_check),
                                contentDescription = null,
                                modifier = Modifier.size(20.dp),
                                tint = pinkfa5372
                            )
                        } else {
                            // This small card is the tap target for selection, and its width is
                            // capped at 60dp whatever its content measures.
                            Card(
                                modifier = Modifier
                                    .wrapContentHeight()
                                    .wrapContentWidth()
                                    .widthIn(max = 60.dp)
                                    .noRippleClick {
                                        selectCreditCard(
                                            viewModel,
                                            card
                                        )
                                    },
                                shape = RoundedCornerShape(5.dp),
                                colors = CardDefaults.cardColors(containerColor = Color(0xFFFFFFFF)),
                                border = BorderStroke(1.dp, Color(0xFFFA5373)),
                                content = { invokeCardInfoRow() }
                            )
                        }
                    }
                }
            }
        }
    }

    // The popup is shown while the message is non-null and non-empty, and it comes back on every
    // recomposition until the model clears it. Dismissing sends HideServiceErrorPopUp.
    if (model.serviceErrorMessage.isNullOrEmpty().not()) {
        CustomPopUp(
            onDismiss = { hideServiceErrorPopUp(viewModel) },
            model = CustomPopUpComponentUIModel(
                title = stringResource(R.string.common_error_title),
                description = model.serviceErrorMessage ?: "",
                firstButtonText = stringResource(R.string.common_ok)
            )
        )
    }

    // This follows the same rule as the service error popup but is driven by internalErrorMessage
    // and dismissed with HideInternalErrorPopUp.
    if (model.internalErrorMessage.isNullOrEmpty().not()) {
        CustomPopUp(
            onDismiss = { hideInternalErrorPopUp(viewModel) },
            model = CustomPopUpComponentUIModel(
                title = stringResource(R.string.common_error_title),
                description = model.internalErrorMessage,
                firstButtonText = stringResource(R.string.common_ok)
            )
        )
    }

    // key restarts this block whenever popupType changes, so the popup model is rebuilt for the
    // new type instead of reusing state remembered from the previous one.
    model.paymentPopupType?.let { popupType ->
        key(popupType) {
            println("OPEN POPUP: $popupType")
            val popupModel = popupType.getPopUpModel(context)
            // Every popup type shares this primary action, and removeCreditCardIfConfirmed ignores
            // every type except DeletedCardInfo.
            CustomPopUp(
                onDismiss = { closePopup(viewModel) },
                model = popupModel,
                onPrimaryClick = { removeCreditCardIfConfirmed(model, viewModel) },
            )
        }
    }
}

/**
 * Sends HideServiceErrorPopUp; the popup goes away only once the model no longer carries the
 * message.
 */
private fun hideServiceErrorPopUp(
    viewModel: CheckoutPaymentViewModel
) {
    viewModel.updateUIEvent(CheckoutPaymentUIState.HideServiceErrorPopUp)
}

/**
 * Sends ClosePopup on dismiss, for whichever paymentPopupType is currently shown.
 */
private fun closePopup(
    viewModel: CheckoutPaymentViewModel
) {
    viewModel.updateUIEvent(CheckoutPaymentUIState.ClosePopup)
}

/**
 * Passes the tapped card itself, not its index, so the view model receives the exact
 * MasterPassCard object from the list.
 */
private fun selectCreditCard(
    viewModel: CheckoutPaymentViewModel,
    card: MasterPassCard
) {
    viewModel.updateUIEvent(CheckoutPaymentUIState.SelectCreditCard(card))
}

/**
 * Sends HideInternalErrorPopUp; the matching popup stays until internalErrorMessage is cleared in
 * the model.
 */
private fun hideInternalErrorPopUp(
    viewModel: CheckoutPaymentViewModel
) {
    viewModel.updateUIEvent(CheckoutPaymentUIState.HideInternalErrorPopUp)
}

private fun removeCreditCardIfConfirmed(
    model: CheckoutPaymentUIModel,
    viewModel: CheckoutPaymentViewModel
) {
    // This guard keeps other popup types from removing a card. The card is taken from the data
    // that confirmDeleteCreditCard stored on DeletedCardInfo. If that data is null or not a
    // MasterPassCard, no event is sent.
    if (model.paymentPopupType == PaymentPopupType.DeletedCardInfo) {
        val card = model.paymentPopupType?.data as? MasterPassCard
        if (card != null) {
            viewModel.updateUIEvent(CheckoutPaymentUIState.RemoveCreditCard(card))
        }
    }
}

/**
 * The index parameter is the position of the card in model.creditCards at the time of the tap.
 */
private fun confirmDeleteCreditCard(
    viewModel: CheckoutPaymentViewModel,
    index: Int,
    card: MasterPassCard
) {
    // This must run before OpenPopup, because removeCreditCardIfConfirmed reads the data back from
    // this same DeletedCardInfo when the user confirms. Since the data lives on the shared popup
    // type, a later delete tap replaces the earlier card.
    PaymentPopupType.DeletedCardInfo.setCreditCardData(card)
    viewModel.updateUIEvent(
        CheckoutPaymentUIState.OpenPopup(PaymentPopupType.DeletedCardInfo)
    )
    // The index is recorded here as soon as the popup opens, before the user has confirmed or
    // dismissed it.
    UserAccountManager.getInstance()
        .setSelectedOrderCC(index)
}
