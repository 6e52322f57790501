/*
 * Shows product images in a full-screen horizontal pager where each page can be pinch-zoomed, with
 * a close button and next/previous arrows overlaid. The image list comes from the view model's
 * state when it is present, and otherwise from the single initial image. A single ZoomState is
 * shared by every page and is reset whenever the current page changes. The arrows and the caller's
 * currentImageIndex both move the pager through animated scrolls, and the close button reports
 * "back_pressed" through onEvent.
 */
package com.selroren.app.ui.product.detail.screens.zoom_image

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selroren.app.ui.product.detail.ProductDetailViewModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.imageView.SelrorenImageViewWithLoading
import com.selroren.core.ui.utils.heightPercent
import com.selroren.core.ui.utils.noRippleClick
import com.selroren.core.ui.utils.ImageDownloaderUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.engawapg.lib.zoomable.ZoomState
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable

@Composable
fun ProductDetailZoomImageScreen(
    model: ProductDetailViewModel?,
    initialImage: String? = null,
    currentImageIndex: Int,
    onEvent: (event: String) -> Unit
) {
    val scope = rememberCoroutineScope()
    val configuration = LocalConfiguration.current
    // This is null when there is no model. Collecting with the lifecycle means updates are only
    // received while the lifecycle is at least STARTED.
    val uiState = model?.uiState?.collectAsStateWithLifecycle()?.value

    // Video entries are left out of the zoomable gallery
    val imageList = uiState?.productDetailData?.imageUrlList?.filter { !it.contains("mp4") }
        ?: listOf(initialImage)

    // The page count is read through a lambda, so it follows imageList across recompositions. It
    // is 0 unless the first entry looks like a web address.
    val pagerState = rememberPagerState(
        pageCount = {
            getPageCount(imageList)
        }
    )
    // This one zoom state is applied to every page, and 5f caps how far the user can zoom in.
    val zoomState = rememberZoomState(maxScale = 5f)
    // This runs on first composition and again whenever the caller passes a new index. It animates
    // the pager to that page.
    LaunchedEffect(currentImageIndex) {
        pagerState.animateScrollToPage(currentImageIndex)
    }
    // Because the zoom state is shared, it must be reset on every page change. Without this, a
    // newly shown page would open at the previous page's zoom and pan.
    LaunchedEffect(pagerState.currentPage) {
        zoomState.reset()
    }

    // The lambda is kept across recompositions and is only rebuilt when onEvent changes.
    val onBackPressed = remember(
        onEvent
    ) {
        {
            onEvent("back_pressed")
        }
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .heightPercent(1f, configuration)
                .align(Alignment.Center)
        ) { page: Int ->
            renderZoomPage(
                imageList = imageList,
                zoomState = zoomState,
                page = page
            )
        }

        // close button
        Image(
            painter = painterResource(R.drawable.ico_close_bg_circle_pink),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(
                    top = 48.dp,
                    end = 16.dp
                )
                .size(24.dp)
                .background(Color.White, shape = RoundedCornerShape(50))
                .noRippleClick(onBackPressed)
                .shadow(30.dp)

        )

        // for next image
        AnimatedVisibility(
            visible = pagerState.currentPage < pagerState.pageCount - 1,
            modifier = Modifier
                .align(
                    Alignment.CenterEnd
                )
        ) {
            // The arrow is only visible while a later page exists. For example, with 3 pages it
            // shows on pages 0 and 1. With a page count of 0 it stays hidden, because 0 < -1 is
            // false.
            renderNextArrow(
                scope = scope,
                pagerState = pagerState
            )
        }
        // for previous image
        AnimatedVisibility(
            visible = pagerState.currentPage != 0,
            modifier = Modifier
                .align(
                    Alignment.CenterStart
                )
        ) {
            // This arrow is visible on every page except the first, so going back never targets
            // page -1.
            renderBackArrow(
                scope = scope,
                pagerState = pagerState
            )
        }
    }

}

@Composable
private fun renderBackArrow(
    scope: CoroutineScope,
    pagerState: PagerState
) {
    Image(
        imageVector = ImageVector.vectorResource(R.drawable.ic_circle_back_arrow),
        contentDescription = "",
        modifier = Modifier
            .noRippleClick {
                scrollToPreviousPage(
                    pagerState = pagerState,
                    scope = scope
                )
            })
}

@Composable
private fun renderNextArrow(
    scope: CoroutineScope,
    pagerState: PagerState
) {
    Image(
        imageVector = ImageVector.vectorResource(R.drawable.ic_circle_next_arrow),
        contentDescription = "",
        modifier = Modifier
            .noRippleClick {
                scrollToNextPage(
                    pagerState = pagerState,
                    scope = scope
                )
            })
}

@Composable
private fun renderZoomPage(
    imageList: List<String?>,
    zoomState: ZoomState,
    page: Int
) {
    // The page index always lies in 0 until imageList.size, since the page count is either that
    // size or 0. A null entry becomes an empty string.
    val url = imageList[page].orEmpty()
    // The URL is passed through editedTheUrl with the fixed values 750 and 1024 before it is
    // loaded.
    SelrorenImageViewWithLoading(
        imageUrl = ImageDownloaderUtil.editedTheUrl(
            url = url,
            750,
            1024
        ),
        modifier = Modifier
            .fillMaxSize()
            .zoomable(zoomState),
    )
}

// Pages are only shown when the first entry is a web address
private fun getPageCount(imageList: List<String?>): Int {
    return if (imageList.firstOrNull()
            .isNullOrEmpty()
            .not() && imageList.firstOrNull().orEmpty().contains("http")
    ) imageList.size else 0
}

private fun scrollToPreviousPage(
    scope: CoroutineScope,
    pagerState: PagerState,
) {
    // The scroll is launched in the screen's composition scope, so it is cancelled if the screen
    // leaves composition.
    scope.launch {
        pagerState.animateScrollToPage(pagerState.currentPage - 1)
    }
}

private fun scrollToNextPage(
    scope: CoroutineScope,
    pagerState: PagerState,
) {
    scope.launch {
        // No upper bound is checked here. This is only reached from the next arrow, which is shown
        // only when a later page exists.
        pagerState.animateScrollToPage(pagerState.currentPage + 1)
    }
}
