/*
 * Builds a modal bottom sheet telling the user their sizes were saved. The sheet shows a
 * decorative icon card, a paragraph with one phrase in a darker style, and one action button. The
 * file also holds a reusable switch row that is always off and is labelled with the same phrase.
 * MySizesBottomModal keeps no state of its own beyond the sheet and scroll state. It only reports
 * intent through its two callbacks, onDismiss when the sheet is dismissed and onConfirm when the
 * button is pressed, so the caller decides when the sheet leaves the composition.
 */
package com.selroren.app.ui.profile.my_sizes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.productPreviousPriceColor
import com.selroren.core.ui.theme.productPriceColor
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.selroren.core.ui.custom.view.buttons.CustomSelrorenButton
import com.selroren.core.ui.theme.overlayScrimColor
import com.selroren.core.ui.theme.searchbar_bg

/**
 * Draws a switch followed by the my_body label. The switch is always shown off and its change
 * handler does nothing, so tapping it changes neither its look nor any state. As a ColumnScope
 * extension it can only be called from inside a Column's content.
 */
@Composable
internal fun ColumnScope.composeSwitchRow() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Modifier.scale shrinks only the drawing, not the space the Switch takes in layout, so
        // the 8dp gap before the label is measured from a full-size switch.
        Switch(
            checked = false, onCheckedChange = {},
            modifier = Modifier.scale(0.75f),
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = productPriceColor,
                checkedBorderColor = productPriceColor,
                uncheckedThumbColor = productPreviousPriceColor,
                uncheckedTrackColor = Color.White,
                uncheckedBorderColor = productPreviousPriceColor
            )
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The Row aligns its children to the top, but this label overrides that with
        // CenterVertically and is then pushed 4dp further down by its top padding.
        Text(
            text = stringResource(R.string.my_body), modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(top = 4.dp),
            style = CustomTextStyle.regularNavyBlueSmall, textAlign = TextAlign.Start
        )
    }
}

/**
 * Shows the sheet for as long as this function is composed. Neither callback hides it, so to close
 * it the caller has to stop calling this function after onDismiss or onConfirm.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MySizesBottomModal(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {

    val configuration = LocalConfiguration.current
    // skipPartiallyExpanded = true makes the sheet open straight to its full height instead of
    // stopping at a half-expanded state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The content is capped at 90% of the screen height and scrolls beyond that. On an 800dp tall
    // screen, for example, maxHeight is 720dp, so taller content scrolls inside the sheet.
    // navigationBarsPadding keeps the last elements above the system navigation bar.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        sheetState = sheetState,
        containerColor = Color.White,
        scrimColor = overlayScrimColor,
        content = {
            val maxHeight = configuration.screenHeightDp.dp * 0.9f
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = maxHeight)
                    .verticalScroll(rememberScrollState())
                    .navigationBarsPadding(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {

                Text(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally),
                    style = CustomTextStyle.regularPinkLarge,
                    text = stringResource(R.string.my_sizes_saved),
                    textAlign = TextAlign.Center
                )

                // A box 30% of the sheet's width stacks an empty bordered card under the
                // pointing-up image. Box draws its children in order, so the image, declared
                // second, sits on top of the card.
                Box(
                    Modifier
                        .fillMaxWidth(0.3f)
                        .align(Alignment.CenterHorizontally),
                    contentAlignment = Alignment.TopStart
                ) {

                    // The card has no content, so it serves only as a white rounded outline with a
                    // 1dp searchbar_bg border.
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White)
                            .padding(vertical = 7.dp),
                        shape = RoundedCornerShape(5.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = Color.White
                        ),
                        border = BorderStroke(1.dp, searchbar_bg),
                        content = {}
                    )

                    // The image is anchored at the box's left edge, centred vertically, then
                    // shifted 12dp right and pushed down by 25dp of top padding. The 45dp size
                    // applies inside that padding.
                    Image(
                        painter = painterResource(R.drawable.ic_pointing_up),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .padding(start = 12.dp, top = 25.dp)
                            .size(45.dp)
                    )
                }

                // The column already spaces its children 10dp apart, so this spacer makes the gap
                // between the box and the paragraph 10 + 10 + 10 = 30dp.
                Spacer(modifier = Modifier.height(10.dp))

                // The phrase is found by matching its text, so index is -1 whenever the
                // description doesn't contain the my_body string exactly, with the same case.
                val description = stringResource(R.string.save_your_measurements_and_easily_apply_them_in_product_listings_by_activating_the_my_size_filter)
                val highlighted = stringResource(R.string.my_body)
                val index = description.indexOf(highlighted)

                val regularLight = CustomTextStyle.regularLightGreyMedium
                val regularNavy = CustomTextStyle.regularNavyBlueMedium

                // Splits the description at the first match only. With description "abcXYZdef" and
                // highlighted "XYZ", index is 3, giving "abc" in light grey, "XYZ" in navy and
                // substring(6) = "def" in light grey. With no match, the whole text gets the light
                // style. Each SpanStyle copies only color, fontSize and fontFamily from the theme
                // styles, so any other attribute those styles set is not applied.
                val annotatedString = buildAnnotatedString {
                    if (index >= 0) {
                        withStyle(SpanStyle(color = regularLight.color, fontSize = regularLight.fontSize, fontFamily = regularLight.fontFamily)) {
                            append(description.take(index))
                        }
                        withStyle(SpanStyle(color = regularNavy.color, fontSize = regularNavy.fontSize, fontFamily = regularNavy.fontFamily)) {
                            append(highlighted)
                        }
                        withStyle(SpanStyle(color = regularLight.color, fontSize = regularLight.fontSize, fontFamily = regularLight.fontFamily)) {
                            append(description.substring(index + highlighted.length))
                        }
                    } else {
                        withStyle(SpanStyle(color = regularLight.color, fontSize = regularLight.fontSize, fontFamily = regularLight.fontFamily)) {
                            append(description)
                        }
                    }
                }

                // The style is TextStyle.Default, so the paragraph's look comes from the spans
                // above. The text takes 80% of the sheet width and wraps centred within it.
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .fillMaxWidth(0.8f),
                    text = annotatedString,
                    textAlign = TextAlign.Center,
                    style = TextStyle.Default
                )

                // The button is fixed at 38dp tall and spans the width less 16dp on each side. It
                // has 20dp of padding above it on top of the column's 10dp spacing.
                CustomSelrorenButton(
                    false,
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            top = 20.dp,
                            end = 16.dp,
                            bottom = 16.dp
                        )
                        .fillMaxWidth()
                        .height(38.dp),
                    text = stringResource(R.string.select_my_size_information),
                    onClick = { onConfirm() },
                )

                // Leaves 50dp of extra space under the button. This adds to the button's 16dp
                // bottom padding and the column's 10dp spacing, before the navigation bar padding.
                Spacer(modifier = Modifier.height(50.dp))
            }
        }
    )
}
