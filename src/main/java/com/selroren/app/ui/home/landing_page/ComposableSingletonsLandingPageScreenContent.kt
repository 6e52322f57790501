/*
 * Landing page list item that draws only a spacer with 150 as its size argument and does not use
 * its LazyItemScope.
 */
package com.selroren.app.ui.home.landing_page

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selroren.app.ui.home.addSpacer

@Composable
internal fun invokeLandingPageItem(
    scope: LazyItemScope
) {
    addSpacer(150, Modifier)
}
