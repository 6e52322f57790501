/*
 * Shows a Dalnovia SpotCheck survey inside a Material 3 modal bottom sheet with no drag handle and
 * a white background. The sheet's height is worked out from the config and the screen size, and
 * that height also decides whether the sheet may rest half-open. When the config is marked not
 * visible, the sheet is hidden.
 */
package com.selroren.core.ui.custom.view.dalnovia

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.selroren.core.ui.theme.overlayScrimColor
import com.selroren.core.ui.utils.Logger
import com.dalnovia.dalnovia_android_sdk.SpotCheck
import com.dalnovia.dalnovia_android_sdk.SpotCheckConfig
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SpotCheckBottomSheet(config: SpotCheckConfig) {

    val configuration = LocalConfiguration.current

    val screenWidth = configuration.screenWidthDp

    val isTabAndDesktopWidth = screenWidth > 560

    // The height is the smaller of the question height and maxHeight times the screen height. On
    // screens 560dp wide or less, 90dp is added for a banner image. For example, with a question
    // height of 300, maxHeight 0.8 and screen height 800, this gives min(300, 640) = 300dp, or
    // 390dp with a banner on a phone.
    val height = minOf(
        config.currentQuestionHeight.dp, // Limit to screenHeight
        (config.maxHeight * configuration.screenHeightDp).dp
    ).let { height ->
        if (isTabAndDesktopWidth) height else height + (if (config.isBannerImageOn) 90.dp else 0.dp)
    }

    Logger.e("currentQuestionHeight: ${config.currentQuestionHeight}")

    // In the 390dp example the height is not over 400, so the sheet can stop half-open unless
    // full-screen mode is on.
    val state = rememberModalBottomSheetState(
        skipPartiallyExpanded = config.isFullScreenMode || height.value > 400
    )
    val scope = rememberCoroutineScope()

    if (!config.isVisible) {
        // The Unit key runs this effect once each time the not-visible branch enters composition,
        // not on every recomposition.
        LaunchedEffect(Unit) {
            scope.launch { state.hide() }
        }
    }

    ModalBottomSheet(
        onDismissRequest = {
            scope.launch { state.hide() }
        },
        sheetState = state,
        containerColor = Color.White,
        scrimColor = overlayScrimColor,
        dragHandle = {},
        content = {
            Box(
                modifier = Modifier.height(height),
                contentAlignment = Alignment.TopStart
            ) {
                SpotCheck(config)
            }
        }
    )
}
