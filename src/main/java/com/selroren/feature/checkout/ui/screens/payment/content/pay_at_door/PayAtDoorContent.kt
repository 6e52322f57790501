package com.selroren.feature.checkout.ui.screens.payment.content.pay_at_door

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selroren.app.utils.ScreenRoutes
import com.selroren.app.utils.SelrorenConsentTypes
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.text.CustomBasicTextFieldForNewCard
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.utils.noRippleClick
import com.selroren.feature.checkout.ui.CheckoutStateEvents
import com.selroren.feature.checkout.ui.CheckoutViewModel

/**
 * Pay-at-door section: the phone number the payment at the door is confirmed with (the payment
 * screen refuses fewer than 10 digits), then the consent row. showPhoneNumberError is set by the
 * screen once an order was tried with a short number; only digits are kept from the input.
 */
@Composable
fun PayAtDoorContent(
    viewModel: CheckoutViewModel,
    showPhoneNumberError: Boolean,
    onConsentClick: (String) -> Unit
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val phoneNumber = uiState.checkoutPaymentUIModel.payAtDoorPhoneNumber
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        CustomBasicTextFieldForNewCard(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.common_phone) + "*",
            label = phoneNumber,
            onValueChange = {
                viewModel.updateUIEvents(CheckoutStateEvents.UpdatePayAtDoorPhoneNumber(it.filter(Char::isDigit)))
            },
            onDone = {},
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
            maxLength = 10,
            errorText = when {
                !showPhoneNumberError -> null
                phoneNumber.isEmpty() -> stringResource(id = R.string.checkout_confirm_and_finish_phone_empty)
                phoneNumber.length < 10 -> stringResource(id = R.string.error_invalid_phone)
                else -> null
            }
        )
    }
    PayAtDoorConsentContent(onClick = onConsentClick)
}

/**
 * The privacy notice link shown under a payment section; onClick gets the consent detail route.
 */
@Composable
fun PayAtDoorConsentContent(onClick: (String) -> Unit) {
    val title = stringResource(id = R.string.kvkk_title_text)
    Text(
        text = title,
        color = textColorNavyBlue,
        fontSize = 11.sp,
        textDecoration = TextDecoration.Underline,
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .noRippleClick {
                onClick(ScreenRoutes.checkoutConsentDetailRoute(SelrorenConsentTypes.KVKK.type, title))
            }
    )
}
