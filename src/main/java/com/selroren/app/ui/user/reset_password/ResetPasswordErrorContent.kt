/*
 * Shows the reset-password failure screen: an icon, a centered message and a full-width resend
 * button, stacked in a centered column with 20dp gaps between them. The message is either the
 * caller's text or a localized timeout string. Pressing the button only calls the supplied
 * callback, so any resend logic stays with the caller.
 */
package com.selroren.app.ui.user.reset_password

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.buttons.CustomSelrorenButton
import com.selroren.core.ui.theme.CustomTextStyle

@Composable
fun ResetPasswordErrorContent(
    errorMessage: String?,
    onResendLinkClicked: () -> Unit,
) {
    // A null, empty or whitespace-only errorMessage (for example "  ") falls back to the
    // reset_password_link_timeout string, so the screen never shows a blank message.
    val message = if (errorMessage.isNullOrBlank()) {
        stringResource(id = R.string.reset_password_link_timeout)
    } else {
        errorMessage
    }

    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The null contentDescription makes accessibility services skip the icon, so only the text
        // below conveys the error.
        Image(
            modifier = Modifier.size(44.dp),
            painter = painterResource(id = R.drawable.icon_heart_broke),
            contentDescription = null,
        )

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = message,
            textAlign = TextAlign.Center,
            style = CustomTextStyle.regularNavyBlueMedium,
        )
        // The button uses the same full width and 16dp side padding as the message so the two line
        // up, and its click goes straight to onResendLinkClicked.
        CustomSelrorenButton(
            false,
            text = stringResource(id = R.string.common_resend),
            onClick = onResendLinkClicked,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        )
    }
}
