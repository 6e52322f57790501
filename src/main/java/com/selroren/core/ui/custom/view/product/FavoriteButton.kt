/*
 * Draws a small flat card whose background color and icon both follow isFavorite: icons_favorite
 * on bg_light_favorite when it is true, and icons_unfavorite on bg_light_favorite_unselected when
 * it is false. It only shows the state and takes no click handler, so any toggle behavior must be
 * attached by the caller.
 */
package com.selroren.core.ui.custom.view.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.IntrinsicSize

import com.selroren.core.resources.R
import com.selroren.core.ui.theme.bg_light_favorite
import com.selroren.core.ui.theme.bg_light_favorite_unselected

@Composable
fun FavoriteButton(isFavorite: Boolean) {
    // The card has 0.dp elevation, so it casts no shadow, and 5.dp rounded corners.
    Card(
        modifier = Modifier,
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (isFavorite) bg_light_favorite else bg_light_favorite_unselected,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp
        ),
    ) {
        // Padding is applied after the fixed 24.dp size, so the icon is drawn in 22.dp (24 minus 1
        // on each side) inside a 24.dp box.
        Image(
            painter = painterResource(
                id = if (isFavorite) R.drawable.icons_favorite
                else R.drawable.icons_unfavorite
            ),
            contentDescription = "",
            modifier = Modifier
                .size(24.dp)
                .height(IntrinsicSize.Min)
                .padding(1.dp)
        )
    }
}
