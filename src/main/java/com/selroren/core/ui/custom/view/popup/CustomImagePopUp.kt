/*
 * Shows the image at a given URL in a modal dialog over a half-dimmed screen. Inside a full-screen
 * transparent box, a pink circular close button sits at the top end, and a rounded card centred
 * across the full width holds the image. A close-button tap and any dialog dismiss request both
 * call onDismiss, so the caller holds the shown state and must stop composing this pop-up to hide
 * it.
 */
package com.selroren.core.ui.custom.view.popup

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogWindowProvider

import com.selroren.core.ui.custom.view.imageView.SelrorenImageView
import com.selroren.core.ui.utils.ImageDownloaderUtil
import com.selroren.core.ui.utils.borderCircle
import com.selroren.core.ui.utils.heightPercent
import com.selroren.core.ui.utils.noRippleClick

@Composable
fun CustomImagePopUp(url: String, onDismiss: () -> Unit) {
    val configuration = LocalConfiguration.current
    Dialog(
        onDismissRequest = {
            onDismiss()
        }
    ) {
        val view = LocalView.current
        (view.parent as DialogWindowProvider).window.setDimAmount(0.5f)
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(id = com.selroren.core.resources.R.drawable.ico_close_bg_circle_pink),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(
                        top = 48.dp,
                    )
                    .size(24.dp)
                    .borderCircle(backgroundColor = Color.White, radiusCircle = 50)
                    .noRippleClick {
                        // This is the same callback as onDismissRequest, so both ways out behave
                        // alike; the dialog stays on screen until the caller stops composing it.
                        onDismiss()
                    }
            )
            Card(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .heightPercent(0.5f, configuration),
                shape = RoundedCornerShape(5.dp)
            ) {
                SelrorenImageView(
                    imageUrl = ImageDownloaderUtil.editedTheUrl(url, 300, 300),
                    modifier = Modifier
                )
            }
        }
    }
}
