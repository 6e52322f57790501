/*
 * Provides two fixed labels, previous step and restart, that share one pink, 12 sp, regular-weight
 * style and fill the width of their parent row. They take no parameters, not even a click handler
 * or modifier.
 */
package com.selroren.app.ui.product.guide.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.selroren.core.resources.R
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.pinkfa5372

@Composable
fun RowScope.previousStepButton() {
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(id = R.string.previous_step),
        style = TextStyle(
            color = pinkfa5372,
            fontSize = 12.sp,
            fontFamily = Type.workSansRegular
        ),
        textAlign = TextAlign.Center
    )
}

@Composable
fun RowScope.restartStepButton() {
    // The style repeats previousStepButton's rather than sharing it, so a color or size change
    // must be made in both places.
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(id = R.string.restart),
        style = TextStyle(
            color = pinkfa5372,
            fontSize = 12.sp,
            fontFamily = Type.workSansRegular
        ),
        textAlign = TextAlign.Center
    )
}
