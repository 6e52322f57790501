/*
 * Compose building blocks for a shop-the-look screen: a right-edge drawer that slides over the
 * page with a dimming scrim, a bar with the combined price and an add-to-cart button, and a
 * product row with thumbnail, name, prices and favorite icon. Only the drawer keeps state of its
 * own, an animated offset and a scrim flag. The other pieces are stateless and pass every tap
 * upward through their callbacks. ProductItemRow hands price display to the private
 * ProductPriceRow, which decides which struck-through prices appear and how the current price is
 * styled.
 */
package com.selroren.app.ui.home.shop_to_look

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.selroren.core.data.ui_model.combine.ProductUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.imageView.SelrorenImageView
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.overlayScrimColor
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.productPreviousPriceColor
import com.selroren.core.ui.theme.productPriceBgColor
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.theme.transparentGrayBackgroundColor
import com.selroren.core.ui.utils.ImageDownloaderUtil
import com.selroren.core.ui.utils.noRippleClick
import kotlin.math.roundToInt

@Composable
fun AnimatedCollectionDrawer(
    visible: Boolean,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit
) {
    // The panel is fixed at 250dp wide, and the hidden position equals that width in pixels, so a
    // fully hidden drawer sits just past the right edge.
    val drawerWidth = 250.dp
    val density = LocalDensity.current
    // Offsets are applied in pixels, so the width is converted once per composition; at density
    // 2.0, 250dp becomes 500f px.
    val drawerWidthPx = with(density) { drawerWidth.toPx() }

    // The starting value matches the initial visible flag, so a drawer that starts open or closed
    // appears in place without animating on first composition.
    val offsetX = remember { Animatable(if (visible) 0f else drawerWidthPx) }
    // The scrim flag follows visible at once instead of waiting for the slide, so on dismiss the
    // dark overlay disappears immediately while the panel is still moving out.
    var showBackground by remember { mutableStateOf(visible) }

    // This effect restarts each time visible changes; the new launch cancels any running slide,
    // and animateTo starts from the current offset, so reversing halfway is continuous.
    LaunchedEffect(visible) {
        showBackground = visible
        offsetX.animateTo(
            targetValue = if (visible) 0f else drawerWidthPx,
            animationSpec = tween(
                durationMillis = 300,
                easing = FastOutSlowInEasing
            )
        )
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.CenterEnd
    ) {
        // The drawer is removed once it has slid out by its full width.
        if (offsetX.value < drawerWidthPx) {
            // The scrim fills the whole box behind the panel, and a tap anywhere on it calls
            // onDismiss; indication is null, so the tap shows no ripple.
            if (showBackground) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(overlayScrimColor)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onDismiss
                        )
                )
            }

            // Positive offsets push the panel to the right of its end-aligned slot; with a 500px
            // width, an offset of 250f leaves half the panel on screen.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(drawerWidth)
                    .align(Alignment.CenterEnd)
                    .offset { IntOffset(offsetX.value.roundToInt(), 0) }
            ) {
                content()
            }
        }
    }
}

/**
 * The bar splits its width evenly between the price card and the button, since each is given
 * weight 1f inside the 50dp-high Row.
 */
