/*
 * Two small composables used by the More screen: a full-width 10 dp divider in the shared
 * transparent gray, and a centered dark-gray heading placed above the environment choices.
 */
package com.selroren.app.ui.more

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selroren.core.ui.theme.transparentGrayBackgroundColor

@Composable
internal fun drawHorizontalDivider(scope: AnimatedVisibilityScope){
    HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 10.dp, color = transparentGrayBackgroundColor)

}

@Composable
internal fun drawSelectEnvironmentTitle(){
    // Only the bottom padding is non-zero, which leaves a 20 dp gap between the heading and
    // whatever is laid out after it.
    Text(
        modifier = Modifier.fillMaxWidth().padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 20.dp),
        text = "Select Environment",
        color = Color.DarkGray,
        textAlign = TextAlign.Center
    )
}
