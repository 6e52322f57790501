/*
 * Small stateless composables for the home screen: fixed-width horizontal gaps meant for lazy
 * rows, and an "all products" label with an arrow centred inside a column. The gap helpers differ
 * only in width, and each Alt variant draws exactly the same width as its partner.
 */
package com.selroren.app.ui.home.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.selroren.core.resources.R
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.pinkfa5372

/**
 * Inserts a 9 dp horizontal gap between items of a lazy row or column.
 */
@Composable
fun LazyItemScope.spacerWidth9() {
    Spacer(Modifier.width(9.dp))
}

@Composable
fun LazyItemScope.spacerWidth9Alt() {
    Spacer(Modifier.width(9.dp))
}

/**
 * Inserts a 10 dp horizontal gap, one dp wider than the 9 dp helpers.
 */
@Composable
fun LazyItemScope.spacerWidth10() {
    Spacer(Modifier.width(10.dp))
}

@Composable
fun LazyItemScope.spacerWidth10Alt() {
    Spacer(Modifier.width(10.dp))
}

/**
 * Must be called inside a Column, because the weight modifiers and horizontal alignment it uses
 * only exist in ColumnScope.
 */
@Composable
fun ColumnScope.allProductsLink() {
    // Equal weights above and below split the column's leftover height in half, so the label and
    // arrow sit vertically centred; with no spare height both spacers take zero.
    Spacer(Modifier.weight(1f))
    // Takes half the parent's width, for example 160 dp in a 320 dp column, and centres that block
    // so the text wraps within it.
    Column(
        modifier = Modifier.fillMaxWidth(0.5f).align(Alignment.CenterHorizontally),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.all_products),
            style = CustomTextStyle.regularNavyBlueSmall,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(16.dp))
        // The arrow has no content description, so the label text alone names this link for
        // accessibility services.
        Icon(
            painter = painterResource(R.drawable.icons_right_arrow),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = pinkfa5372,
        )
    }
    Spacer(Modifier.weight(1f))
}
