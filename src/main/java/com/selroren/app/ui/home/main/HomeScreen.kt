/*
 * Supplies a lazy grid item that draws nothing but a fixed 140 dp tall empty spacer, giving blank
 * vertical room wherever it is placed in a grid.
 */
package com.selroren.app.ui.home.main

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyGridItemScope.gridItemContent() {
    Spacer(Modifier.height(140.dp))
}
