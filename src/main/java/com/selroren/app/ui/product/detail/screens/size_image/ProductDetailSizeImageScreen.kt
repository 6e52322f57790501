/*
 * Shows a full-screen size guide image for the product already held in ProductDetailViewModel. It
 * reads the view model's ui state, takes the first size guide media entry, and draws a top bar
 * with a back icon above a scrollable column holding that image. The back icon reports the tag
 * "back_pressed" through onNavigationBack, and the screen starts no loading of its own.
 */
package com.selroren.app.ui.product.detail.screens.size_image

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.selroren.app.ui.product.detail.ProductDetailViewModel
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.imageView.SelrorenImageViewWithLoading
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.utils.ImageDownloaderUtil
import com.selroren.core.ui.utils.statusBarHeight

@Composable
internal fun ProductDetailSizeImageScreen(
    detailViewModel: ProductDetailViewModel,
    onNavigationBack: (String) -> Unit,
) {

    val state = detailViewModel.uiState.collectAsStateWithLifecycle()

    // Only the first entry is used; a null productDetailData, a null list or an empty list all
    // give null, and the scroll area then stays empty below the top bar.
    val sizeGuideMedia = state.value.productDetailData?.sizeGuideMedias?.let { mediaList ->
        if (mediaList.isNotEmpty()) mediaList[0] else null
    }

    // The top padding is the value statusBarHeight reads from the current resources, applied as a
    // dp count.
    val statusBarHeightValue = statusBarHeight(resources = LocalContext.current.resources)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = statusBarHeightValue.dp)
            .background(MaterialTheme.colorScheme.onPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopBarView(
            TopBarComponentUIModel(
                title = stringResource(R.string.product_details_screen_find_my_size_button),
                shouldShowBackIcon = true
            ),
            {
                onNavigationBack("back_pressed")
            }
        )
        Separator()

        // Only this inner column scrolls, so a tall image moves under the top bar and separator
        // while they stay in place.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.onPrimary)
                .verticalScroll(state = rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The media entry becomes a URL string through toString and goes to editedTheUrl with
            // width 400 and height 600; the image fills the width and takes its own height.
            if (sizeGuideMedia != null) SelrorenImageViewWithLoading(
                ImageDownloaderUtil.editedTheUrl(
                    url = sizeGuideMedia.toString(),
                    width = 400,
                    height = 600
                ),
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            )
        }
    }

}
