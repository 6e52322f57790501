/*
 * Renders a white vertical list of tappable banner images, one per component, optionally headed by
 * a thick divider and a caption. Nothing is drawn when the component list is null or empty,
 * including the caption. Each image URL is passed through ImageDownloaderUtil.editedTheUrl, and
 * each image's height is derived from the current screen width. Tapping an image hands its
 * component back through onComponentClick.
 */
package com.selroren.core.ui.custom.view.guide

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selroren.app.ui.home.clipRoundedCorners
import com.selroren.core.data.model.CombineWidgetComponent
import com.selroren.core.ui.custom.view.imageView.SelrorenImageViewWithLoading
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.dividerColor_Opt10
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.utils.ImageDownloaderUtil

@Composable
fun GuideWidget(
    modifier: Modifier = Modifier,
    text: String,
    components: ArrayList<CombineWidgetComponent>? = null,
    onComponentClick: (CombineWidgetComponent) -> Unit = {},
) {
    // The configuration is read before the early return, so the screen width used for image
    // heights comes from the current composition.
    val configuration = LocalConfiguration.current
    if (components.isNullOrEmpty()) return
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The divider and caption appear together, only when text is non-empty.
        if (!text.isEmpty()) {
            HorizontalDivider(
                modifier = Modifier.padding(top = 12.dp),
                thickness = 10.dp,
                color = dividerColor_Opt10
            )

            Text(
                modifier = Modifier.padding(start = 16.dp, top = 20.dp),
                text = text,
                style = TextStyle(color = textColorNavyBlue, fontSize = 12.sp, fontFamily = Type.workSansRegular)
            )
        }
        // The first padding argument is the start inset, so the list is inset 16dp on both sides
        // and 20dp on top, with no bottom padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp, top = 20.dp, end = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // chunked(1) gives one-component chunks, so each Row holds a single image. A size of 1
            // is odd, so the Center arrangement is the branch taken.
            components.chunked(1).forEach { chunk ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally),
                    horizontalArrangement = if (chunk.size % 2 == 1) Arrangement.Center else Arrangement.spacedBy(
                        16.dp
                    ),
                    verticalAlignment = Alignment.Top,
                ) {
                    chunk.forEach {
                        // weight(1f) lets the lone item fill the row's width, and the click passes
                        // this item's component.
                        Column(
                            Modifier
                                .weight(1f)
                                .wrapContentHeight()
                                .clickable {
                                    onComponentClick(it)
                                },
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // If mobileMedia or its url is null, toString() turns it into the text
                            // "null" before it is passed to editedTheUrl. The image height is 26%
                            // of the screen width; for example, a 400dp-wide screen gives 104dp.
                            SelrorenImageViewWithLoading(
                                ImageDownloaderUtil.editedTheUrl(
                                    it.mobileMedia?.url.toString(),
                                    300,
                                    100
                                ), Modifier
                                    .fillMaxWidth()
                                    .clipRoundedCorners(5f)
                                    .height((configuration.screenWidthDp * (0.26)).dp),
                                scale = ContentScale.FillWidth,
                            )
                        }
                    }
                }
            }
        }
    }
}
