package com.selroren.app.ui.more.screens.e_news

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.selroren.core.resources.R
import com.selroren.core.ui.theme.Type

// Single-line label shown inside the "continue shopping" button row.
@Composable
fun RowScope.renderContinueShoppingButton() {
    // Being a RowScope extension, this can only be called inside a Row's content, such as a
    // Button's. With maxLines = 1 and the default overflow, longer translations are clipped
    // instead of wrapping.
    Text(
        text = stringResource(R.string.payment_completed_success_screen_continue_shopping_button),
        modifier = Modifier,
        textAlign = TextAlign.Center,
        maxLines = 1,
        style = TextStyle(
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Thin,
            fontFamily = Type.WorkSansRegular,
            letterSpacing = 0.5.sp
        )
    )
}
