/*
 * Builds a collapsing-header screen: a fixed-height image header sits behind a scrollable body
 * whose first 250dp is empty, so the image shows through until the user scrolls. CollapsingToolBar
 * creates one ScrollState and passes it to Header, Body and Toolbar. Body drives it, Header reads
 * it to slide and fade, and Toolbar reads it to fade in once most of the header has scrolled away.
 * Box children draw in declaration order, so Body covers Header and Toolbar covers Body.
 */
package com.selroren.core.ui.custom.view.toolbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.imageView.SelrorenImageView
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.bra_guide_title
import com.selroren.core.ui.utils.ImageDownloaderUtil
import com.selroren.core.ui.utils.noRippleClick

/**
 * The header Spacer in Body and the Header height both use this value; if they differ, content
 * will overlap the image or leave a gap above it.
 */
private val headerHeight = 250.dp
private val toolbarHeight = 56.dp

@Composable
private fun Body(state: ScrollState, modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {


    Column(
        modifier = modifier
            .verticalScroll(state),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This blank space makes the content start just below the header image, and scrolling then
        // slides the content up over the header.
        Spacer(Modifier.height(headerHeight))
        content()
    }
}

@Composable
fun CollapsingToolBar(title:String,imageUrl:String?,onBackClick:()->Unit,content: @Composable ColumnScope.() -> Unit,modifier:Modifier) {

    val state = rememberScrollState()
    // Both heights are converted to pixels because ScrollState.value counts pixels; at density 2.0
    // the header is 500px and the toolbar is 112px.
    val headerHeightPx = with(LocalDensity.current) { headerHeight.toPx() }
    val toolbarHeightPx = with(LocalDensity.current) { toolbarHeight.toPx() }
    Box(
        modifier= modifier,
        contentAlignment = Alignment.TopStart
    ) {

        // The nullable imageUrl goes through ImageDownloaderUtil.editedTheUrl, and its non-null
        // String result is what Header receives.
        Header(
            modifier = Modifier
                .fillMaxWidth()
                .height(headerHeight),
            state = state,
            headerPx = headerHeightPx,
            imageUrl = ImageDownloaderUtil.editedTheUrl(imageUrl,800,440),
            onClick = onBackClick)
        Body(
            modifier = Modifier.fillMaxSize(),
            state = state,
            content = content
        )

        // Toolbar is declared after Body so it draws on top of the scrolled content when it
        // becomes visible.
        Toolbar(
            state = state,
            headerPx = headerHeightPx,
            toolbarPx = toolbarHeightPx,
            title = title,
            onBackClick= onBackClick
        )
        // The close button has zIndex 10, so it stays above the header, body and toolbar and
        // remains tappable at every scroll position. statusBarsPadding keeps it below the status
        // bar.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .statusBarsPadding()
                .padding(top = 8.dp, end = 8.dp)
                .size(56.dp)
                .zIndex(10f)
                .noRippleClick {
                    onBackClick()
                },
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = R.drawable.ico_close_bg_circle_white),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .clip(RoundedCornerShape(50))
                    .background(Color.White)
            )
        }
    }
}

@Composable
private fun Header(state: ScrollState,headerPx:Float, imageUrl: String,onClick:() ->Unit, modifier:Modifier = Modifier) {
    Column(
        // Parallax: moves up at half the scroll speed and fades out over the header height
        modifier = modifier.graphicsLayer {
            // The header moves up at half the scroll distance, so after 200px of scrolling it has
            // shifted by only 100px while the content covers it.
            translationY = -state.value.toFloat() / 2f
            // Alpha falls linearly as 1 - scroll / headerPx. With a 500px header, 250px of
            // scrolling gives 0.5 and 500px gives 0.
            alpha = (-1f / headerPx * state.value + 1)
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            contentAlignment = Alignment.TopStart,
        ) {

            SelrorenImageView(
                imageUrl,
                Modifier,
                R.drawable.placeholder_sutyen,
                ContentScale.FillHeight
            )
        }
        HorizontalDivider(
            thickness = 1.dp,
            color = Color(0xFFFAF0F4)
        )

    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun Toolbar(
    state:ScrollState,
    headerPx: Float,
    toolbarPx: Float,
    title:String,
    onBackClick:()->Unit,
    modifier:Modifier = Modifier
) {

    // With a 500px header and a 112px toolbar the threshold is 388px. Because remember has no
    // keys, this value is computed once and does not follow later changes to headerPx or
    // toolbarPx.
    val threshold by remember { mutableFloatStateOf(headerPx - toolbarPx) }
    // derivedStateOf makes readers recompose only when the boolean flips, not on every pixel of
    // scrolling.
    val isScrolledPastThreshold by remember {
        derivedStateOf { state.value >= threshold }
    }

    // The toolbar fades in or out over 300ms each time the scroll crosses the threshold in either
    // direction.
    AnimatedVisibility(
        visible = isScrolledPastThreshold,
        modifier = modifier,
        enter = fadeIn(animationSpec = tween(durationMillis = 300)),
        exit = fadeOut(animationSpec = tween(durationMillis = 300))
    ) {
        // The title goes in the navigationIcon slot, centred in a full-size Box, and the title
        // slot is left empty.
        TopAppBar(
            title = {},
            modifier = Modifier
                .background(Color.White),
            navigationIcon = {
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier.fillMaxSize()
                ) {
                    Text(
                        text = title,
                        modifier = Modifier.align(Alignment.Center),
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            color = bra_guide_title,
                            fontSize = 14.sp,
                            fontFamily = Type.workSansRegular,
                        )
                    )
                }
            },
            windowInsets = WindowInsets(0, 0, 0, 0)
        )

    }
}
