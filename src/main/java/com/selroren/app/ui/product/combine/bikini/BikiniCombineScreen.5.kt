package com.selroren.app.ui.product.combine.bikini

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.selroren.core.ui.custom.view.imageView.SelrorenImageView
import com.selroren.core.ui.utils.noRippleClick

/**
 * Stacks the top and bottom product images in the upper part of the parent. It is a BoxScope
 * extension so align can place the column, so it must be called inside a Box.
 */
@Composable
private fun BoxScope.BikiniProductImages(
    uiStateModel: BikiniCombineUiStateModel,
    validTopImageUrl: String,
    validBottomImageUrl: String,
    checkImageValid: (String) -> Unit,
    setTopImageStatus: (Boolean) -> Unit,
    onLoadedTop: () -> Unit,
    setBottomImageStatus: (Boolean) -> Unit,
    onLoadedBottom: () -> Unit
) {
    // Bikini area at the top center, filling 60% of the parent's height
    Column(
        modifier = Modifier
            .align(Alignment.TopCenter)
            .fillMaxWidth()
            .fillMaxHeight(0.6f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Bikini top - 51.3% of the bikini container height and full width
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.513f),
            contentAlignment = Alignment.TopStart
        ) {
            // Drawn first, so the tap area and the spinner declared after it sit on top. Load
            // failures go to setTopImageStatus, and a finished load goes to onLoadedTop.
            SelrorenImageView(
                validTopImageUrl,
                Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .fillMaxHeight(),
                null,
                ContentScale.FillHeight,
                enableZoom = true,
                productVariantImageUrl = uiStateModel.lastSelectedTopProduct.getImageUrlForSelectedView(uiStateModel.frontAndBackViewSelect),
                onLoadError = setTopImageStatus,
                onImageLoaded = onLoadedTop
            )
            // Central tap area that reports the current top product id
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth(0.55f)
                    .fillMaxHeight(0.5f)
                    .noRippleClick { checkImageValid(uiStateModel.currentTopProduct?.productId ?: "") }
            )
            // Declared last, so the spinner covers the whole top box above the image while
            // isLoadingTop is true.
            if (uiStateModel.isLoadingTop) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }
        }

        // Bikini bottom - 86% of the bikini container width and height, centered horizontally
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth(0.86f)
                .fillMaxHeight(0.86f),
            contentAlignment = Alignment.TopStart
        ) {
            // The same layering as the top image. Here failures go to setBottomImageStatus, and
            // loads go to onLoadedBottom.
            SelrorenImageView(
                validBottomImageUrl,
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .align(Alignment.Center),
                null,
                ContentScale.FillHeight,
                enableZoom = true,
                productVariantImageUrl = uiStateModel.lastSelectedBottomProduct.getImageUrlForSelectedView(uiStateModel.frontAndBackViewSelect),
                onLoadError = setBottomImageStatus,
                onImageLoaded = onLoadedBottom
            )
            // Central tap area that reports the current bottom product id
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth(0.55f)
                    .fillMaxHeight(0.5f)
                    .noRippleClick { checkImageValid(uiStateModel.currentBottomProduct?.productId ?: "") }
            )
            // Shown over the bottom image and its tap area only while isLoadingBottom is true. The
            // top box is left as it is.
            if (uiStateModel.isLoadingBottom) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }
        }
    }
}
