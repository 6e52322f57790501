/*
 * Provides one reusable row-content lambda that holds the add-to-cart label for a button.
 */
package com.selroren.app.ui.home.shop_to_look

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.selroren.core.resources.R
import com.selroren.core.ui.theme.CustomTextStyle

/**
 * Starts from the shared small regular style and changes only its colour to white through copy, so
 * every other style attribute stays as it is.
 */
internal val addToCartButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.add_to_cart),
        style = CustomTextStyle.regularNavyBlueSmall.copy(color = Color.White)
    )
}
