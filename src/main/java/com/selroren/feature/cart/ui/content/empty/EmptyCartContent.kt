/*
 * Renders the placeholder shown when the cart has no items: a Lottie animation above a localized
 * message, stacked and centred horizontally.
 */
package com.selroren.feature.cart.ui.content.empty

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.CustomLottieView
import com.selroren.core.ui.theme.CustomTextStyle

@Composable
fun EmptyCartContent(
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so its settings apply before the full-width and 40 dp top
    // and bottom padding; the two children sit 30 dp apart.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 40.dp, bottom = 40.dp),
        verticalArrangement = Arrangement.spacedBy(30.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The animation is fixed at 128 dp square whatever the column's width.
        CustomLottieView(R.raw.sepetim_bos, modifier = Modifier.size(128.dp))
        Text(
            text = stringResource(id = R.string.checkout_empty_data),
            style = CustomTextStyle.regularNavyBlueLarge
        )
    }
}
