/*
 * Renders a price-range filter as two numeric fields bound to caller-owned minPrice and maxPrice
 * states. It also provides a price thumb composable and a number formatter. Each field writes its
 * parsed text straight into its state and shows that state back as its label, where null shows as
 * empty text. The two fields share focus requesters, so the done action on either field moves
 * focus to the other. filterNumber adds locale grouping to the whole part of a typed number and
 * keeps its decimal tail as typed.
 */
package com.selroren.app.ui.product.listing.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.text.CustomBasicTextField
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.countBgColor
import com.selroren.core.ui.theme.productPriceColor

import java.text.DecimalFormat
import java.text.NumberFormat

@Composable
fun ProductListingFilterPriceScreen(
    minPrice: MutableState<Int?>,
    maxPrice: MutableState<Int?>,
    expanded: MutableState<Boolean>,
) {
    // remember keeps the same requester objects across recompositions, so the focusRequester
    // modifiers and the onDone callbacks always refer to one instance.
    val focusRequesterMax = remember { FocusRequester() }
    val focusRequesterLeast = remember { FocusRequester() }
    // Passed to both fields, so the minimum and maximum inputs share one length limit.
    val maxLength = 6

    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier.weight(1F),
            contentAlignment = Alignment.TopStart
        ) {
            // toIntOrNull returns null for "", "12.5" or "1,000", so such text clears the lower
            // bound instead of keeping the last valid number.
            CustomBasicTextField(
                modifier = Modifier.focusRequester(focusRequesterLeast),
                text = stringResource(id = R.string.least),
                label = minPrice.value?.toString() ?: "",
                onValueChange = { minPrice.value = it.toIntOrNull() },
                onDone = {
                    focusRequesterMax.requestFocus()
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next),
                maxLength = maxLength,
                contentPadding = PaddingValues(start = 16.dp, top = 8.dp, bottom = 8.dp),
            )

            // The currency mark sits inside the Box at the field's end, with 16dp end padding to
            // match the field's 16dp start padding.
            Text(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 16.dp),
                text = "₺",
                style = CustomTextStyle.regularLightGreySmall
            )

        }

        Spacer(modifier = Modifier.width(10.dp))
        Box(
            modifier = Modifier.weight(1F),
            contentAlignment = Alignment.TopStart
        ) {
            // Its onDone goes back to the minimum field, so the two callbacks pass focus back and
            // forth.
            CustomBasicTextField(
                modifier = Modifier.focusRequester(focusRequesterMax),
                text = stringResource(id = R.string.most),
                label = maxPrice.value?.toString() ?: "",
                onValueChange = { maxPrice.value = it.toIntOrNull() },
                onDone = {
                    focusRequesterLeast.requestFocus()
                },
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences,
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Previous),
                maxLength = maxLength,
                contentPadding = PaddingValues(start = 16.dp, top = 8.dp, bottom = 8.dp),
            )
            Text(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 16.dp),
                text = "₺",
                style = CustomTextStyle.regularLightGreySmall
            )
        }
    }

}

/**
 * The 36dp spacer below matches the 36dp label above, which keeps the 28dp circle at the column's
 * vertical centre; isStart aligns both to the start or the end.
 */
@Composable
fun Thumb(text: String, isStart: Boolean) {
    Column(
        horizontalAlignment = if (isStart) {
            Alignment.Start
        } else {
            Alignment.End
        }, verticalArrangement = Arrangement.Top
    ) {
        // For example, text "1,250" is shown as "₺1,250" on a single line.
        Text(
            modifier = Modifier.height(36.dp),
            text = "₺$text",
            fontSize = 12.sp,
            color = productPriceColor,
            fontFamily = Type.workSansRegular,
            lineHeight = 14.sp,
            maxLines = 1
        )
        Card(
            modifier = Modifier.height(28.dp).width(28.dp),
            shape = RoundedCornerShape(50.dp),
            colors = CardDefaults.cardColors(containerColor = countBgColor),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        ) {}
        Spacer(modifier = Modifier.height(36.dp))
    }
}


fun filterNumber(text: String): String {
    val decimalSeparator = DecimalFormat().decimalFormatSymbols.decimalSeparator
    var number = ""
    if (text.isNotEmpty()) {
        number = NumberFormat.getIntegerInstance().format(text.replace(decimalSeparator, '.').toDouble().toLong())
        if (text.contains(decimalSeparator)) {
            // The tail starts at the separator itself, so "1234.5" gives "1,234.5" and "12." keeps
            // its trailing dot while the user types.
            val decimalPart = text.substring(text.indexOf(decimalSeparator))
            if (decimalPart.isNotEmpty()) {
                number += decimalPart
            }
        }
    }
    // Empty input returns an empty string without parsing.
    return number
}
