/*
 * Shows the no-store message as one full-width Column with 16dp vertical padding: a navy heading,
 * a separator, then two paragraphs, all taken from string resources.
 */
package com.selroren.feature.checkout.ui.screens.delivery.content.stores

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.theme.CustomTextStyle

/**
 * This ColumnScope receiver only limits where the function can be called; nothing in the body
 * reads the scope.
 */
@Composable
fun ColumnScope.renderNoStoreMessage() {
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Row holds just the heading, so SpaceBetween leaves it at the start edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = stringResource(R.string.common_sorry),
                modifier = Modifier.padding(start = 16.dp, bottom = 8.dp),
                style = CustomTextStyle.regularNavyBlueLarge
            )
        }
        // The heading's 8dp bottom padding sets the gap above the separator, and the paragraphs
        // below add 16dp of top padding.
        Separator()
        Text(
            text = stringResource(R.string.we_could_not_find_a_store_with_the_products_in_your_cart_currently_in_stock),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            style = CustomTextStyle.regularNavyBlueSmall
        )
        // A light grey style sets this second paragraph apart from the navy one above it.
        Text(
            text = stringResource(R.string.you_can_continue_with_the_get_it_delivered_to_my_address_option),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            style = CustomTextStyle.regularLightGreySmall
        )
    }
}
