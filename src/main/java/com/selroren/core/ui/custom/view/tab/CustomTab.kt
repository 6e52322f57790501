package com.selroren.core.ui.custom.view.tab

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.utils.noRippleClick

/**
 * One tab of a tab row: the title centred in the caller's modifier (size and background come from
 * the caller); a tap calls selectedTab.
 */
@Composable
fun CustomTab(selectedTab: () -> Unit, title: String, modifier: Modifier = Modifier) {
    Box(modifier = modifier.noRippleClick(selectedTab), contentAlignment = Alignment.Center) {
        Text(
            text = title,
            color = textColorNavyBlue,
            fontSize = 12.sp,
            fontFamily = Type.workSansRegular,
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
