/*
 * Shows a Quin campaign in a dialog, driven entirely by the state passed in. Nothing is composed
 * while the state is hidden. The campaign HTML and the promotion code each appear only when
 * non-blank, and tapping the button hands the displayed code to onCopy.
 */
package com.selroren.core.ui.custom.view.quin

import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import com.selroren.core.analytics.quin.manager.QuinActionState
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.textColorNavyBlue

/**
 * Shows the Quin campaign while state.isVisible: the campaign HTML, and when the campaign carries a
 * promotion code, the code with a button that hands it to onCopy. Closing the dialog calls
 * onDismiss.
 */
@Composable
fun QuinActionDialog(
    state: QuinActionState,
    onDismiss: () -> Unit,
    onCopy: (String) -> Unit
) {
    // Hiding depends on the caller: onDismiss must lead to a state with isVisible false, or the
    // dialog stays.
    if (!state.isVisible) return
    // Back presses and taps outside the dialog both end in onDismiss.
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(5.dp))
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null or blank HTML string creates no WebView at all. A very tall campaign is
            // capped at 400dp.
            state.campaignHtml?.takeIf { it.isNotBlank() }?.let { html ->
                AndroidView(
                    modifier = Modifier.fillMaxWidth().heightIn(max = 400.dp),
                    factory = { context -> WebView(context) },
                    update = { it.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null) }
                )
            }
            // The copy row needs a non-blank code, and onCopy receives exactly the text shown
            // above the button.
            state.promotionCode?.takeIf { it.isNotBlank() }?.let { code ->
                Text(
                    text = code,
                    modifier = Modifier.padding(top = 12.dp),
                    color = textColorNavyBlue,
                    fontSize = 14.sp,
                    fontFamily = Type.workSansRegular
                )
                OutlinedButton(onClick = { onCopy(code) }, modifier = Modifier.padding(top = 8.dp)) {
                    Text(text = stringResource(R.string.copy_code), color = textColorNavyBlue)
                }
            }
        }
    }
}
