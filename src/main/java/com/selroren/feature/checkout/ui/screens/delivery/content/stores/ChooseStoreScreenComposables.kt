/*
 * Draws a pink "select" label from a string resource, centred in a box with 8dp padding on every
 * side.
 */
package com.selroren.feature.checkout.ui.screens.delivery.content.stores

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.selroren.core.resources.R
import com.selroren.core.ui.theme.CustomTextStyle

/**
 * Declared on ColumnScope so it can only be called inside a Column's content, though the body
 * never uses the scope.
 */
@Composable
fun ColumnScope.renderSelectLabel() {
    Box(
        modifier = Modifier.padding(8.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(R.string.common_select),
            style = CustomTextStyle.regularPinkMedium
        )
    }
}
