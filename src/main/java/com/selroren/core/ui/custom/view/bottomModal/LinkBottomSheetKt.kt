/*
 * Draws a 20 dp close icon from the tutorial close drawable, tinted navy blue, with no content
 * description so accessibility services treat it as decorative.
 */
package com.selroren.core.ui.custom.view.bottomModal

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.textColorNavyBlue

@Composable
private fun closeIconContent() {
    // Icon applies the tint over the painter's own colours, so the drawable always renders in
    // textColorNavyBlue.
    Icon(
        painter = painterResource(id = R.drawable.ic_close_tutorial),
        contentDescription = null,
        modifier = Modifier
            .size(20.dp),
        tint = textColorNavyBlue,
    )
}
