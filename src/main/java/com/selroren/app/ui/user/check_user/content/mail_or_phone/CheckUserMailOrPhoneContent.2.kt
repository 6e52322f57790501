package com.selroren.app.ui.user.check_user.content.mail_or_phone

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.selroren.core.resources.R
import com.selroren.core.ui.theme.CustomTextStyle

/**
 * Declared on RowScope, so it can only be called inside a Row.
 */
@Composable
fun RowScope.invokeContinueAsGuest() {
    // fillMaxWidth gives the text the full width, so TextAlign.Center centres it within that
    // width.
    Text(
        modifier = Modifier
            .fillMaxWidth(),
        text = stringResource(id = R.string.user_login_or_register_screen_continue_as_guest),
        textAlign = TextAlign.Center,
        style = CustomTextStyle.regularNavyBlueMedium,
    )
}
