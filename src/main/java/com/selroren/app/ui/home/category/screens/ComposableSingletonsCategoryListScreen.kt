/*
 * Stores the category list's composable lambdas once as top-level values, so the lazy list reuses
 * the same instances for its empty state, spacer items and divider items. Each lambda hands its
 * LazyItemScope receiver to a private function, and that function does not use it.
 */
package com.selroren.app.ui.home.category.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selroren.app.ui.home.addSpacer
import com.selroren.core.ui.theme.transparentGrayBackgroundColor

// Shared composable lambdas used by the category list screen
internal val categoryListEmptyContent: @Composable () -> Unit = { placeholderContent() }
internal val categoryListSpacerItem: @Composable LazyItemScope.() -> Unit = { spacerItem(this) }
internal val categoryListDividerItem: @Composable LazyItemScope.() -> Unit = { HorizontalDividerItem(this) }

@Composable
private fun spacerItem(scope: LazyItemScope) {
    // The value 100 goes to addSpacer as is, and addSpacer decides its unit.
    addSpacer(space = 100, modifier = Modifier)
}

@Composable
private fun HorizontalDividerItem(scope: LazyItemScope) {
    HorizontalDivider(color = transparentGrayBackgroundColor, thickness = 10.dp, modifier =Modifier.fillMaxWidth())
}

/**
 * The body is empty, so categoryListEmptyContent draws nothing.
 */
@Composable
private fun placeholderContent() {

}
