/*
 * Shows an empty-state block: a divider, a broken-heart icon, a fixed title and a description,
 * stacked and centered in a full-width column with 10dp gaps. Callers can pass their own
 * description; otherwise a default resource string is shown.
 */
package com.selroren.core.ui.custom.view.empty

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.divider.CustomHorizontalDivider
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.searchbar_text_color
import com.selroren.core.ui.theme.textColorNavyBlue

@Composable
fun EmptyUI(
    description: String? = null
) {
    // Bottom padding depends only on null-ness: null gives 0dp, and any non-null value gives 16dp.
    Column (
        modifier = Modifier.fillMaxWidth().padding(bottom = if (description != null) 16.dp else 0.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CustomHorizontalDivider()

        // A null contentDescription leaves the icon out of accessibility announcements.
        Image(
            painter = painterResource(R.drawable.icon_heart_broke),
            contentDescription = null,
            modifier = Modifier.size(44.dp)
        )

        // The title always comes from the same resource, whatever description is passed.
        Text(
            text = stringResource(R.string.search_stock_empty_title),
            color = textColorNavyBlue,
            textAlign = TextAlign.Center,
            style = CustomTextStyle.regularNavyBlueMedium
        )

        // Falls back to the default description when none or an empty one is given
        val desc = if (description != null && description.isNotEmpty()) description
        else stringResource(R.string.search_stock_empty_description)

        // Text longer than two lines is cut off, because the default overflow clips it.
        Text(
            text = desc,
            color = searchbar_text_color,
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = CustomTextStyle.regularLightGreySmall
        )
    }
}
