/*
 * Draws a dark sticky banner card, holding a round image and a title split at its first
 * whitespace, with a pink round close button laid over its right edge. NavigateToGuideButton
 * stacks three layers in one Box: the card, a pink disc and the close icon that invokes onClick.
 * The card is filled by renderStickyTitle, which hands the image to renderStickyImage. The card's
 * 16dp end padding lets the button overlap its edge instead of covering the text.
 */
package com.selroren.core.ui.custom.view.guide

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.imageView.SelrorenImageView
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.productPriceColor

@Composable
fun NavigateToGuideButton(
    modifier: Modifier,
    sticky: SearchProductResponse.Sticky,
    onClick: () -> Unit
) {
    // fillMaxWidth followed by wrapContentWidth(Start) takes the full width but lets the children
    // measure narrower and sit at the start, while CenterEnd places the button layers at the
    // right.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentWidth(Alignment.Start),
        contentAlignment = Alignment.CenterEnd
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 16.dp),
            shape = RoundedCornerShape(5.dp),
            colors = CardDefaults.cardColors(
                containerColor = productPriceColor
            ),
        ) {
            renderStickyTitle(sticky = sticky)
        }
        // Padding comes before background, so the pink fill is drawn only in the inner 34x28dp
        // area of the 36dp box, lifted above the bottom. Being declared before the Image, it is
        // drawn behind the icon.
        Box(
            modifier = Modifier
                .size(36.dp)
                .align(Alignment.CenterEnd)
                .padding(end = 2.dp, bottom = 8.dp)
                .background(
                    color = pinkfa5372,
                    shape = RoundedCornerShape(100)
                ),
            ) {}
        // Because padding precedes clickable, only the inner 32x24dp area responds to taps.
        Image(
            painter = painterResource(R.drawable.ico_close_bg_circle_white),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .align(Alignment.CenterEnd)
                .padding(bottom = 8.dp)
                .clickable {
                    onClick()
                },
        )
    }

}

/**
 * ColumnScope is the receiver because this is called inside a Card's content lambda.
 */
@Composable
private fun ColumnScope.renderStickyImage(sticky: SearchProductResponse.Sticky) {
    // The image URL is asserted non-null, so callers must pass a sticky that has an image.
    SelrorenImageView(
        imageUrl = sticky.image!!,
        modifier = Modifier
            .size(44.dp),
    )
}

@Composable
private fun ColumnScope.renderStickyTitle(sticky: SearchProductResponse.Sticky) {
    Row(
        modifier = Modifier.wrapContentWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The 100dp corner radius exceeds half the 44dp image, so the card clips it to a circle.
        Card(
            modifier = Modifier
                .padding(start = 8.dp)
                .padding(vertical = 8.dp),
            shape = RoundedCornerShape(100.dp)
        ) {
            renderStickyImage(sticky = sticky)
        }
        // The first whitespace of the title becomes a line break
        val title = sticky.title.orEmpty()
        val whitespaceIndex = title.indexOfFirst { it.isWhitespace() }
        val text = if (whitespaceIndex >= 0) {
            // For example, "Summer sale now" becomes "Summer\nsale now": only the first whitespace
            // character is replaced. A null title yields empty text.
            title.substring(0, whitespaceIndex) + "\n" + title.substring(whitespaceIndex + 1)
        } else {
            title
        }
        Text(
            text = text,
            modifier = Modifier
                .padding(start = 8.dp)
                .align(alignment = Alignment.CenterVertically),
            style = TextStyle(
                color = Color.White,
                fontSize = 12.sp,
                fontFamily = Type.workSansRegular,
                lineHeight = 18.sp
            )
        )
    }
}
