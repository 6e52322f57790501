/*
 * Provides small Compose pieces for the credit card section: a prompt to enter different card
 * information, a row with a storage notice and an 18 dp tall image at its far end, and a centered
 * select label. Each one is an extension on RowScope or ColumnScope, so it can only be placed
 * directly inside a Row or a Column.
 */
package com.selroren.feature.checkout.ui.screens.payment.content.credit_card

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.colorBLueDark
import com.selroren.core.ui.theme.pinkfa5372

/**
 * Drawn at 12 sp with a 16 sp line height. The body does not use the RowScope receiver, but the
 * receiver still limits it to Row content.
 */
@Composable
fun RowScope.invokeEnterDifferentCardInfo() {
    Text(
        stringResource(R.string.enter_different_card_information),
        color = pinkfa5372,
        fontSize = 12.sp,
        fontFamily = Type.workSansRegular,
        lineHeight = 16.sp,
    )

}

/**
 * Fills the width with 16 dp padding on every side, so the text and image get the column's width
 * minus 32 dp.
 */
@Composable
fun ColumnScope.invokeCardInfoRow() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            stringResource(R.string.your_card_information_masterpass_it_is_stored_with_its_infrastructure),
            modifier = Modifier,
            color = colorBLueDark,
            fontSize = 12.sp,
            fontFamily = Type.workSansRegular,
        )

        // Taking all the leftover width pushes the image to the row's end; weight is only
        // available because this runs in the Row's scope.
        Spacer(modifier = Modifier.weight(1f))
        // Only the height is fixed, so the image's width follows its aspect ratio.
        Image(
            painter = painterResource(R.drawable.pin_enter_sms_mpass),
            contentDescription = null,
            modifier = Modifier
                .height(18.dp),
        )
    }
}

@Composable
fun ColumnScope.invokeSelectPlaceholder() {
    // Fills the space the column offers, and the 8 dp vertical padding keeps the centered label
    // away from the top and bottom edges.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.common_select),
            modifier = Modifier,
            color = Color(0xFFFA5373),
            fontSize = 11.sp,
            fontFamily = Type.workSansRegular,
        )
    }
}
