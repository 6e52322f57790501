/*
 * Small stateless composables for the bikini-combine screen: four 45 dp icons for stepping to the
 * previous or next top and bottom, and a white add-to-cart label.
 */
package com.selroren.app.ui.product.combine.bikini

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.selroren.core.resources.R
import com.selroren.core.ui.theme.CustomTextStyle

@Composable
internal fun renderPreviousTopIcon() {
    // All four icons draw the same drawable and size; only the content description tells them
    // apart for accessibility services.
    Image(
        painter = painterResource(R.drawable.ic_back_circle),
        contentDescription = "Previous top",
        modifier = Modifier.size(45.dp)
    )
}

@Composable
internal fun renderNextTopIcon() {
    Image(
        painter = painterResource(R.drawable.ic_back_circle),
        contentDescription = "Next top",
        modifier = Modifier.size(45.dp)
    )
}

@Composable
internal fun renderPreviousBottomIcon() {
    Image(
        painter = painterResource(R.drawable.ic_back_circle),
        contentDescription = "Previous bottom",
        modifier = Modifier.size(45.dp)
    )
}

@Composable
internal fun renderNextBottomIcon() {
    Image(
        painter = painterResource(R.drawable.ic_back_circle),
        contentDescription = "Next bottom",
        modifier = Modifier.size(45.dp)
    )
}

@Composable
internal fun RowScope.renderAddToCartText() {
    Text(
        text = stringResource(R.string.add_to_cart),
        style = CustomTextStyle.regularNavyBlueMedium.copy(color = Color.White)
    )
}
