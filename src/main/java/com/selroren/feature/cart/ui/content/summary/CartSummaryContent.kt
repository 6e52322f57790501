/*
 * Shows a cart's order summary inside a modal bottom sheet: a title, an optional discount-code
 * row, one row per cart summary entry, a horizontal strip of product cards under the products row,
 * and a final amount-to-pay row. Every user action goes out through the single onAction callback,
 * whose first argument tells a discount tap apart from the others. Dismissing the sheet sends
 * (false, null), tapping the discount row sends (true, null), and tapping a product card sends
 * (false, resolved id). CartSummaryItem draws each label and value row, and CartSummaryProductItem
 * draws each card in the strip.
 */
package com.selroren.feature.cart.ui.content.summary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.core.data.model.CartResponse
import com.selroren.core.data.model.ProductDetailsResponse
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.imageView.SelrorenImageView
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.overlayScrimColor
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.theme.searchbar_bg
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.utils.ImageDownloaderUtil
import com.selroren.core.ui.utils.noRippleClick
import com.selroren.core.ui.utils.resolvePdpProductId
import com.selroren.core.ui.utils.widthPercent

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CartSummaryContent(
    modifier: Modifier = Modifier,
    onAction: (isDiscount: Boolean, productId: String?) -> Unit,
    summary: CartResponse.Cart.CartSummary?,
    products: List<ProductDetailsResponse.Product> = emptyList(),
    showDiscountTicket: Boolean = false
) {
    // skipPartiallyExpanded set to true makes the sheet open straight to full height with no
    // half-open stop, and dismissing it reports (false, null) so the caller can close it.
    ModalBottomSheet(
        onDismissRequest = {
            onAction.invoke(
                false,
                null
            )
        },
        sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        ),
        containerColor = Color.White,
        scrimColor = overlayScrimColor
    ) {
        Column(
            modifier = modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.order_detail_summary_order_summary),
                style = CustomTextStyle.regularLightGreyLarge
            )
            // The discount row and the Separators above and below it are composed only when
            // showDiscountTicket is true, so without it the title sits directly above the summary
            // rows.
            if (showDiscountTicket) {
                Spacer(modifier = Modifier.height(16.dp))
                Separator()
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .align(Alignment.CenterHorizontally)
                        .noRippleClick {
                            // The first argument is true only here, so the caller can open the
                            // discount-code flow instead of treating the tap as a close or a
                            // product tap.
                            onAction.invoke(true, null)
                        },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    Icon(
                        modifier = Modifier
                            .size(20.dp)
                            .align(Alignment.CenterVertically),
                        imageVector = ImageVector.vectorResource(R.drawable.ic_discount_ticket_pink),
                        contentDescription = "",
                        tint = pinkfa5372
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    Text(
                        modifier = Modifier.align(Alignment.CenterVertically),
                        text = stringResource(R.string.use_discount_code),
                        style = CustomTextStyle.regularNavyBlueMedium
                    )
                }
                Separator()
            }
            summary?.let {
                // Entries whose key is exactly the Turkish or English total-earnings label are
                // dropped, and any other spelling or casing still shows. For the products key the
                // title gets the count added, so with numberOfProducts 3 it reads "Products (3)".
                // A null summary or a null list composes no rows here.
                it.cartSummaryDataList?.filter { data -> data.key != "Toplam Kazancınız" && data.key!= "Total Earnings" }
                    ?.forEach { data ->
                        CartSummaryItem(
                            title = if (data.key == "Ürünler" || data.key == "Products") "${data.key} (${summary.numberOfProducts})" else data.key,
                            value = data.formattedValue,
                            differentColor = data.differentColorFlag
                        )
                        // The product strip follows only a row whose key matches the products
                        // label in either language, and only when products is non-empty. If that
                        // key appeared twice, the strip would be drawn twice.
                        if (products.isNotEmpty() && (data.key == "Ürünler" || data.key == "Products")) {
                            Spacer(modifier = Modifier.height(16.dp))
                            LazyRow(modifier = Modifier.fillMaxWidth()) {
                                // This leading 8dp item plus each card's own 8dp horizontal
                                // padding gives the first card a 16dp inset, matching the 16dp
                                // padding of the rows.
                                item {
                                    Spacer(modifier = Modifier.width(8.dp))
                                }
                                val productsSize = products.size
                                // Cards are built by index over the products list, and each tap
                                // forwards the card's resolved id with isDiscount set to false.
                                items(productsSize) { index ->
                                    CartSummaryProductItem(products[index]) { productId ->
                                        onAction.invoke(false, productId)
                                    }
                                }
                            }
                            Spacer(modifier = Modifier.height(16.dp))
                            Separator()
                        }
                    }
            }
            // This row is always composed. When summary is null, the value falls back to an empty
            // string and only this row appears below the title.
            CartSummaryItem(
                title = stringResource(id = R.string.amount_to_be_paid),
                value = summary?.totalPriceFormatted.orEmpty()
            )
            // The fixed 50dp gap keeps the last row clear of the sheet's bottom edge.
            Spacer(modifier = Modifier.height(50.dp))
        }
    }
}

