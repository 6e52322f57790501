package com.selroren.app.ui.product.search.content.result

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selroren.core.resources.R
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.getTextColorNavyBlue
import com.selroren.core.ui.theme.getTransparentGrayBackgroundColor

/**
 * The LazyItemScope receiver is not used in the body; it only limits callers to lazy-list item
 * blocks. The full-width gray band with 16dp padding marks the start of the products section.
 */
@Composable
fun LazyItemScope.renderProductsLabel() {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .background(getTransparentGrayBackgroundColor())
            .padding(16.dp),
        text = stringResource(id = R.string.products),
        style = TextStyle(
            color = getTextColorNavyBlue(), fontSize = 12.sp, fontFamily = Type.workSansRegular
        ),
        textAlign = TextAlign.Start
    )
}

/**
 * Same styling as renderProductsLabel, so the two section headers look alike; only the string
 * resource differs.
 */
@Composable
fun LazyItemScope.renderCategoriesLabel() {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .background(getTransparentGrayBackgroundColor())
            .padding(16.dp),
        text = stringResource(id = R.string.home_screen_bottom_bar_categories),
        style = TextStyle(
            color = getTextColorNavyBlue(), fontSize = 12.sp, fontFamily = Type.workSansRegular
        ),
        textAlign = TextAlign.Start
    )
}

/**
 * The text is white and sets no background of its own, so it is readable only if the enclosing Row
 * supplies a contrasting background.
 */
@Composable
fun RowScope.renderShowAllResultsLabel() {
    Text(
        modifier = Modifier
            .fillMaxWidth(),
        text = stringResource(id = R.string.show_all_results),
        style = TextStyle(
            color = Color.White, fontSize = 12.sp, fontFamily = Type.workSansRegular
        ),
        textAlign = TextAlign.Center
    )
}
