/*
 * Shows a modal bottom sheet confirming that an item was favorited, with a close icon and a button
 * that starts adding the item to a collection. The sheet can be dismissed four ways: a timed
 * auto-dismiss, the close icon, the collection button, and the sheet's own swipe or outside-tap
 * handling. The three code-driven paths follow one pattern: they animate the sheet away with
 * hide() on the shared sheet state, then call onDismissRequest so the caller can remove the sheet
 * from composition. Each path logs a debug event under one tag.
 */
package com.selroren.core.ui.custom.view.product

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.app.utils.Logger
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.size_select_button_color
import com.selroren.core.ui.theme.textColorNavyBlue
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shared tag so every log event from this sheet can be filtered together.
 */
private const val FAVORITE_FLOW_DEBUG_TAG = "FAVORITE_FLOW_DEBUG"

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FavoriteAddedBottomSheet(
    onDismissRequest: () -> Unit,
    onAddToCollection: () -> Unit
) {
    // Skipping the partially expanded state makes the sheet open straight to full height, so
    // visibility and hide() deal only with the expanded and hidden states.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )
    // The click handlers need this scope because hide() is a suspend function and cannot be called
    // directly from a plain onClick lambda.
    val scope = rememberCoroutineScope()
    // Auto-dismiss the sheet after 3 seconds if it is still shown
    LaunchedEffect(Unit) {
        Logger.d(FAVORITE_FLOW_DEBUG_TAG, "bottom_sheet_shown")
        // The Unit key starts the timer once, when the sheet enters composition, and recomposition
        // does not restart it. If the caller removes the sheet sooner, the effect is cancelled and
        // nothing below runs.
        delay(3000)
        // At the 3000 ms mark, hiding and reporting are skipped when the sheet is no longer
        // visible, for example after the user has dragged it away.
        if (sheetState.isVisible) {
            Logger.d(FAVORITE_FLOW_DEBUG_TAG, "bottom_sheet_auto_dismiss")
            sheetState.hide()
            // hide() suspends until the slide-out animation ends, so the caller is told only once
            // the sheet is off screen.
            onDismissRequest()
        }
    }
    // Swipe-down and outside taps call this onDismissRequest directly, without the explicit hide()
    // used elsewhere. The empty dragHandle removes the default handle, which the Box below redraws
    // by hand. The transparent scrim leaves the screen behind undimmed.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = {},
        scrimColor = Color.Transparent,
        content = {
            Spacer(modifier = Modifier.height(10.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.35f)
                    .height(5.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(color = size_select_button_color)
                    .align(Alignment.CenterHorizontally)
            )
            Spacer(modifier = Modifier.height(24.dp))
            Column(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = 28.dp,
                    ),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weight 1f gives the icon and message all the width the close button leaves
                    // over, which pushes the button to the right edge. The column's zero end
                    // padding keeps it flush there.
                    Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_heart_tick),
                            contentDescription = null
                        )
                        // Horizontal padding of 4.dp on each side makes this empty spacer about
                        // 8.dp wide between icon and message.
                        Spacer(modifier = Modifier.padding(horizontal = 4.dp))
                        Text(
                            text = stringResource(id = R.string.favorite_added_bottom_sheet_message),
                            style = TextStyle(
                                color = textColorNavyBlue,
                                fontSize = 11.sp,
                                fontFamily = Type.workSansRegular,
                                lineHeight = 11.sp
                            )
                        )
                    }
                    IconButton(onClick = {
                        Logger.d(FAVORITE_FLOW_DEBUG_TAG, "bottom_sheet_close_clicked")
                        scope.launch {
                            // Same hide-then-report order as the timer, so the caller drops the
                            // sheet only after it has slid away.
                            sheetState.hide()
                            onDismissRequest()
                        }
                    }) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_verification_close),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = Color.Unspecified
                        )
                    }
                }
                // onAddToCollection runs at once, before hiding starts, so the caller's next step
                // begins while the sheet animates out. onDismissRequest follows only when hiding
                // finishes. The 16.dp end padding restores the right margin the column omits,
                // matching its 16.dp start inset.
                OutlinedButton(
                    onClick = {
                        Logger.d(FAVORITE_FLOW_DEBUG_TAG, "bottom_sheet_add_to_collection_clicked")
                        onAddToCollection.invoke()
                        scope.launch {
                            sheetState.hide()
                            onDismissRequest()
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .padding(end = 16.dp),
                    shape = RoundedCornerShape(5.dp),
                    colors = ButtonDefaults.outlinedButtonColors(
                        contentColor = pinkfa5372
                    ),
                    border = BorderStroke(1.dp, pinkfa5372)
                ) {
                    // The label colour matches the pinkfa5372 border and content colour set on the
                    // button above.
                    Text(
                        "+ Yeni Collection Oluştur",
                        style = TextStyle(
                            color = pinkfa5372,
                            fontFamily = Type.workSansBold,
                            fontSize = 12.sp
                        )
                    )
                }
            }

        }
    )
}
