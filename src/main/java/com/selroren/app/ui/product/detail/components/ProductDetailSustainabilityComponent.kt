/*
 * Shows a product's sustainability image under a divider, inside a block that appears only while
 * the image URL is non-empty. Tapping anywhere in the block asks the hosting activity to open a
 * landing page titled with a localized help string.
 */
package com.selroren.app.ui.product.detail.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.selroren.core.resources.R
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.custom.view.divider.CustomHorizontalDivider
import com.selroren.core.ui.custom.view.imageView.SelrorenImageViewWithLoading
import com.selroren.core.ui.utils.findActivity

@Composable
fun ProductDetailSustainabilityComponent(imageUrl:String) {
    val context = LocalContext.current
    // Visibility animates whenever imageUrl switches between empty and non-empty, so an empty URL
    // also removes the tap target.
    AnimatedVisibility(imageUrl.isNotEmpty()) {

        Column(modifier = Modifier
            .fillMaxSize()
            .clickable
            {
                // The activity is looked up at tap time; if it is missing or does not implement
                // MainActivityActions, the cast yields null and the tap does nothing.
                context
                    .findActivity()
                    ?.let { it as? MainActivityActions }?.openLandingPage(
                        "https://www.shop.example/tr/surdurulebilirlik",
                        context.getString(R.string.help_screen_sustainability_text),
                        true
                    )
            },
            verticalArrangement = Arrangement.spacedBy(20.dp), horizontalAlignment = Alignment.Start) {

            // The divider comes first, so it sits 20dp above the image.
            CustomHorizontalDivider()

            SelrorenImageViewWithLoading(imageUrl, Modifier.fillMaxWidth())

        }
    }
}
