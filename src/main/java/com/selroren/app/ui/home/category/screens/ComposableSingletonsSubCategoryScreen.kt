/*
 * Grid versions of the list helpers: top-level lambdas with a LazyGridItemScope receiver that a
 * lazy grid reuses for spacer and divider items. The small and second small spacers produce
 * identical output, with space 20 each. They are still two distinct lambda values, so each can be
 * passed on its own. The large spacer uses 100.
 */
package com.selroren.app.ui.home.category.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selroren.app.ui.home.addSpacer
import com.selroren.core.ui.theme.transparentGrayBackgroundColor

// Shared composable lambdas used by the sub-category grid screen
internal val subCategorySmallSpacerItem: @Composable LazyGridItemScope.() -> Unit = { gridSmallSpacerItem(this) }
internal val subCategoryLargeSpacerItem: @Composable LazyGridItemScope.() -> Unit = { gridLargeSpacerItem(this) }
internal val subCategorySecondSmallSpacerItem: @Composable LazyGridItemScope.() -> Unit = { gridSecondSmallSpacerItem(this) }
internal val subCategoryDividerItem: @Composable LazyGridItemScope.() -> Unit = { gridDividerItem(this) }

@Composable
private fun gridLargeSpacerItem(scope: LazyGridItemScope) {
    addSpacer(space = 100, modifier = Modifier)
}

@Composable
private fun gridSmallSpacerItem(scope: LazyGridItemScope) {
    addSpacer(space = 20, modifier = Modifier)
}

/**
 * Same body as gridSmallSpacerItem, but it is a separate function, so
 * subCategorySecondSmallSpacerItem wraps its own call.
 */
@Composable
private fun gridSecondSmallSpacerItem(scope: LazyGridItemScope) {
    addSpacer(space = 20, modifier = Modifier)
}

@Composable
private fun gridDividerItem(scope: LazyGridItemScope) {
    // Draws a full-width gray bar 10.dp thick, the same as the list screen's
    // HorizontalDividerItem.
    HorizontalDivider(color = transparentGrayBackgroundColor, thickness = 10.dp, modifier =Modifier.fillMaxWidth())
}
