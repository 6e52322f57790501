package com.selroren.app.ui.product.combine.bikini

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.core.ui.custom.view.imageView.SelrorenImageView

//----------------------------------------------- View ----------------------------------------------

@Composable
private fun BikiniVisualizationArea(
    state: BikiniCombineUiStateModel,
    viewModel: BikiniCombineViewModel,
    onTopProfileClick: (String) -> Unit
) {
    // These are read on each composition and are not observed directly. They only refresh when
    // something this composable reads, such as state, triggers recomposition.
    val hasPreviousTopProduct = viewModel.hasPreviousTopProduct()
    val hasNextTopProduct = viewModel.hasNextTopProduct()
    val hasPreviousBottomProduct = viewModel.hasPreviousBottomProduct()
    val hasNextBottomProduct = viewModel.hasNextBottomProduct()

    val currentTopProductId = state.currentTopProduct
    val currentBottomProductId = state.currentBottomProduct

    // Both URLs depend on the front/back selection, so toggling the view invalidates both previews
    // and hides the body until both reload.
    val topProductUrl = currentTopProductId.getImageUrlForSelectedView(state.frontAndBackViewSelect)
    val bottomProductUrl = currentBottomProductId.getImageUrlForSelectedView(state.frontAndBackViewSelect)
    var topPreviewUrl by remember { mutableStateOf<String?>(null) }
    var bottomPreviewUrl by remember { mutableStateOf<String?>(null) }
    // Readiness is judged by URL rather than by a flag. So switching product or front/back view,
    // which changes the URL, makes the side unready again until its image reports the new URL.
    val topReady = topPreviewUrl == topProductUrl
    val bottomReady = bottomPreviewUrl == bottomProductUrl
    val imagesReady = topReady && bottomReady

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(top = 40.dp)
    ) {
        // Background image
        Image(
            painter = painterResource(id = state.backgroundImageRes),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        // The body is drawn only once both product images match the current selection
        if (imagesReady) {
            // Keyed on the selection, so switching front/back creates a fresh image view instead
            // of feeding a new URL into the existing one.
            key(state.frontAndBackViewSelect) {
                SelrorenImageView(
                    imageUrl = getBodyImageUrlForSelectedView(state.frontAndBackViewSelect),
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .fillMaxWidth()
                        .fillMaxHeight(0.55f),
                    contentDescription = null,
                    contentScale = ContentScale.FillHeight,
                    crossfade = true
                )
            }
        }

        // Keyed on the URL so the lambda compares against the current product image. Without the
        // key it would keep the URL from the first composition and misjudge readiness after
        // navigation.
        val onTopPreviewCleared = remember(topProductUrl) {
            { loading: Boolean ->
                if (loading && topPreviewUrl != topProductUrl) {
                    // The preview is cleared only when a load starts for a URL that is not already
                    // marked ready. A reload of the image already shown leaves the body visible.
                    topPreviewUrl = null
                }
            }
        }
        // This marks the side ready for the URL captured at this key. A callback from an older
        // image cannot mark a newer URL ready, because the lambda is rebuilt whenever the URL
        // changes.
        val onTopPreviewUrlSelected = remember(topProductUrl) {
            { topPreviewUrl = topProductUrl }
        }
        val onBottomPreviewCleared = remember(bottomProductUrl) {
            { loading: Boolean ->
                if (loading && bottomPreviewUrl != bottomProductUrl) {
                    bottomPreviewUrl = null
                }
            }
        }
        val onBottomPreviewUrlSelected = remember(bottomProductUrl) {
            { bottomPreviewUrl = bottomProductUrl }
        }

        BikiniProductImages(
            columnScope = this@Box,
            state = state,
            topProductUrl = topProductUrl,
            bottomProductUrl = bottomProductUrl,
            onTopProfileClick = onTopProfileClick,
            onTopPreviewCleared = onTopPreviewCleared,
            onTopPreviewUrlSelected = onTopPreviewUrlSelected,
            onBottomPreviewCleared = onBottomPreviewCleared,
            onBottomPreviewUrlSelected = onBottomPreviewUrlSelected
        )

        // Remembered per view model so the navigation controls receive the same lambda instances
        // across recompositions.
        val onTopProductPrevious = remember(viewModel) { { viewModel.onEvent(BikiniCombineEvent.OnTopPreviousClick) } }
        val onTopProductNext = remember(viewModel) { { viewModel.onEvent(BikiniCombineEvent.OnTopNextClick) } }
        val onBottomProductPrevious = remember(viewModel) { { viewModel.onEvent(BikiniCombineEvent.OnBottomPreviousClick) } }
        val onBottomProductNext = remember(viewModel) { { viewModel.onEvent(BikiniCombineEvent.OnBottomNextClick) } }

        BikiniProductNavigationControls(
            viewModel,
            onTopProductPrevious,
            onTopProductNext,
            onBottomProductPrevious,
            onBottomProductNext,
            hasPreviousTopProduct,
            hasNextTopProduct,
            hasPreviousBottomProduct,
            hasNextBottomProduct
        )
    }
}

