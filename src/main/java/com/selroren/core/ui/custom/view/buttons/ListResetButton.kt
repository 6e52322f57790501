/*
 * Puts a 48 dp square card in the bottom-end corner of an enclosing Box, fills it with the ic_up
 * drawable and calls onClick when it is tapped.
 */
package com.selroren.core.ui.custom.view.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selroren.core.resources.R

/**
 * As a BoxScope extension it can only be called inside a Box, which is what makes align available.
 */
@Composable
fun BoxScope.ListResetButton(
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(5.dp)

    // Padding comes after width and height, so the 8 dp insets fall inside the 48 dp box and leave
    // a 40 dp card. clickable comes after the padding, so the tap area is that 40 dp card.
    Card(
        modifier = Modifier
            .align(Alignment.BottomEnd)
            .width(48.dp)
            .height(48.dp)
            .padding(end = 8.dp, bottom = 8.dp)
            .align(Alignment.BottomEnd)
            .fillMaxSize()
            .clickable(onClick = onClick),
        shape = shape,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface
        )
    ) {
        Image(
            modifier = Modifier.fillMaxSize(),
            painter = painterResource(R.drawable.ic_up),
            contentDescription = null,
        )
    }
}
