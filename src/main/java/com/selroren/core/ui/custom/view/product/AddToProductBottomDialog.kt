/*
 * Shows a bottom sheet confirming that a product was added, with the product's image, a message
 * and a button, and closes it on its own after about three seconds. The caller supplies the image
 * URL, an optional message, and callbacks for the button and for dismissal. The sheet's state
 * object is shared between the sheet and the timer, so the timer can animate the sheet closed
 * before reporting the dismissal. A drag or scrim tap calls onDismissRequest at once, so the
 * caller should expect it more than once if the timer later fires too.
 */
package com.selroren.core.ui.custom.view.product

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.imageView.SelrorenImageView
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.overlayScrimColor
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.size_select_button_color
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.utils.ImageDownloaderUtil
import com.selroren.core.ui.utils.heightPercent
import com.selroren.core.ui.utils.widthPercent
import kotlinx.coroutines.delay

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddToProductBottomDialog(
    text : String? = null,
    imageUrl: String,
    onButtonClick: () -> Unit = {},
    onDismissRequest: () -> Unit
) {

    // Passing false lets the sheet stop at a partially expanded height as well as fully expanded;
    // the same state is hidden later by the countdown.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)

    // The screen configuration is read once here and passed to the percentage sizing helpers used
    // for the image card.
    val configuration = LocalConfiguration.current

    // dragHandle is set to an empty lambda, so the default handle is not drawn; the 35%-wide, 5 dp
    // grey bar below stands in for it.
    ModalBottomSheet(
        containerColor = Color.White,
        onDismissRequest = {
            onDismissRequest()
        },
        scrimColor = overlayScrimColor,
        sheetState = sheetState,
        dragHandle = {},
        content = {


            Spacer(modifier = Modifier.height(10.dp))

            Box(
                modifier = Modifier
                    .fillMaxWidth(0.35f)
                    .height(5.dp)
                    .background(size_select_button_color)
                    .align(alignment = Alignment.CenterHorizontally)
            )

            Spacer(modifier = Modifier.height(25.dp))

            Row(
                modifier = Modifier
                    .padding(horizontal = 30.dp, vertical = 0.dp)
                    .padding(bottom = 50.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // The card is sized by screen fractions, 18% of the height and 26% of the width,
                // rather than fixed dp, so it scales with the device.
                Card(
                    modifier = Modifier
                        .heightPercent(0.18f, configuration)
                        .widthPercent(0.26f, configuration),
                    shape = RoundedCornerShape(5.dp),
                    elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
                ) {
                    // The URL goes through editedTheUrl with 1100 and 1650 before loading, and the
                    // image fills the whole card.
                    SelrorenImageView(
                        ImageDownloaderUtil.editedTheUrl(imageUrl,1100,1650),
                        modifier = Modifier.fillMaxSize()
                    )
                }

                Spacer(modifier = Modifier.width(30.dp))

                Column(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // Only null falls back to the default success string; an empty string is shown
                    // as it is.
                    val infoText = text ?: stringResource(id = R.string.info_add_to_basket_success)
                    Text(
                        text = infoText,
                        modifier = Modifier.padding(top = 10.dp),
                        color = textColorNavyBlue,
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            fontSize = 12.sp,
                            fontFamily = Type.workSansRegular
                        )
                    )

                    Spacer(modifier = Modifier.height(20.dp))


                    // The click only forwards to onButtonClick; the sheet is not closed here, so
                    // closing on click is up to the caller.
                    OutlinedButton(
                        onClick = { onButtonClick() },
                        modifier = Modifier
                            .wrapContentWidth()
                            .height(34.dp),
                        shape = RoundedCornerShape(5.dp),
                        colors = ButtonDefaults.outlinedButtonColors(
                            contentColor = Color.White,
                        ),
                        border = BorderStroke(width = 1.dp, color = pinkfa5372)
                    ) {
                        // The button label comes from goToBasketLabel, called with the button's
                        // row scope as receiver.
                        ComposableSingletonsAddToProductBottomDialog.goToBasketLabel(this)
                    }
                }
            }
        })

    // Hide and dismiss the sheet automatically after a three second countdown
    var timeLeft = 3
    // The key is a constant, so the countdown starts once when the sheet enters composition and is
    // not restarted by recompositions; leaving composition cancels it.
    LaunchedEffect(3) {
        // Three passes of one second each, so the sheet closes roughly 3000 ms after it first
        // appears.
        while (timeLeft > 0) {
            delay(1000)
            timeLeft--
        }
        // hide() suspends until the closing animation ends, so onDismissRequest runs only after
        // the sheet is off screen; calling it first could remove the sheet mid-animation.
        if (timeLeft == 0) {
            sheetState.hide()
            onDismissRequest()
        }
    }
}
