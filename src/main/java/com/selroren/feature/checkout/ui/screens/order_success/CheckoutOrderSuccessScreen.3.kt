package com.selroren.feature.checkout.ui.screens.order_success

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.selroren.app.custom.view.product.StringParamComposable
import com.selroren.app.ui.home.clipRoundedCorners
import com.selroren.core.data.ui_model.combine.ProductUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.imageView.SelrorenImageView
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.productPreviousPriceColor
import com.selroren.core.ui.theme.productPriceBgColor
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.utils.ImageDownloaderUtil
import com.selroren.core.ui.utils.noRippleClick

@Composable
private fun ProductItemRow(
    scope: ColumnScope,
    model: ProductUIModel?,
    onProductClick: (productId: String) -> Unit,
    onFavoriteClick: (ProductUIModel) -> Unit,
    modifier: Modifier = Modifier
) {
    // A null model renders nothing.
    model ?: return
    with(scope) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .height(80.dp)
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The only weighted child, so it takes all width left after the fixed 36dp favorite
            // icon.
            Row(
                modifier = Modifier.weight(4f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The image is 15% of this row's width and as tall as the row's content (80dp
                // minus 2×8dp padding = 64dp).
                SelrorenImageView(
                    url = ImageDownloaderUtil.editedTheUrl(model.image, 300, 300),
                    modifier = Modifier
                        .fillMaxWidth(0.15f)
                        .fillMaxHeight()
                        .noRippleClick {
                            onProductClick(model.productId)
                        }
                        .clipRoundedCorners(5f),
                    scaleType = ContentScale.Crop
                )

                Spacer(modifier = Modifier.width(10.dp))

                // The image and the text both open the product, so either can be tapped.
                Column(
                    modifier = Modifier.noRippleClick {
                        onProductClick(model.productId)
                    },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = model.name,
                        maxLines = 1,
                        style = CustomTextStyle.regularNavyBlueSmall
                    )

                    Spacer(modifier = Modifier.height(10.dp))

                    ProductPriceRow(model = model)
                }
            }
            // The icon follows model.isFavorite only; a tap just reports the model, and the icon
            // changes when a new model arrives.
            val icon = painterResource(
                id = if (model.isFavorite) R.drawable.icons_favorite else R.drawable.ic_my_favorites
            )
            // Padding after the click modifier keeps the full 36dp as the tap target while the
            // icon is drawn in 26dp.
            Image(
                painter = icon,
                contentDescription = null,
                modifier = Modifier
                    .size(36.dp)
                    .noRippleClick {
                        onFavoriteClick(model)
                    }
                    .padding(5.dp)
            )
        }
    }
}

@Composable
private fun ProductPriceRow(
    model: ProductUIModel
) {
    // Copied into locals so the isNullOrEmpty check can smart-cast previousPrice to String inside
    // the item lambdas.
    val previousPrice = model.previousPrice
    val discountRate = model.discountRate
    return LazyRow(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        item {
            // With no previous price this item still exists but emits nothing, so the current
            // price starts the row.
            if (!previousPrice.isNullOrEmpty()) {
                Text(
                    text = previousPrice,
                    style = CustomTextStyle.regularNavyBlueSmall.copy(color = productPreviousPriceColor),
                    textDecoration = TextDecoration.LineThrough
                )
                Spacer(modifier = Modifier.width(5.dp))
            }
        }
        item {
            // Recomputed here because each item lambda is its own scope; it must match the check
            // above so the strike-through and the highlighted price appear together.
            val hasPreviousPrice = !previousPrice.isNullOrEmpty()
            val textStyle = CustomTextStyle.regularNavyBlueSmall.copy(
                color = if (hasPreviousPrice) {
                    pinkfa5372
                } else {
                    textColorNavyBlue
                }
            )
            Text(
                text = model.price,
                modifier = Modifier.then(
                    if (hasPreviousPrice) {
                        // Background comes before padding, so the rounded fill also covers the 5dp
                        // inset around the text.
                        Modifier
                            .background(
                                color = productPriceBgColor,
                                shape = RoundedCornerShape(5.dp)
                            )
                            .padding(5.dp)
                    } else {
                        Modifier
                    }
                ),
                style = textStyle
            )
        }
        item {
            com.selroren.app.custom.view.product.StringParamComposable(textStyle = CustomTextStyle.regularDeepBluePuttyXSmall)
        }
    }
}
