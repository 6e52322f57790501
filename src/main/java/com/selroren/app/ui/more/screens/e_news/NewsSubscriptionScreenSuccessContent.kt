/*
 * Shows the confirmation state after a newsletter signup: a check icon, a success message and a
 * full-width button stacked in a centered column. The button's label comes from
 * renderContinueShoppingButton, whose RowScope receiver means it can only be called from a row
 * scope such as the Button content lambda. Tapping the button forwards straight to the caller's
 * onClick. The screen keeps no state of its own.
 */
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
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.theme.textColorNavyBlue

// Single-line label shown inside the "continue shopping" button row.
@Composable
fun RowScope.renderContinueShoppingButton() {
    // maxLines = 1 keeps the label on a single line inside the fixed 44.dp button, so a longer
    // string is cut off rather than wrapping.
    Text(
        text = stringResource(R.string.payment_completed_success_screen_continue_shopping_button),
        modifier = Modifier,
        textAlign = TextAlign.Center,
        maxLines = 1,
        style = TextStyle(
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Thin,
            fontFamily = Type.workSansNormal,
            letterSpacing = 0.5.sp
        )
    )
}

/**
 * The caller decides what happens next, since onClick is invoked on each tap.
 */
@Composable
fun NewsSubscriptionScreenSuccessContent(
    onClick: () -> Unit
) {
    // spacedBy(30.dp) puts a fixed gap between the icon, message and button.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(30.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(ImageVector.vectorResource(R.drawable.ic_check_circle), contentDescription = "")
        Text(
            stringResource(R.string.newsletter_membership_success),
            style = TextStyle(
                color = textColorNavyBlue,
                fontSize = 14.sp,
                fontFamily = Type.workSansRegular
            )
        )
        // Padding comes before fillMaxWidth, so the button is the parent width minus 32.dp. Its
        // top padding adds to the column spacing, giving 30 + 20 = 50.dp above it.
        Button(
            onClick = { onClick() },
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 20.dp,
                    bottom = 16.dp
                )
                .fillMaxWidth()
                .height(44.dp),
            shape = RoundedCornerShape(5.dp),
            colors = ButtonDefaults.filledTonalButtonColors(
                containerColor = productPriceColor
            )
        ) { renderContinueShoppingButton() }

    }
}
