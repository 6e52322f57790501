/*
 * Three private composables that add spacing to lazy list items: a bottom gap through addSpacer, a
 * 100dp spacer on transparentGrayBackgroundColor, and a 12dp gap followed by a divider in
 * productPriceBgColor.
 */
package com.selroren.app.ui.profile.points

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selroren.app.ui.home.addSpacer
import com.selroren.core.ui.theme.productPriceBgColor
import com.selroren.core.ui.theme.transparentGrayBackgroundColor

@Composable
private fun LazyItemScope.bottomSpacer() {
    addSpacer(100, Modifier)
}

@Composable
private fun LazyItemScope.backgroundSpacer() {
    Spacer(
        modifier = Modifier
            .background(transparentGrayBackgroundColor)
            .height(100.dp)
    )
}

/**
 * As LazyItemScope extensions, these can only be called where a LazyItemScope receiver is in
 * scope, such as inside item { } of a LazyColumn.
 */
@Composable
private fun LazyItemScope.separatorItem() {
    Spacer(modifier = Modifier.height(12.dp))

    HorizontalDivider(
        color = productPriceBgColor,
    )
}
