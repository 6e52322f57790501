package com.selroren.app.ui.profile.address.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selroren.app.ui.home.addSpacer

@Composable
fun renderLazyItem(scope: LazyItemScope) {
    // Each call renders a spacer of height 100 with a plain Modifier.
    addSpacer(height = 100, modifier = Modifier)
}
