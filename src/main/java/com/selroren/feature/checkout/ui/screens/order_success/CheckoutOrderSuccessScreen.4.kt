package com.selroren.feature.checkout.ui.screens.order_success

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.web_view.SurveyWebView
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.Pinkfa5372
import com.selroren.core.ui.theme.TextColorNavyBlue
import com.selroren.core.ui.theme.TutorialTitleTextColor
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.utils.noRippleClick

// Item content of ProductPriceRow: the text is shown in pink only when it is present.
@Composable
private fun ProductPriceRowLabel(text: String?) {
    // Null or empty text skips the spacer too, so no stray 5.dp gap remains.
    if (!text.isNullOrEmpty()) {
        Spacer(modifier = Modifier.width(5.dp))
        Text(
            text = text,
            style = CustomTextStyle.regularNavyBlueSmall.copy(color = Pinkfa5372)
        )
    }
}

@Composable
private fun SuccessHeaderBanner(
    onClick: () -> Unit,
    textStyle: TextStyle
) {
    // The fixed 60.dp height minus 16.dp vertical padding leaves 28.dp for the row, and the banner
    // does not grow for taller text. The whole banner is the click target.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .background(Color(0xFFFFF2CC))
            .noRippleClick(onClick)
            .padding(horizontal = 20.dp, vertical = 16.dp)
    ) {
        Row {
            Image(
                painter = painterResource(R.drawable.ic_medal),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.CenterVertically)
            )
            // weight(1f) gives the message the width left after the medal and arrow, keeping the
            // arrow at the end.
            Text(
                text = stringResource(R.string.thank_you_for_choosing_turkey_s_fastest_growing_shopping_application),
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                style = textStyle
            )
            Icon(
                painter = painterResource(R.drawable.ic_keyboard_arrow),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .align(Alignment.CenterVertically),
                tint = TextColorNavyBlue
            )
        }
    }
}

/**
 * Bottom sheet with a title row and an optional survey web view. The last two callbacks go only to
 * SurveyWebView, so nothing reports through them while it is not composed.
 */
@Composable
private fun SurveyBottomSheetContent(
    context: Context,
    isUrl: Boolean,
    webViewSurveyLink: String,
    id: Int,
    webViewHeightDp: Dp,
    statusBarHeightDp: Dp,
    onWebViewMeasuredHeight: (Int) -> Unit,
    onCloseClick: () -> Unit,
    onWebViewSizeChanged: (String) -> Unit,
    onContentSizeChanged: (Int) -> Unit
) {
    // Caps the sheet at webViewHeightDp. The header row is measured first, so the web view gets
    // only the height left below it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = webViewHeightDp)
            .background(Color.White)
    ) {
        // onSizeChanged comes before padding, so the reported size includes the 16.dp on each
        // side. The value is in pixels, not dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                // Reports the measured height of the header row
                .onSizeChanged { onWebViewMeasuredHeight(it.height) }
                .background(Color.White, RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp))
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With textAlign centred inside the weighted area, the 55.dp start padding moves the
            // title's centre rightward, away from the row's left edge.
            Text(
                text = stringResource(R.string.evaluate_your_shopping),
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 55.dp),
                color = TutorialTitleTextColor,
                textAlign = TextAlign.Center,
                style = TextStyle(fontSize = 14.sp, fontFamily = Type.workSansRegular)
            )
            IconButton(onClick = onCloseClick) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
        // The web view is composed only when isUrl is false and the link has non-whitespace text.
        // Otherwise the sheet shows just the header row.
        if (!isUrl && webViewSurveyLink.isNotBlank()) {
            SurveyWebView(
                webViewSurveyLink,
                context,
                id,
                Modifier
                    .fillMaxWidth()
                    .height(statusBarHeightDp),
                onWebViewSizeChanged,
                onContentSizeChanged
            )
        }
    }
}
