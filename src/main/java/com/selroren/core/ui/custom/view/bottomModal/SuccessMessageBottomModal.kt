/*
 * Shows a modal bottom sheet with a Lottie animation and a message, then closes it by itself after
 * a short countdown. SuccessMessageBottomModal owns the sheet state and the timer, and
 * invokeSuccessMessageContent only lays out the animation and text. The caller's onDismissRequest
 * runs both when the user dismisses the sheet and when the timer ends. The caller is expected to
 * remove the modal from composition in that callback.
 */
package com.selroren.core.ui.custom.view.bottomModal

import androidx.compose.material3.ExperimentalMaterial3Api
import android.content.res.Configuration
import androidx.annotation.RawRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.CustomLottieView
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.overlayScrimColor
import com.selroren.core.ui.utils.heightPercent
import kotlinx.coroutines.delay

/**
 * Number of one-second ticks before the sheet closes itself, so 3 gives about three seconds.
 */
private const val SUCCESS_MESSAGE_TIMEOUT_SECONDS = 3

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SuccessMessageBottomModal(
    onDismissRequest: () -> Unit,
    message: String,
    @RawRes rawRes: Int = R.raw.bottomsheet_check
) {
    val configuration = LocalConfiguration.current

    // skipPartiallyExpanded makes the sheet open straight to fully expanded, with no half-height
    // stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(
        onDismissRequest = { onDismissRequest() },
        sheetState = sheetState,
        containerColor = Color.White,
        scrimColor = overlayScrimColor,
    ) {
        invokeSuccessMessageContent(configuration, rawRes, message)
    }

    var timeLeft = SUCCESS_MESSAGE_TIMEOUT_SECONDS
    // Counts down once per second, then hides the sheet and dismisses it.
    LaunchedEffect(SUCCESS_MESSAGE_TIMEOUT_SECONDS) {
        // With 3, the loop runs three times, going 3, 2, 1, 0 after about 3000 ms. If the modal
        // leaves composition first, the effect is cancelled and nothing below runs.
        while (timeLeft > 0) {
            delay(1000)
            timeLeft--
        }

        if (timeLeft == 0) {
            // hide() suspends until the slide-out animation finishes, so the caller is notified
            // only after the sheet is gone.
            sheetState.hide()
            onDismissRequest()
        }
    }
}

@Composable
private fun invokeSuccessMessageContent(
    configuration: Configuration,
    rawRes: Int,
    message: String
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightPercent(0.25f, configuration),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The welcome animation gets a 100 dp box, while any other raw resource, including the
        // default check, is drawn at 44 dp. Both sit 24 dp below the top.
        if (rawRes == R.raw.popover_welcome) {
            CustomLottieView(
                R.raw.popover_welcome,
                modifier = Modifier.padding(top = 24.dp).size(100.dp)
            )
        } else {
            CustomLottieView(
                rawRes,
                modifier = Modifier.padding(top = 24.dp).size(44.dp)
            )
        }
        Text(
            text = message,
            style = CustomTextStyle.regularNavyBlueMedium,
        )
    }
}
