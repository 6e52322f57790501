/*
 * Shows an order's consent text, taken from the shared OrderDetailManager.instance, below a top
 * bar with a back action. The first available text is picked from three fields, parsed as HTML and
 * drawn by a platform MaterialTextView inside a scrolling column. Back clicks go straight to the
 * caller's onBackClick.
 */
package com.selroren.feature.orders.ui.consent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import com.google.android.material.textview.MaterialTextView
import com.selroren.app.managers.OrderDetailManager
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.custom.view.topBarView.TopBarView

@Composable
internal fun OrderConsentScreen(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit
) {
    // The screen reads the manager's current order detail and takes none as a parameter, so if all
    // three fields are unset it shows empty text.
    val orderDetailResponse = OrderDetailManager.instance
    // The first non-null field wins. For example, if kvkk is null and distancesSaleAgreement is
    // set, the sale agreement is shown. If all three are null, the result is null.
    val kvkk = orderDetailResponse.kvkk ?:
               orderDetailResponse.distancesSaleAgreement ?:
               orderDetailResponse.preInformationForm

    // A null source becomes an empty input, so fromHtml always gets a string. Legacy mode
    // separates block elements with blank lines.
    val preparedText = HtmlCompat.fromHtml(kvkk ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

    val topBarModel = TopBarComponentUIModel(
        title = stringResource(R.string.order_consent_detail_title),
        shouldShowBackIcon = true,
    )
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 16.dp)
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopBarView(
            topBarModel,
            onBackClick
        )
        Separator()

        // Only this inner column scrolls, so a long agreement scrolls while the top bar and
        // separator stay in place.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            // The factory builds the view once, and update reassigns preparedText on each
            // recomposition, so the existing view shows the current spans.
            AndroidView(
                factory = { ctx ->
                    MaterialTextView(ctx)
                },
                update = { view ->
                    view.text = preparedText
                },
                modifier = Modifier
                    .padding(horizontal = 16.dp)
            )
        }
    }
}
