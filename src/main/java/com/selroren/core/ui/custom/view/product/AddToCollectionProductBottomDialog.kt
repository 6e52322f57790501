/*
 * Shows a modal bottom sheet confirming that a product was added to a collection, with the product
 * image, a success message and a button that passes collectionId to onCollectionSelected. The
 * default drag handle is replaced by a drawn bar. A coroutine started when the composable enters
 * composition waits three one-second delays, then calls onDismissRequest and hides the sheet. As a
 * result, onDismissRequest can be reached both from the user dismissing the sheet and from the
 * timer.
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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.width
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
import com.selroren.core.ui.utils.heightPercent
import com.selroren.core.ui.utils.widthPercent
import com.selroren.core.ui.utils.ImageDownloaderUtil
import kotlinx.coroutines.delay

/**
 * collectionId may be null and is forwarded unchanged when the button is tapped; onDismissRequest
 * has no default and must be supplied.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddToCollectionProductBottomDialog(
    imageUrl: String,
    collectionId: String?,
    onCollectionSelected: (String?) -> Unit = {},
    onDismissRequest: () -> Unit
) {

    // The current configuration feeds the percent-based sizing of the image card below.
    val configuration = LocalConfiguration.current
    // With skipPartiallyExpanded set to false, the sheet may rest at a partially expanded height
    // instead of opening straight to full height.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = false
    )

    // The empty dragHandle slot removes the Material handle, so the Box below draws the visible
    // one.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        containerColor = Color.White,
        scrimColor = overlayScrimColor,
        dragHandle = {},
    ) {
        Spacer(modifier = Modifier.height(10.dp))
        // The handle bar spans 35% of the sheet width, is 5 dp tall and is centered horizontally.
        Box(
            modifier = Modifier
                .fillMaxWidth(0.35f)
                .height(5.dp)
                .background(size_select_button_color, RoundedCornerShape(4.dp))
                .align(Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.height(25.dp))
        // The 50 dp bottom padding keeps the image and the button away from the sheet's lower
        // edge.
        Row(
            modifier = Modifier
                .padding(horizontal = 30.dp)
                .padding(bottom = 50.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The card's height and width come from heightPercent(0.18f) and widthPercent(0.26f),
            // both given the current configuration.
            Card(
                modifier = Modifier
                    .heightPercent(0.18f, configuration)
                    .widthPercent(0.26f, configuration),
                shape = RoundedCornerShape(5.dp),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            ) {
                // The image URL is passed through editedTheUrl with 1100 and 1650 before loading,
                // and the image fills the whole card.
                SelrorenImageView(
                    imageUrl = ImageDownloaderUtil.editedTheUrl(imageUrl, 1100, 1650),
                    modifier = Modifier.fillMaxSize()
                )
            }
            Spacer(modifier = Modifier.width(30.dp))
            // CenterVertically overrides the Row's Top alignment for this column only, so the text
            // block centers against the image card.
            Column(
                modifier = Modifier
                    .align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.info_add_to_collection_success),
                    modifier = Modifier.padding(top = 10.dp),
                    color = textColorNavyBlue,
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontFamily = Type.workSansRegular
                    )
                )
                Spacer(modifier = Modifier.height(20.dp))
                // wrapContentWidth lets the button size itself to its label while the height stays
                // fixed at 34 dp.
                OutlinedButton(
                    onClick = {
                        onCollectionSelected(collectionId)
                    },
                    modifier = Modifier
                        .wrapContentWidth()
                        .height(34.dp),
                    shape = RoundedCornerShape(5.dp),
                    colors = ButtonDefaults.outlinedButtonColors(
                        contentColor = Color.White
                    ),
                    border = BorderStroke(width = 1.dp, color = pinkfa5372),
                    content = ComposableSingletonsAddToCollectionProductBottomDialog.goToCollectionLabel
                )
            }
        }
    }

    // Dismisses the sheet automatically after a three second countdown
    var timeLeft = 3
    // The key is the constant 3, so recomposition does not restart the effect; it launches once on
    // entering composition and is cancelled if the composable leaves first.
    LaunchedEffect(3) {
        // Trace: timeLeft goes 3, 2, 1, 0 across three 1000 ms delays, so the loop ends after
        // about three seconds.
        while (timeLeft > 0) {
            delay(1000)
            timeLeft--
        }

        // The loop exits with timeLeft at exactly 0, so this branch runs whenever the countdown
        // finishes uncancelled.
        if (timeLeft == 0) {
            // The caller is notified before hide() suspends while the sheet animates out.
            onDismissRequest()
            sheetState.hide()
        }
    }
}
