package com.selroren.app.ui.product.combine.bikini

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.selroren.app.ui.home.clipRoundedCorners
import com.selroren.core.data.ui_model.combine.ProductUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.imageView.SelrorenImageView
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.productPriceBgColor
import com.selroren.core.ui.utils.ImageDownloaderUtil
import com.selroren.core.ui.utils.noRippleClick

@Composable
private fun ColumnScope.PriceAndCartSection(
    priceText: String,
    discountPriceText: String?,
    onAddBikiniToCartClick: () -> Unit
) {
    // This is a ColumnScope extension because the row takes weight(1f) of the parent Column's
    // height. Inside it, the price box and the button each get weight(1f), so they split the width
    // evenly.
    Row(
        modifier = Modifier.fillMaxWidth().weight(1f).padding(bottom = 5.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .background(
                    color = productPriceBgColor,
                    shape = RoundedCornerShape(5.dp)
                )
                .padding(
                    horizontal = 10.dp,
                    vertical = 6.dp
                )
                .height(35.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                stringResource(R.string.combine_price),
                style = CustomTextStyle.regularNavyBlueSmall.copy(pinkfa5372)
            )
            Spacer(Modifier.height(5.dp))
            Row(
                verticalAlignment = Alignment.Top,
            ) {
                // The previous price is shown struck through before the current one
                if (discountPriceText != null) {
                    Text(
                        text = discountPriceText,
                        style = CustomTextStyle.regularNavyBlueSmall.copy(
                            color = pinkfa5372,
                            textDecoration = TextDecoration.LineThrough
                        )
                    )
                    Spacer(Modifier.width(5.dp))
                }
                Text(
                    text = priceText,
                    style = CustomTextStyle.regularNavyBlueSmall.copy(pinkfa5372)
                )
            }
        }
        Button(
            onClick = {
                onAddBikiniToCartClick()
            },
            modifier = Modifier
                .weight(1f)
                .padding(start = 10.dp),
            colors = ButtonDefaults.buttonColors(pinkfa5372),
            shape = RoundedCornerShape(15)
        ) {
            Text(
                text = stringResource(R.string.add_bikini_to_cart),
                style = CustomTextStyle.regularWhite
            )
        }
    }
}

@Composable
fun ColumnScope.ProductItemRow(
    productModel: ProductUIModel?,
    onProductClick: (String) -> Unit,
    onAddPantyToCartClick: (ProductUIModel) -> Unit,
    onFavoriteToggle: (ProductUIModel) -> Unit,
    modifier: Modifier = Modifier,
    isFavorite: Boolean = false,
) {
    // A null model draws nothing at all and leaves no empty row.
    if (productModel == null) return
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The 3f weight against the favourite icon's 1f gives this part 3/4 of the width. For
        // example, on a 400dp row that is 300dp.
        Row(
            modifier = Modifier.weight(3f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            val productImage = ImageDownloaderUtil.editedTheUrl(productModel.image, 300, 300)

            SelrorenImageView(
                productImage,
                modifier = Modifier
                    .fillMaxWidth(0.15f)
                    .wrapContentHeight()
                    .heightIn(max = 64.dp)
                    .noRippleClick {
                        // Both the image and the text report the product's brand, not its name.
                        onProductClick(productModel.brand)
                    }
                    .clipRoundedCorners(5.dp),
                contentScale = ContentScale.Crop
            )

            Spacer(modifier = Modifier.width(10.dp))
            Column(
                modifier = Modifier
                    .noRippleClick {
                        onProductClick(productModel.brand)
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = productModel.name,
                    style = CustomTextStyle.regularNavyBlueSmall,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.height(10.dp))
                ProductPriceRow(productModel)
            }
        }

        Image(
            painter = if (productModel.isFavorite) painterResource(R.drawable.icons_favorite) else painterResource(
                R.drawable.ic_my_favorites
            ),
            contentDescription = "Add to favorites",
            modifier = Modifier
                .weight(1f)
                .noRippleClick {
                    onFavoriteToggle(productModel)
                }
                .padding(5.dp)
        )
    }
}
