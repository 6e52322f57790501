/*
 * Draws a white top bar from a TopBarComponentUIModel by layering three regions inside one Box: an
 * optional back arrow at the top start, a centred title that is either an icon or one line of
 * text, and a row of trailing icons at the top end. The three callbacks default to no-ops, so
 * callers pass only the ones they need. onAction is shared by the title icon, endIcon and
 * endIconImage, while onMore fires only from end2Icon.
 */
package com.selroren.core.ui.custom.view.topBarView

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.searchbar_text_color

@Composable
fun TopBarView(
    model: TopBarComponentUIModel, onBack: () -> Unit = {}, onAction: () -> Unit = {}, onMore: () -> Unit = {}
) {
    // The top padding is applied before the background and height, so the 12dp strip above stays
    // uncoloured and the white area is 50dp tall, 62dp in total.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp)
            .background(color = Color.White)
            .height(50.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {

            // Size is set before padding, so the 34dp box loses 16dp on the start and top sides.
            // That leaves an 18dp arrow, and because clickable comes after the padding, only that
            // inner area responds to taps.
            if (model.shouldShowBackIcon) {
                Image(painter = painterResource(com.selroren.core.resources.R.drawable.icons_back_arrow),
                    modifier = Modifier
                        .size(34.dp)
                        .padding(start = 16.dp, top = 16.dp)
                        .clickable(onClick = { onBack() })
                        .height(IntrinsicSize.Min),
                    contentDescription = "")
            }

            // A non-null titleIcon takes precedence and the title text is then ignored. Otherwise
            // a null title renders as an empty string, and long titles are cut to one line with an
            // ellipsis.
            model.titleIcon.let {
                if (it != null) {
                    Image(imageVector = it,
                        modifier = Modifier
                            .height(24.dp)
                            .align(Alignment.Center)
                            .clickable(onClick = { onAction() }),
                        contentDescription = "")
                } else {
                    Text(modifier = Modifier.align(Alignment.Center),
                        text = model.title ?: "",
                        color = searchbar_text_color,
                        fontFamily = Type.workSansRegular,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(fontSize = 14.sp))
                }
            }

            // The trailing row is composed only when at least one of the three end icons is set,
            // so a bar with none of them shows no empty padded row.
            if (model.endIconImage != null || model.endIcon != null || model.end2Icon != null) {
                Row(
                    modifier = Modifier
                        .padding(top = 16.dp, end = 16.dp)
                        .align(Alignment.TopEnd),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    model.endIcon?.let {
                        Image(imageVector = it,
                            modifier = Modifier
                                .size(20.dp)
                                .clickable(onClick = { onAction() }),
                            contentDescription = "")
                    }

                    // The gap is added only when both vector icons are present, so a lone endIcon
                    // or end2Icon sits flush against the row start.
                    if (model.endIcon != null && model.end2Icon != null) {
                        Spacer(modifier = Modifier.width(16.dp))
                    }

                    model.end2Icon?.let {
                        Image(imageVector = it,
                            modifier = Modifier
                                .size(20.dp)
                                .clickable(onClick = { onMore() }),
                            contentDescription = "")
                    }

                    // endIconImage is a Painter with no fixed size, so it draws at its intrinsic
                    // size. Its own 16dp start padding spaces it from the icons before it, and it
                    // keeps that padding even when it is the only icon in the row.
                    model.endIconImage?.let {
                        Image(painter = it,
                            modifier = Modifier
                                .padding(start = 16.dp)
                                .clickable(onClick = { onAction() }),
                            contentDescription = "")
                    }
                }
            }
        }
    }
}
