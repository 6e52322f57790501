/*
 * Builds the product detail explanation section in Compose: a title, a badge grid, the
 * description, and then materials, body size, care instructions and a care-guide link, each shown
 * only when present. ProductDetailExplanationComponent is the entry point. It stacks these parts
 * in a column and calls the smaller item composables only when their inputs are non-empty or
 * non-null. Tapping the care link looks up the hosting activity and, if that activity implements
 * MainActivityActions, passes it a fixed deeplink string.
 */
package com.selroren.app.ui.product.detail.components

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import com.selroren.core.data.model.ProductDetailsResponse
import com.selroren.core.resources.R
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.custom.view.imageView.SelrorenImageView
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.ImageDownloaderUtil
import com.selroren.core.ui.utils.noRippleClick
import com.selroren.core.ui.utils.widthPercent
import com.selroren.feature.pdp.utils.getMaterialText

/**
 * Draws one badge as a 60dp circular icon with its name to the right. widthPercent is given 0.45F
 * and the current configuration, so two items can share one row of the parent FlowRow, which
 * allows at most 2 items per row.
 */
@Composable
fun ExplanationItem(badge: ProductDetailsResponse.Product.SelrorenDescriptionBadge) {
    val configuration = LocalConfiguration.current
    Row(
        modifier = Modifier.widthPercent(0.45F, configuration),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The URL is built for 60 by 60, the same size the image view is drawn at below.
        val imageUrl = ImageDownloaderUtil.editedTheUrl(
            url = badge.icon.url,
            width = 60,
            height = 60,
        )
        SelrorenImageView(
            imageUrl = imageUrl,
            modifier = Modifier
                .clip(CircleShape)
                .width(60.dp)
                .height(60.dp),
            placeholderRes = R.drawable.sub_categories_placeholder,
        )
        // The name is nullable, and a null or empty name shows no Text, leaving only the icon in
        // the row.
        badge.name?.let {
            if (it.isNotEmpty()) {
                Text(
                    text = it,
                    style = CustomTextStyle.regularNavyBlueSmall
                )
            }
        }
    }
}

@Composable
fun ExplanationMaterialItem(materials: List<String>) {
    val context = LocalContext.current
    return Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.material),
            style = CustomTextStyle.regularNavyBlueSmall
        )
        // getMaterialText turns the materials list into the single line shown under the label.
        // Callers pass only non-empty lists.
        Text(
            text = getMaterialText(materials),
            style = CustomTextStyle.regularLightGreySmall
        )
    }
}

@Composable
fun ExplanationBodySizeTextItem(bodySize: String) {
    // The caller renders this only when bodySize is non-empty, so the value line never appears
    // under the header without text.
    return Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.product_body_size_text),
            style = CustomTextStyle.regularNavyBlueSmall
        )
        Text(
            text = bodySize,
            style = CustomTextStyle.regularLightGreySmall
        )
    }
}

@Composable
fun ExplanationCareInstructions(careInstructions: String) = Column(
    modifier = Modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    Text(
        text = stringResource(id = R.string.maintenance_instructions),
        style = CustomTextStyle.regularNavyBlueSmall,
    )
    // The care text arrives as HTML. fromHtml parses the markup, and toString keeps only the plain
    // characters, so tags are not shown and no styling carries over.
    Text(
        text = HtmlCompat.fromHtml(careInstructions, HtmlCompat.FROM_HTML_MODE_LEGACY).toString(),
        style = CustomTextStyle.regularLightGreySmall,
    )
}

/**
 * badges, materials, bodySize and careInstructions each control whether their block appears: an
 * empty list, an empty string or null omits it. showCareLink controls whether the bordered
 * care-guide link is shown.
 */
@Composable
fun ProductDetailExplanationComponent(
    badges: List<ProductDetailsResponse.Product.SelrorenDescriptionBadge>,
    description: String,
    materials: List<String>,
    bodySize: String,
    showCareLink: Boolean,
    careInstructions: String?,
) {
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp),
            text = stringResource(id = R.string.product_details_screen_product_explanation_title),
            style = CustomTextStyle.regularNavyBlueMedium
        )

        // spacedBy(16.dp) puts a 16dp gap between whichever child blocks are emitted, so omitted
        // blocks leave no extra gap.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Unlike the plain if checks below, AnimatedVisibility animates the badge grid in or
            // out when the list switches between empty and non-empty.
            AnimatedVisibility(visible = badges.isNotEmpty()) {
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    maxItemsInEachRow = 2
                ) {
                    badges.forEach { item ->
                        ExplanationItem(badge = item)
                    }
                }
            }

            Text(
                modifier = Modifier.padding(end = 16.dp),
                text = description,
                style = CustomTextStyle.regularNavyBlueSmall
            )

            if (materials.isNotEmpty()) {
                ExplanationMaterialItem(materials = materials)
            }

            if (bodySize.isNotEmpty()) {
                ExplanationBodySizeTextItem(bodySize = bodySize)
            }

            // Only null skips this block. An empty string still renders the maintenance header
            // with a blank line under it.
            careInstructions?.let {
                ExplanationCareInstructions(careInstructions = it)
            }

            AnimatedVisibility(visible = showCareLink) {
                // Modifier order sets the layout. The bottom padding sits outside the border as a
                // margin. The click handler covers the bordered area. The final 7dp padding spaces
                // the text inside the border.
                Box(
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .border(
                            border = BorderStroke(width = 1.dp, color = pinkfa5372),
                            shape = RoundedCornerShape(5.dp),
                        )
                        .noRippleClick {
                            context.openCareGuideDeeplink()
                        }
                        .padding(7.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Text(
                        text = stringResource(id = R.string.bra_guide_care),
                        style = CustomTextStyle.normalPinkSmall,
                    )
                }
            }
        }
    }
}

// Opens the care guide through the hosting activity's deeplink handler, if it provides one.
private fun Context.openCareGuideDeeplink() {
    // as? yields null instead of throwing, so if the host activity does not implement
    // MainActivityActions, the tap does nothing.
    val actions = findActivity() as? MainActivityActions
    actions?.handleDeeplink("sutyen-kilavuz-rehber")
}
