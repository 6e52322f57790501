/*
 * Draws the empty state shown when there are no collections: a large bookmark icon, a title, a
 * hint line and an outlined add-collection button that forwards taps to onClick. Children stack
 * from the top with fixed spacers between them, and each one centers itself.
 */
package com.selroren.feature.profile.collections.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.buttons.CustomSelrorenButton
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.searchbar_text_color
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.feature.profile.collections.CollectionViewModel

@Composable
fun CollectionNotFoundScreen(
    scope: ColumnScope,
    model: CollectionViewModel,
    onClick: () -> Unit
) {
    Column(
        modifier = scope.run {
            Modifier
                .fillMaxSize()
                .padding(16.dp)
                .align(Alignment.CenterHorizontally)
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        // The icon is decorative, so a null content description keeps screen readers from
        // announcing it.
        Image(
            modifier = Modifier
                .size(128.dp)
                .align(Alignment.CenterHorizontally),
            painter = painterResource(id = R.drawable.icons_bookmark_big),
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(30.dp))
        // Modifier.align centers the text box, while TextAlign.Center also centers the lines
        // inside it when the string wraps.
        Text(
            text = stringResource(id = R.string.no_collection),
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = textColorNavyBlue,
                fontSize = 14.sp,
                fontFamily = Type.workSansRegular
            )
        )
        Spacer(modifier = Modifier.height(10.dp))
        // The hint uses a smaller 11 sp size and the muted search bar colour to sit below the 14
        // sp title.
        Text(
            text = stringResource(id = R.string.add_your_first_collection_by_clicking_add_collection),
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = searchbar_text_color,
                fontSize = 11.sp,
                fontFamily = Type.workSansRegular
            )
        )
        Spacer(modifier = Modifier.height(30.dp))
        // stringResource must be read during composition, so the label is resolved here before the
        // button is built.
        val addCollection = stringResource(id = R.string.add_collection)
        // fillMaxWidth stretches the button across the column, which already has 16 dp padding on
        // each side.
        CustomSelrorenButton(
            modifier = Modifier.fillMaxWidth(),
            text = addCollection,
            outlined = true,
            onClick = { onClick() }
        )
    }
}