/**
 * Shows a titled card with two equal-width toggles. The toggle matching
 * state.frontAndBackViewSelect is filled gold with white text. Tapping either toggle calls
 * onViewSelect, including the one already selected.
 */
@Composable
private fun ColumnScope.FrontAndBackView(
    state: BikiniCombineUiStateModel,
    onViewSelect: (FrontAndBackViewSelect) -> Unit
) {
    /* Front/Back View */
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        content = {
            NunitoRegularText(
                text =
                ConstFile.NavigationHelper.localization.frontAndBackView,
                paddingLeft = 5.dp,
                paddingRight = 5.dp,
                paddingTop = 5.dp,
                paddingBottom = 5.dp,
                maxLine = 2,
                textAling = TextAlign.Center,
                textColor = theme_color,
                fontSize = 9.sp
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 0.dp, start = 3.dp, end = 3.dp, bottom = 3.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // Front View Button
                val frontSelected = state.frontAndBackViewSelect == FrontAndBackViewSelect.front
                // Modifier order matters here. Clip comes before background so the fill follows
                // the rounded corners, and clickable comes before padding so the padded area also
                // takes taps.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(2.dp))
                        .background(
                            if (frontSelected) Color(0xFFD4AF37) else Color.Transparent
                        )
                        .border(1.dp, theme_color, RoundedCornerShape(2.dp))
                        .clickable { onViewSelect(FrontAndBackViewSelect.front) }
                        .padding(vertical = 5.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Zero padding here because the Box's vertical padding already sizes the
                    // button.
                    NunitoRegularText(
                        text = com.selroren.core.utils.Localization.frontViewLabel,
                        paddingLeft = 0.dp,
                        paddingRight = 0.dp,
                        paddingTop = 0.dp,
                        paddingBottom = 0.dp,
                        maxLine = 2,
                        textAling = TextAlign.Center,
                        textColor = if (frontSelected) Color.White else theme_color,
                        fontSize = 9.sp,
                    )
                }

                // Back View Button
                val backSelected = state.frontAndBackViewSelect == FrontAndBackViewSelect.back
                // Same modifier chain as the front toggle; keep the two in step so both buttons
                // look and respond alike.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(2.dp))
                        .background(
                            if (backSelected) Color(0xFFD4AF37) else Color.Transparent
                        )
                        .border(1.dp, theme_color, RoundedCornerShape(2.dp))
                        .clickable { onViewSelect(FrontAndBackViewSelect.back) }
                        .padding(vertical = 5.dp),
                    contentAlignment = Alignment.Center
                ) {
                    NunitoRegularText(
                        text = com.selroren.core.utils.Localization.backViewLabel,
                        paddingLeft = 0.dp,
                        paddingRight = 0.dp,
                        paddingTop = 0.dp,
                        paddingBottom = 0.dp,
                        maxLine = 2,
                        textAling = TextAlign.Center,
                        textColor = if (backSelected) Color.White else theme_color,
                        fontSize = 9.sp,
                    )
                }
            }
        }
    )
}