/**
 * Lays out one summary line with the title at the start and the value at the end, pushed apart by
 * SpaceBetween inside a full-width row with 16dp padding. differentColor switches only the value's
 * color to productPriceColor, and the Separator below is drawn unless showSeparator is false.
 */
@Composable
fun CartSummaryItem(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
    differentColor: Boolean = false,
    showSeparator: Boolean = true
) {
    Column {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = title,
                style = CustomTextStyle.regularNavyBlueMedium
            )
            Text(
                text = value,
                color = if (differentColor) productPriceColor else textColorNavyBlue,
                style = CustomTextStyle.regularNavyBlueMedium
            )
        }
        if (showSeparator) Separator()
    }
}

/**
 * Draws one tappable product card in the summary strip. Its width comes from widthPercent with
 * 0.35f and the current configuration, and its height is fixed at 60dp.
 */
@Composable
fun CartSummaryProductItem(
    product: ProductDetailsResponse.Product,
    onProductClick: (productId: String) -> Unit
) {
    val screenConfig = LocalConfiguration.current
    Row(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .height(60.dp)
            .widthPercent(0.35f, screenConfig)
            .background(searchbar_bg, RoundedCornerShape(5.dp))
            .noRippleClick {
                // The tap hands resolvePdpProductId the product's code and baseProduct with both
                // flags true, and passes whatever id it returns to onProductClick.
                onProductClick.invoke(resolvePdpProductId(product.code, product.baseProduct, true, true))
            }
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // When the first image is a video, the second image is shown instead
        val productImageUrl =
            product.images?.firstOrNull()?.url.let { url ->
                if (url?.contains(".mp4") == true) {
                    // For example, images [a.mp4, b.jpg] show b.jpg, while [a.mp4] alone keeps
                    // a.mp4 because there is no second entry. Null or empty images give a null
                    // url, since let runs without a safe call and takes the else branch.
                    if ((product.images?.size ?: 0) > 1) product.images?.get(1)?.url else url
                }
                else url
            }
        // The chosen url, possibly null, goes through editedTheUrl with 150 and 228, and the image
        // is drawn in a 29 by 44 dp box clipped to 5dp rounded corners.
        SelrorenImageView(
            modifier = Modifier
                .width(29.dp)
                .height(44.dp)
                .clip(RoundedCornerShape(5.dp)),
            imageUrl = ImageDownloaderUtil.editedTheUrl(productImageUrl, 150, 228)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // weight(1f) lets the name take the width left after the image and spacer. It is cut to
        // two lines with an ellipsis, and the style is copied with a 9sp size in place of its own.
        Text(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            text = product.webName.orEmpty(),
            color = textColorNavyBlue,
            style = CustomTextStyle.regularNavyBlueSmall.copy(fontSize = 9.sp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}
