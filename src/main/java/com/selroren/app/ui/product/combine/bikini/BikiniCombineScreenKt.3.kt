package com.selroren.app.ui.product.combine.bikini

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.selroren.core.data.ui_model.combine.ProductUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.loadingView.LoadingView
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.productPreviousPriceColor
import com.selroren.core.ui.theme.searchbar_bg
import com.selroren.core.ui.theme.transparentGrayBackgroundColor
import com.selroren.feature.profile.collections.CollectionViewModel

@Composable
private fun ColumnScope.ProductListSection(
    model: BikiniCombineUiStateModel,
    onShowLoginPopup: () -> Unit,
    onCartClick: () -> Unit,
    viewModel: BikiniCombineViewModel,
    collectionViewModel: CollectionViewModel,
    onProductSelected: (ProductUIModel?) -> Unit,
    onLabelSelected: (String) -> Unit,
) {
    // The context is read here because a CompositionLocal can only be read during composition, not
    // inside the click lambdas below.
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(
                elevation = 5.dp,
                shape = RoundedCornerShape(5.dp),
                clip = false,
                ambientColor = MaterialTheme.colorScheme.onPrimary,
                spotColor = MaterialTheme.colorScheme.onPrimary
            )
            .border(1.dp, searchbar_bg, RoundedCornerShape(5.dp))
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // While the price is loading, only the loading view is drawn. The product rows and totals
        // are hidden until it finishes.
        if (model.isLoadingPrice) {
            LoadingView(true)
        } else {
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.products_shown),
                style = CustomTextStyle.regularNavyBlueMedium
            )
            HorizontalDivider(
                modifier = Modifier.padding(vertical = 8.dp),
                thickness = 1.dp,
                color = searchbar_bg
            )
            // The top and bottom rows use identical collection and favorite handlers. Only the
            // product passed differs.
            ProductItemRow(
                model.currentTopProduct,
                onLabelSelected,
                { product ->
                    handleCollectionAction(
                        product,
                        viewModel,
                        collectionViewModel,
                        onShowLoginPopup
                    )
                },
                { product ->
                    onProductSelected(
                        if (product.isFavorite) null else product
                    )
                    handleFavoriteAction(
                        product,
                        viewModel,
                        onShowLoginPopup,
                        context
                    )
                }
            )
            ProductItemRow(
                model.currentBottomProduct,
                onLabelSelected,
                { product ->
                    handleCollectionAction(
                        product,
                        viewModel,
                        collectionViewModel,
                        onShowLoginPopup
                    )
                },
                { product ->
                    onProductSelected(
                        if (product.isFavorite) null else product
                    )
                    handleFavoriteAction(
                        product,
                        viewModel,
                        onShowLoginPopup,
                        context
                    )
                }
            )
            PriceAndCartSection(
                model.totalPrice,
                model.totalPreviousPrice,
                onCartClick
            )
        }
    }
}

@Composable
private fun ProductPriceRow(
    model: ProductUIModel
) {
    val oldPrice = model.oldPrice
    val previousPrice = model.previousPrice
    // The order is old price, previous price, then the current price. Either crossed-out entry
    // renders nothing when null or empty, so one, both or neither may appear.
    LazyRow(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        item {
            renderStrikethroughPrice(oldPrice)
        }
        item {
            renderStrikethroughPrice(previousPrice)
        }
        item {
            renderProductPrice(model, previousPrice, oldPrice)
        }
    }
}

// Crossed-out price on a rounded grey background; nothing is shown for a null or empty price.
@Composable
private fun LazyItemScope.renderStrikethroughPrice(text: String?) {
    if (!text.isNullOrEmpty()) {
        val newStyle = CustomTextStyle.regularNavyBlueSmall.copy(
            color = productPreviousPriceColor
        )
        Text(
            text = text,
            modifier = Modifier
                .background(
                    transparentGrayBackgroundColor,
                    RoundedCornerShape(5.dp)
                )
                .padding(horizontal = 2.dp, vertical = 2.dp),
            textDecoration = TextDecoration.LineThrough,
            style = newStyle
        )
        // The spacer sits inside the check, so a missing price leaves no gap before the next item.
        Spacer(modifier = Modifier.width(5.dp))
    }
}
