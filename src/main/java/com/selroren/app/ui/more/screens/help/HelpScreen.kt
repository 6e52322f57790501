package com.selroren.app.ui.more.screens.help

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.selroren.core.resources.R

/**
 * Typed as a RowScope receiver lambda so it can fill a Row-based content slot, such as a Material3
 * button's; the text is fixed white at 12sp.
 */
internal val callTextContent: @Composable RowScope.() -> Unit = @Composable {
    Text(
        text = stringResource(R.string.call_text),
        style = TextStyle(
            color = Color.White,
            fontSize = 12.sp,
        ),
    )
}
