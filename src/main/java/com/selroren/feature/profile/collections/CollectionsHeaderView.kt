/*
 * Draws the top bar for the collections screens: a centered title picked from the screen type, a
 * 20 dp icon that calls onBack, and a separator after the bar. The title depends only on the type.
 * Every type except COLLECTIONS_ADD, including null, gets the collection selection text.
 */
package com.selroren.feature.profile.collections

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selroren.core.data.ui.collections.CollectionScreenType
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.searchbar_text_color
import com.selroren.core.ui.utils.bounceClick

/**
 * The Material 3 center-aligned top app bar is marked experimental, so this opt-in is needed for
 * the call to compile.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CollectionsHeaderView(
    type: CollectionScreenType?,
    onBack: () -> Unit,
    onAction: () -> Unit,
) {
    // onBack is attached twice: once to the IconButton and once to the image's own clickable with
    // bounceClick. A tap on the image itself is handled by the image's modifier chain.
    CenterAlignedTopAppBar(
        title = {
            val title = when (type) {
                // A null type falls through to the else branch, so callers without a screen type
                // still get the selection title.
                CollectionScreenType.COLLECTIONS_ADD -> stringResource(R.string.add_new_collection)
                else -> stringResource(id = R.string.collection_selection)
            }
            Text(
                text = title,
                color = searchbar_text_color,
                style = TextStyle(
                    fontSize = 14.sp,
                    fontFamily = Type.workSansRegular,
                    letterSpacing = 0.5.sp,
                    lineHeight = 16.sp
                )
            )
        },
        modifier = Modifier.background(Color.White),
        navigationIcon = {
            IconButton(
                onClick = onBack,
                content = {
                    Image(
                        painter = painterResource(id = R.drawable.ic_plus),
                        contentDescription = "collections screen close",
                        modifier = Modifier
                            .bounceClick()
                            .size(20.dp)
                            .clickable(onClick = onBack),
                        alignment = Alignment.Center
                    )
                }
            )
        }
    )
    // Separator is emitted after the bar in the caller's layout. It appears under the bar only
    // when the caller stacks its children vertically.
    Separator()
}
