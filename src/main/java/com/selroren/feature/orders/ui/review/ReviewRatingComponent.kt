/*
 * Shows a bordered card with a thumbnail from a resized image URL beside a label and a row of
 * tappable stars. RatingContent lays out the card and passes rating and onRatingChange straight to
 * RatingBar. Neither composable keeps rating state, so a tap only reports a value, and the caller
 * must pass it back as rating before the stars redraw.
 */
package com.selroren.feature.orders.ui.review

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selroren.app.ui.home.clipRoundedCorners
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.imageView.SelrorenImageView
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.quickFilterSelectedContainer
import com.selroren.core.ui.theme.size_select_button_color
import com.selroren.core.ui.utils.ImageDownloaderUtil
import com.selroren.core.ui.utils.heightPercent
import com.selroren.core.ui.utils.noRippleClick
import com.selroren.core.ui.utils.widthPercent

@Composable
fun RatingContent(
    modifier: Modifier = Modifier,
    rating: Float,
    onRatingChange: (Float) -> Unit,
    label:String,
    image:String
) {

    // Read once here and given to the percentage sizing helpers for both the thumbnail and the
    // label.
    val configuration = LocalConfiguration.current
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        colors = CardDefaults.cardColors(Color.White),
        shape = RoundedCornerShape(5.dp),
        border = BorderStroke(
            width = 1.dp,
            color = size_select_button_color
        ),
    ) {
        // The caller's modifier is applied to this inner Row rather than the Card, so the card's
        // own padding, colour and border cannot be changed from outside.
        Row(
            modifier
                .padding(16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
                // Asks editedTheUrl for an 84 by 84 variant of the image; the size drawn on screen
                // comes from the percentage modifiers below, not from these numbers.
                val img =
                    ImageDownloaderUtil.editedTheUrl(url = image, width = 84, height = 84)
                SelrorenImageView(
                    imageUrl = img,
                    modifier = Modifier
                        .heightPercent(0.14f, configuration)
                        .widthPercent(0.17f, configuration)
                        .clipRoundedCorners(5f),
                )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = label,
                    modifier = Modifier
                        .widthPercent(0.4F, configuration),
                    style = CustomTextStyle.regularNavyBlueMedium,
                    textAlign = TextAlign.Start
                )

                // Both painters come from fixed drawable resources, so every RatingContent uses
                // the same star art.
                RatingBar(
                    rating = rating,
                    filledStar = painterResource(R.drawable.ic_rating_star_filled),
                    emptyStar = painterResource(R.drawable.ic_rating_star_not_filled),
                    onRatingChange = onRatingChange
                )
            }
        }
    }
}

/**
 * Draws maxRating images; the star at position i is filled when i is at most rating, so a rating
 * of 3.5 fills stars 1 to 3 and leaves 4 and 5 empty, and a rating of 0 fills none.
 */
@Composable
fun RatingBar(
    rating: Float,
    modifier: Modifier = Modifier,
    maxRating: Int = 5,
    filledStar: Painter,
    emptyStar: Painter,
    spacing: Int = 4,
    onRatingChange: (Float) -> Unit
) {
    // spacing is a plain Int and is turned into dp for the gap between stars.
    Row(
        modifier =modifier
            .background(quickFilterSelectedContainer)
            .clipRoundedCorners(5f)
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .wrapContentSize(),
        horizontalArrangement = Arrangement.spacedBy(spacing.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The range starts at 1 so a tapped position equals the star count it stands for; a
        // maxRating below 1 gives an empty range and draws no stars.
        for (index in 1..maxRating) {
            // A tap reports the star's position as a Float, so only whole values ever come back,
            // even though rating itself may be fractional.
            Image(
                painter = if (index <= rating) filledStar else emptyStar,
                contentDescription = null,
                modifier = Modifier
                    .noRippleClick(onClick = { onRatingChange(index.toFloat()) })
            )
        }
    }

}
