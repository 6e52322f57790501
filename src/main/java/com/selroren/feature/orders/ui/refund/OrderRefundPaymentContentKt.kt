/*
 * Draws a white bordered card where the user enters the bank details for a refund: a heading, a
 * subheading, a separator, then name, surname and IBAN fields. It keeps no state of its own. Each
 * field's value and error come in as parameters, and each edit goes out through its change
 * callback. A field therefore only shows new input once the caller stores that value and
 * recomposes with it. Each field receives its current value through label, while text is always
 * passed as an empty string.
 */
package com.selroren.feature.orders.ui.refund

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.custom.view.text.CustomBasicTextField
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.searchbar_bg
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.utils.PhoneVisualTransformation

/**
 * The caller owns the three values and their errors. A null error is passed straight through to
 * errorText.
 */
@Composable
fun OrderRefundPaymentContent(
    modifier: Modifier = Modifier,
    name: String,
    nameError: String?,
    onNameChange: (String) -> Unit,
    surname: String,
    surnameError: String?,
    onSurnameChange: (String) -> Unit,
    iban: String,
    ibanError: String?,
    onIbanChange: (String) -> Unit
) {

    // The outer padding adds 16dp on the sides and on top but none at the bottom, so stacked cards
    // are spaced only by their top gaps.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(1.dp, searchbar_bg)
    ) {
        // spacedBy puts 16dp between every pair of children, the separator included, and the
        // vertical padding adds another 16dp above the heading and below the IBAN field.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The heading sets its own TextStyle with navy colour, 12sp and Work Sans, while the
            // subheading below uses a shared theme style.
            Text(
                text = "Banka Hesap Bilgileri",
                modifier = Modifier.padding(start = 16.dp),
                style = TextStyle(
                    color = textColorNavyBlue,
                    fontSize = 12.sp,
                    fontFamily = Type.workSansRegular
                )
            )
            Text(
                text = "Para iadeniz i\u00e7in banka hesab\u0131n\u0131z\u0131 belirtin.",
                modifier = Modifier.padding(start = 16.dp),
                style = CustomTextStyle.regularLightGreySmall
            )

            // The separator has no horizontal padding, so it spans the full card width, while the
            // text and fields are inset by 16dp.
            Separator()
            // onDone is an empty lambda, so this field adds no behaviour of its own when the
            // keyboard action fires.
            CustomBasicTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                hint = "Ad*",
                text = "",
                label = name,
                onValueChange = onNameChange,
                onDone = {

                },
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Text
                ),
                errorText = nameError
            )
            CustomBasicTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                hint = "Soyad*",
                text = "",
                label = surname,
                onValueChange = onSurnameChange,
                onDone = {

                },
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Text
                ),
                errorText = surnameError
            )
            // The mask has 24 'X' placeholders, two after the literal TR and four in each of five
            // groups, then two at the end. That matches maxLength = 24. The Decimal keyboard type
            // asks for a numeric keypad.
            CustomBasicTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                hint = "IBAN*",
                text = "",
                label = iban,
                onValueChange = { onIbanChange(it) },
                onDone = {},
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Decimal
                ),
                maxLength = 24,
                errorText = ibanError,
                visualTransformation = PhoneVisualTransformation("TRXX XXXX XXXX XXXX XXXX XXXX XX", 'X'),
            )
        }
    }
}
