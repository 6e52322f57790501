/*
 * Shows consent text in a modal bottom sheet. The HTML description for the given
 * InformationTextType comes from the InformationManager singleton and is parsed into a Spanned.
 * That text is rendered in a View-based MaterialTextView, embedded through AndroidView inside a
 * scrollable column. Dismissal is passed back to the caller through onDismiss.
 */
package com.selroren.app.custom.view.bottomModal

import android.text.Spanned
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import com.google.android.material.textview.MaterialTextView
import com.selroren.app.managers.InformationManager
import com.selroren.core.data.model.InformationTextType
import com.selroren.core.ui.theme.overlayScrimColor

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomConsentBottomModal(
    onDismiss: () -> Unit,
    type: InformationTextType,
) {
    // Flag 0 is HtmlCompat's legacy mode, which separates block elements with blank lines. This
    // call is not remembered, so parsing runs again on every recomposition.
    val consent: Spanned =
        HtmlCompat.fromHtml(
            InformationManager.getInstance().getConsent(type).description,
            0,
        )
    // skipPartiallyExpanded makes the sheet open straight to full height instead of stopping at a
    // half-expanded state.
    val sheetState =
        rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
        )

    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        sheetState = sheetState,
        containerColor = Color.White,
        scrimColor = overlayScrimColor,
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(16.dp)
                    .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The Spanned is assigned as the View's text so its HTML styling spans render. The
            // update block re-runs on recomposition and reapplies the text.
            AndroidView(
                factory = { context -> MaterialTextView(context) },
                modifier = Modifier,
                update = { view -> view.text = consent },
            )
        }
    }
}
