/*
 * Small, stateless composable pieces for the points-use screen, each an extension on a Compose
 * layout or lazy-item scope, so it can only be called inside that kind of parent. None takes
 * parameters: text comes from string resources and colours from the shared theme. The no-points
 * case hands off to HaveNoPointsScreen, the divider item adds spacing before a line, and the terms
 * block pairs an info-icon heading with a detail paragraph.
 */
package com.selroren.feature.cart.ui.points

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.points.HaveNoPointsScreen
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.productPriceBgColor
import com.selroren.core.ui.theme.searchbar_text_color
import com.selroren.core.ui.theme.textColorNavyBlue

/**
 * The LazyItemScope receiver limits this to a lazy list item block, and all visible content comes
 * from HaveNoPointsScreen.
 */
@Composable
fun LazyItemScope.haveNoPointsItem() {
    HaveNoPointsScreen()
}

/**
 * RowScope receiver means it is meant to sit inside a Row; 12sp text on a 16sp line height.
 */
@Composable
fun RowScope.pointsDetailText(){
    Text(
        text = stringResource(R.string.points_detail),
        color = pinkfa5372,
        fontSize = 12.sp,
        fontFamily = Type.workSansRegular,
        lineHeight = 16.sp,
    )
}

@Composable
fun LazyItemScope.dividerItem() {
    // The 12dp spacer is emitted before the divider so the line sits below a gap rather than
    // touching the content above.
    Spacer(Modifier.height(12.dp))
    HorizontalDivider(color = productPriceBgColor)
}

@Composable
fun ColumnScope.termsOfUseColumn() {
    // The heading row and detail paragraph are inset 16dp horizontally and 20dp vertically.
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The row aligns children Top, but each child overrides that with align(CenterVertically),
        // so the icon, gap and label end up centred on one another.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A null contentDescription marks the 20dp icon as decorative, so accessibility
            // services skip it and read only the label.
            Image(
                painter = painterResource(id = R.drawable.icons_info_circle_2),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .align(alignment = CenterVertically)
            )
            Spacer(modifier = Modifier
                .width(10.dp)
                .align(alignment = CenterVertically))
            Text(
                text = stringResource(R.string.left_menu_links_term_of_Use),
                modifier = Modifier.align(alignment = CenterVertically),
                color = textColorNavyBlue,
                fontSize = 11.sp,
                fontFamily = Type.workSansRegular,
            )
        }
        // As the Column's second child, outside the Row, this paragraph sits below the whole
        // heading row, 16dp lower.
        Text(
            text = stringResource(R.string.points_terms_of_use_detail),
            modifier = Modifier.padding(top = 16.dp),
            color = searchbar_text_color,
            fontSize = 11.sp,
            fontFamily = Type.workSansRegular,
            lineHeight = 14.sp,
        )
    }
}
