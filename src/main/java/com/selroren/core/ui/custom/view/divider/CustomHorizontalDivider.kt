/*
 * Draws a thick horizontal divider in the theme's divider colour, with a full-width, top-padded
 * layout unless the caller supplies its own modifier.
 */
package com.selroren.core.ui.custom.view.divider

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selroren.core.ui.theme.dividerColor

@Composable
fun CustomHorizontalDivider(modifier: Modifier? = null) {
    // A non-null modifier replaces the default chain outright, so a caller's modifier loses the
    // full width and 12dp top padding unless it adds them itself.
    HorizontalDivider(
        modifier = modifier ?: Modifier
            .fillMaxWidth()
            .padding(top = 12.dp), thickness = 10.dp, color = dividerColor
    )
}
