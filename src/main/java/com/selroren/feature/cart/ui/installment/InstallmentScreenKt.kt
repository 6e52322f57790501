/*
 * Renders one styled text line holding the interest-free installments string, placed 16dp below
 * whatever precedes it.
 */
package com.selroren.feature.cart.ui.installment

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selroren.core.resources.R
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.searchbar_text_color

@Composable
fun interestFreeContent(){
    // Size, family, letter spacing and line height come from a TextStyle built inline rather than
    // a theme typography slot, so changing the app typography leaves this text as it is.
    Text(
        text = stringResource(R.string.interest_free_installments),
        modifier = Modifier.padding(top = 16.dp),
        color = searchbar_text_color,
        style = TextStyle(
            fontSize = 14.sp, fontFamily = Type.workSansRegular,
            letterSpacing = 0.5.sp, lineHeight = 16.sp
        )
    )
}
