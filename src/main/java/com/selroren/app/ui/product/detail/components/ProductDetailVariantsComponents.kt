/*
 * Shows a product's alternative variants as a horizontal row of tappable tiles.
 * ProductDetailVariantsComponent drops the selected entry, then builds one
 * ProductDetailVariantItem per remaining entry. Each tile shows the variant image, an out-of-stock
 * badge when needed and an optional colour name. Tapping a tile passes the variant's productId
 * through goToProductDetail to the Context openPDP extension.
 */
package com.selroren.app.ui.product.detail.components

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.app.data.product.ProductColorOptionData
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.divider.CustomHorizontalDivider
import com.selroren.core.ui.custom.view.imageView.SelrorenImageView
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.size_select_button_color
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.theme.whiteColor
import com.selroren.core.ui.utils.ImageDownloaderUtil
import com.selroren.core.ui.utils.heightPercent
import com.selroren.app.utils.openPDP
import com.selroren.core.ui.utils.widthPercent

/**
 * A null list renders nothing. A non-null list whose entries are all selected leaves
 * AnimatedVisibility hidden. For example, three options with one selected give a row of two tiles.
 */
@Composable
fun ProductDetailVariantsComponent(list: List<ProductColorOptionData>?) {
    // Only variants other than the currently selected one are offered
    list?.filter { !it.selected }?.let { _list ->
        AnimatedVisibility(visible = _list.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The divider and header are inside the animated Column, so they appear and
                // disappear together with the row.
                CustomHorizontalDivider()
                Text(
                    text = stringResource(R.string.product_detail_alternative_variants),
                    color = Color(0xFF29335C),
                    fontFamily = Type.workSansRegular,
                    fontSize = 12.sp,
                    modifier = Modifier.padding(start = 16.dp, end = 0.dp, top = 16.dp, bottom = 16.dp)
                )
                LazyRow(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    contentPadding = PaddingValues(horizontal = 16.dp)
                ) {
                    // The index refers to the filtered _list, not the original list, so selected
                    // entries can never be reached here.
                    items(count = _list.size) {
                        ProductDetailVariantItem(data = _list[it])
                    }
                }
            }
        }
    }
}

/**
 * Lays out one variant tile: the image card on top, then the colour name, with 4dp between them.
 * The whole column is the click target.
 */
@Composable
fun ProductDetailVariantItem(data: ProductColorOptionData) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.clickable {
            // The click expects data.productId to be set, because the !! assertion throws when it
            // is null. It uses the Context captured during composition.
            goToProductDetail(data.productId!!, context)
        }
    ) {
        Card(
            shape = RoundedCornerShape(5.dp),
        ) {
            // The tile is sized from the current configuration using the fractions 0.18 for width
            // and 0.16 for height, so its size changes with the screen.
            Box(
                modifier = Modifier
                    .widthPercent(0.18f, configuration)
                    .heightPercent(0.16f, configuration),
                contentAlignment = Alignment.TopStart
            ) {
                // A null imageUrl becomes an empty string, so editedTheUrl always receives a
                // String. Each tile requests the image at 100 by 120.
                SelrorenImageView(
                    imageUrl = ImageDownloaderUtil.editedTheUrl(
                        url = data.imageUrl ?: "",
                        width = 100,
                        height = 120
                    ),
                    modifier = Modifier.fillMaxSize(),
                )
                // The badge is declared after the image inside the Box, so it is drawn on top of
                // it, anchored to the bottom centre. The two padding calls stack: 12dp on each
                // side, then 10dp from the bottom edge.
                if (!data.stock) {
                    Card(
                        shape = RoundedCornerShape(5.dp),
                        colors = CardDefaults.cardColors(containerColor = size_select_button_color),
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                            .padding(vertical = 0.dp, horizontal = 12.dp)
                            .padding(bottom = 10.dp)
                    ) {
                        // maxLines = 1 keeps the label to a single line inside the narrow tile.
                        Text(
                            text = stringResource(com.selroren.app.R.string.grid_item_out_stock),
                            fontSize = 10.sp,
                            color = whiteColor,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(8.dp),
                            textAlign = TextAlign.Center,
                            maxLines = 1
                        )
                    }
                }
            }
        }
        // The name row is left out entirely when colorName is null or empty, so the tile then
        // holds only the image card.
        if (!data.colorName.isNullOrEmpty()) {
            Text(
                text = data.colorName!!,
                style = TextStyle(
                    color = textColorNavyBlue,
                    fontSize = 11.sp,
                    fontFamily = Type.workSansRegular,
                )
            )
        }
    }
}

/**
 * Opens the product detail screen for productId by delegating to the Context openPDP extension. It
 * keeps the tile's click handler free of navigation code.
 */
fun goToProductDetail(productId: String, context: Context) {
    context.openPDP(productId = productId)
}
