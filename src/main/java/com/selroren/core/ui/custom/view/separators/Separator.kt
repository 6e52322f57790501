/*
 * Draws a full-width horizontal divider, 1dp thick, in one fixed color, to separate blocks of
 * content.
 */
package com.selroren.core.ui.custom.view.separators

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun Separator() {
    HorizontalDivider(
        modifier = Modifier.fillMaxWidth(),
        thickness = 1.dp,
        color = Color(0xFFFAF0F4)
    )
}
