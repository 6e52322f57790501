/*
 * Draws a horizontally centered row of up to two social-media options, each an icon above a label,
 * and calls the caller's callback on tap with no ripple. CheckUserSocialMediaRow picks which items
 * appear from two flags and places nothing when both are false. SocialMediaItem draws one item
 * from the text, painter and modifier it is given. The row is a ColumnScope extension, so it can
 * only be called inside a Column, whose scope its align call uses.
 */
package com.selroren.app.ui.user.check_user.content.social_media

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selroren.core.resources.R
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.searchbar_text_color
import com.selroren.core.ui.utils.noRippleClick

@Composable
fun ColumnScope.CheckUserSocialMediaRow(
    onGoogleClick: () -> Unit,
    onFacebookClick: () -> Unit,
    showGoogle: Boolean,
    showFacebook: Boolean,
) {
    // With both flags false, the function returns before any Row, so nothing is composed.
    if (!showGoogle && !showFacebook) return
    // The row takes half the parent's width. Because each item has weight(1f), they split it
    // equally: one item gets half the parent width, two get a quarter each.
    Row(
        modifier = Modifier
            .fillMaxWidth(0.5f)
            .align(Alignment.CenterHorizontally),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        // Facebook is emitted before Google, so it sits on the left when both are shown.
        if (showFacebook) {
            SocialMediaItem(
                text = stringResource(R.string.facebook),
                painter = painterResource(R.drawable.ic_facebook),
                modifier = Modifier
                    .weight(1f)
                    .noRippleClick {
                        onFacebookClick()
                    }
            )
        }
        if (showGoogle) {
            SocialMediaItem(
                text = stringResource(R.string.google),
                painter = painterResource(R.drawable.ic_google),
                modifier = Modifier
                    .weight(1f)
                    .noRippleClick {
                        onGoogleClick()
                    },

                )
        }
    }
}

/**
 * The caller's modifier goes on the whole Column, so both the icon and the label respond to the
 * click.
 */
@Composable
fun SocialMediaItem(
    text: String,
    painter: Painter,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The label below names the option, so the icon has no content description.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .size(44.dp)
                .align(Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = text,
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = TextStyle(color = searchbar_text_color, fontSize = 12.sp, fontFamily = Type.workSansMedium)
        )
    }
}