@Composable
fun ColumnScope.PriceAndCartSection(
    price: String,
    previousPrice: String?,
    onAddToCart: () -> Unit
) {
    Row (
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .padding(bottom = 5.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .background(productPriceBgColor, RoundedCornerShape(5.dp))
                .padding(horizontal = 10.dp, vertical = 6.dp)
                .height(35.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.combine_price),
                style = CustomTextStyle.regularNavyBlueSmall.copy(
                    color = pinkfa5372
                )
            )
            Spacer(modifier = Modifier.height(5.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The previous price is struck through and placed before the current price; only
                // null skips it, so an empty string still adds an empty Text and the 5dp spacer.
                if (previousPrice != null) {
                    Text(
                        text = previousPrice,
                        style = CustomTextStyle.regularNavyBlueSmall.copy(
                            color = pinkfa5372,
                            textDecoration = TextDecoration.LineThrough
                        )
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                }
                Text(
                    text = price,
                    style = CustomTextStyle.regularNavyBlueSmall.copy(
                        color = pinkfa5372
                    )
                )
            }
        }
        // The start padding makes the gap between the price card and the button, because the Row
        // uses SpaceBetween with both children weighted.
        Button(
            onClick = onAddToCart,
            modifier = Modifier
                .weight(1f)
                .padding(start = 10.dp),
            shape = RoundedCornerShape(15),
            colors = ButtonDefaults.buttonColors(
                containerColor = pinkfa5372
            )
        ) {
            Image(painter = painterResource(id = com.selroren.app.R.drawable.ic_cart), contentDescription = null)
            Text(
                text = stringResource(com.selroren.app.R.string.cart_list_add_to_card),
                style = CustomTextStyle.boldWhiteNormal
            )
        }
    }
}

/**
 * A null product makes the row emit nothing. Otherwise, product info and the favorite icon share
 * the width 3:1 through their weights.
 */
@Composable
fun ColumnScope.ProductItemRow(
    product: ProductUIModel?,
    onProductClick: (String) -> Unit,
    onProductSelected: (ProductUIModel) -> Unit,
    onFavoriteClick: (ProductUIModel) -> Unit,
    modifier: Modifier = Modifier,
    large: Boolean = false
) {
    if (product == null) return

    Row(
        modifier = modifier.fillMaxWidth().padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.weight(3f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The large flag changes both size arguments passed to editedTheUrl from 200 to 300;
            // the thumbnail takes 15% of the info row's width and is capped at 64dp high.
            SelrorenImageView(
                imageUrl = ImageDownloaderUtil.editedTheUrl(product.image, if (large) 300 else 200, if (large) 300 else 200),
                modifier = Modifier
                    .fillMaxWidth(0.15f)
                    .wrapContentHeight()
                    .heightIn(max = 64.dp)
                    .noRippleClick {
                        // The thumbnail and the text column both report only the product id, so a
                        // tap on either behaves the same for the caller.
                        onProductClick(product.productId)
                    }
                    .clip(RoundedCornerShape(5.dp)),
                scale = ContentScale.Crop
            )

            Spacer(modifier = Modifier.width(10.dp))

            Column(
                modifier = Modifier.noRippleClick {
                    onProductClick(product.productId)
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = product.name,
                    maxLines = 1,
                    style = CustomTextStyle.regularNavyBlueSmall
                )

                Spacer(modifier = Modifier.height(10.dp))

                ProductPriceRow(product)
            }
        }

        // The icon shown depends on isFavorite; the click passes the whole product to
        // onFavoriteClick and leaves any change of the favorite state to the caller.
        Image(
            painter = painterResource(
                if (product.isFavorite)
                    R.drawable.icons_favorite
                else
                    R.drawable.ic_my_favorites
            ),
            contentDescription = null,
            modifier = Modifier
                .weight(1f)
                .noRippleClick {
                    onFavoriteClick(product)
                }
                .padding(5.dp)
        )
    }
}

/**
 * Lays out up to three prices in one horizontal LazyRow: oldPrice and previousPrice, each struck
 * through on a gray chip, then the current price. A strike price that is null or empty is left out
 * together with its spacer.
 */
@Composable
private fun ProductPriceRow(product: ProductUIModel) {
    val oldPrice = product.oldPrice
    val previousPrice = product.previousPrice

    LazyRow(verticalAlignment = Alignment.CenterVertically) {
        item {
            if (oldPrice.isNullOrEmpty().not()) {
                Text(
                    text = oldPrice!!,
                    modifier = Modifier
                        .background(
                            color = transparentGrayBackgroundColor,
                            shape = RoundedCornerShape(5.dp)
                        ).padding(2.dp),
                    textDecoration = TextDecoration.LineThrough,
                    style = CustomTextStyle.regularNavyBlueSmall
                        .copy(
                            color = productPreviousPriceColor
                        )
                )
                Spacer(modifier = Modifier.width(5.dp))
            }
        }

        item {
            if (previousPrice.isNullOrEmpty().not()) {
                Text(
                    text = previousPrice!!,
                    modifier = Modifier
                        .background(
                            color = transparentGrayBackgroundColor,
                            shape = RoundedCornerShape(5.dp)
                        ).padding(2.dp),
                    textDecoration = TextDecoration.LineThrough,
                    style = CustomTextStyle.regularNavyBlueSmall
                        .copy(
                            color = productPreviousPriceColor
                        )
                )
                Spacer(modifier = Modifier.width(5.dp))
            }
        }

        // The current price turns pink only when previousPrice is present, and it gets a chip
        // background when either strike price is present. Example: oldPrice "100" with
        // previousPrice null gives navy text on a chip; with previousPrice "90" the text turns
        // pink; with both empty it is plain navy text with no background.
        item {
            Text(
                text = product.price,
                style = CustomTextStyle.regularNavyBlueSmall
                    .copy(color = if (previousPrice.isNullOrEmpty().not()) pinkfa5372 else textColorNavyBlue),
                modifier = if (previousPrice.isNullOrEmpty().not() || oldPrice.isNullOrEmpty().not()) {
                    Modifier.background(
                        color = productPriceBgColor,
                        shape = RoundedCornerShape(5.dp)
                    ).padding(5.dp)
                } else {
                    Modifier
                }
            )
        }
    }
}
