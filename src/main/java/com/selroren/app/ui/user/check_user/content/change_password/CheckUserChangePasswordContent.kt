/*
 * Lays out a full-screen column, centered horizontally, with an email icon, three texts split by a
 * divider, and a row of Google and Facebook options. The function holds no state. Its two click
 * callbacks and two visibility flags go straight to CheckUserSocialMediaRow, so the caller decides
 * which options show and what a tap does.
 */
package com.selroren.app.ui.user.check_user.content.change_password

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.selroren.app.ui.user.check_user.content.social_media.CheckUserSocialMediaRow
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.divider.CustomHorizontalDivider
import com.selroren.core.ui.theme.CustomTextStyle

@Composable
fun CheckUserChangePasswordContent(
    onFacebookClick: () -> Unit,
    onGoogleClick: () -> Unit,
    showGoogle: Boolean,
    showFacebook: Boolean,
) {
    // spacedBy puts 16 dp between neighbouring children only, not before the first or after the
    // last.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_email_notification_big),
            contentDescription = null
        )
        // TextAlign.Center centers each wrapped line, and the 16 dp side padding keeps long lines
        // off the screen edges.
        Text(
            text = stringResource(id = R.string.reset_password_link_send),
            modifier = Modifier.padding(horizontal = 16.dp),
            textAlign = TextAlign.Center,
            style = CustomTextStyle.regularNavyBlueLarge
        )
        Text(
            text = stringResource(id = R.string.to_log_in_with_your_e_mail_address1),
            modifier = Modifier.padding(horizontal = 16.dp),
            textAlign = TextAlign.Center,
            style = CustomTextStyle.regularLightGreySmall
        )
        // The column's spacing leaves 16 dp on each side of the divider.
        CustomHorizontalDivider()
        // With 24 dp side padding, this text wraps narrower than the 16 dp texts above it.
        Text(
            text = stringResource(id = R.string.to_log_in_with_your_e_mail_address2),
            modifier = Modifier.padding(horizontal = 24.dp),
            textAlign = TextAlign.Center,
            style = CustomTextStyle.regularNavyBlueSmall
        )
        // Called on this Column's scope, so the row is laid out as a child of this column. Note
        // that the callbacks go in a different order than this function declares them:
        // onGoogleClick first, then onFacebookClick.
        CheckUserSocialMediaRow(onGoogleClick, onFacebookClick, showGoogle, showFacebook)
    }
}
