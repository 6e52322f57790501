/*
 * Renders a stateless, static size guide as two full-width images stacked in a horizontally
 * centered column, with fixed spacers above, between and below them.
 */
package com.selroren.app.ui.product.detail.screens.static_guide.contents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selroren.core.resources.R

@Composable
internal fun PantyHoseSizeContent() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(10.dp))

        // FillWidth scales the image to the column's width and lets its height follow the aspect
        // ratio, so the column grows with the image.
        Image(
            painter = painterResource(R.drawable.guide_yetiskin_kulotlu_corap),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )

        Spacer(Modifier.height(12.dp))

        Image(
            painter = painterResource(R.drawable.guide_cocuk_kulotlu_corap),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )

        // The bottom spacer is the largest gap, leaving extra room after the last image.
        Spacer(Modifier.height(50.dp))
    }
}
