/*
 * Draws a category-screen top bar made of one rounded card styled as a search field, which reports
 * taps to a single callback passed in by the caller. The callback gets a string saying where the
 * tap landed: an empty string for the card body, or a `SearchActionType` type value for the voice
 * and barcode icons. The composable holds no state, so the caller decides what each string does.
 */
package com.selroren.core.ui.custom.view.topBarView

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selroren.core.data.model.search.SearchActionType
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.searchbar_bg
import com.selroren.core.ui.theme.searchbar_text_color

/**
 * `function` can run from three tap targets. Because the icons have their own `clickable`, a press
 * on an icon is handled by that icon and does not also reach the card's click handler.
 */
@Composable
fun TopBarViewCategory(
    function: (type: String) -> Unit
){
    Surface(
        modifier = Modifier,
    )
    {
        // The bar's colour comes from the theme's secondary colour. The bottom padding is 16dp and
        // the top is 10dp, so the card sits slightly higher than centre.
        Row(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.secondary)
                .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The card fills the width at a fixed 34dp height. A tap anywhere outside the two icon
            // hit areas, including the text and spacers, reaches this click handler.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(34.dp)
                    .clickable {
                        function("")
                    },
                shape = RoundedCornerShape(5.dp),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 0.dp,

                    )
            ){
                // This Surface fills the whole card, so `searchbar_bg` covers the card instead of
                // the card's default container colour.
                Surface(modifier = Modifier.fillMaxHeight().fillMaxWidth(),
                    color = searchbar_bg

                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Spacer(modifier = Modifier.width(3.dp))

                        // `size(34.dp)` followed by `padding(7.dp)` leaves 34 − 2×7 = 20dp for the
                        // drawn glyph, inside a 34dp slot that matches the card height.
                        Image(
                            painter = painterResource(id = R.drawable.light_icons_search),
                            contentDescription = "",
                            modifier = Modifier
                                .size(34.dp).padding(7.dp)
                                .height(IntrinsicSize.Min),
                            alignment = Alignment.Center
                        )

                        // `weight(1f)` gives the text all the width left over, which pushes the
                        // icon row to the end. With no wrapping, one line and ellipsis, a long
                        // label is cut short instead of growing past the 34dp height.
                        Text(
                            color = searchbar_text_color,
                            text = stringResource(R.string.search),
                            softWrap = false,
                            maxLines = 1,
                            fontFamily = Type.workSansRegular,
                            modifier = Modifier.weight(1f), overflow = TextOverflow.Ellipsis,
                            style = TextStyle(
                                fontSize = 14.sp
                            )
                        )

                        Row (modifier = Modifier,
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.Top) {
                            // `clickable` comes after `padding`, so only the inner 20×20dp area
                            // reacts. A tap in the 7dp ring around it falls through to the card
                            // and sends an empty string.
                            Image(
                                painter = painterResource(id = R.drawable.ic_voice_new),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(34.dp).padding(7.dp)
                                    .clickable {
                                        function(SearchActionType.VOICE.type)
                                    }
                                    .height(IntrinsicSize.Min),
                                alignment = Alignment.Center
                            )
                            Image(
                                painter = painterResource(id = R.drawable.ic_barcode_new),

                                contentDescription = "",
                                modifier = Modifier
                                    .size(34.dp).padding(7.dp)
                                    .clickable {
                                        // This follows the same hit-area rule as the voice icon;
                                        // only the reported `SearchActionType` value differs.
                                        function(SearchActionType.BARCODE.type)
                                    }
                                    .height(IntrinsicSize.Min),
                                alignment = Alignment.Center
                            )
                        }

                        // The trailing gap is 16dp and the leading gap is 3dp. With the search
                        // icon's 7dp padding, its glyph starts 10dp from the card's left edge.
                        Spacer(modifier = Modifier.width(16.dp))
                    }
                }
            }
        }
    }
}
