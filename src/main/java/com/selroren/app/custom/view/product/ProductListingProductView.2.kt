package com.selroren.app.custom.view.product

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.selroren.core.data.model.QUICK_BUY_TYPE
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.data.product.listing.ProductListingGridViewType
import com.selroren.core.data.product.listing.ProductListingViewType
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.theme.transparentGrayBackgroundColor

/**
 * Each product occupies exactly one grid item.
 */
fun LazyGridScope.ProductListingMultiProductViewContent(product: SearchProductResponse.Product, configuration: Configuration, productListingViewType: ProductListingViewType, selectedFavoriteProduct: (Boolean, SearchProductResponse.Product) -> Unit = { _, _ -> }, goToProduct: (SearchProductResponse.Product) -> Unit, addToMyFavorite: (SearchProductResponse.Product) -> Unit, addToCart: (SearchProductResponse.Product, QUICK_BUY_TYPE?) -> Unit, navController: NavHostController, addToCollection: (SearchProductResponse.Product, String) -> Unit, removeToCollection: (SearchProductResponse.Product, String) -> Unit, isSelectedProductSavedInCollection: (SearchProductResponse.Product) -> Unit, isSavedCollection: MutableState<String>, anyProductsInYourCart: Boolean? = null, resetAnyProductsInYourCartForQuickBuy: () -> Unit, getAnyProductsInYourCartForQuickBuy: () -> Unit) = item {
    ProductListingProductViewContent(
        product,
        825,
        1240,
        ProductListingGridViewType.DIVIDED,
        configuration.orientation,
        when (productListingViewType) {
            // Only MULTI_VIEW fixes each cell at 186dp. Other view types keep the cell's own
            // height.
            ProductListingViewType.MULTI_VIEW -> Modifier.height(186.dp)
            else -> Modifier
        },
        productListingViewType,
        selectedFavoriteProduct,
        goToProduct,
        addToMyFavorite,
        addToCart,
        addToCollection,
        removeToCollection,
        isSelectedProductSavedInCollection,
        isSavedCollection,
        anyProductsInYourCart,
        resetAnyProductsInYourCartForQuickBuy,
        getAnyProductsInYourCartForQuickBuy)
}

@Composable
fun ProductListingProductDetailDiscountFlowView(product: SearchProductResponse.Product) {
    // The multi-percent label, paired with oldPrice, takes priority. The percent label, paired
    // with previousPrice, is tried only when the first check fails. Text returns Unit, so the
    // first let never yields null and both labels never show together. Each label also needs a
    // current value and a non-empty string, so the !! cannot throw.
    product.price?.takeIf { it.value != null && it.oldPrice?.value != null && !it.multiPercentWithString.isNullOrEmpty() }?.let { price ->
        Text(text = price.multiPercentWithString!!,
            modifier = Modifier.wrapContentWidth(),
            color = productPriceColor,
            fontSize = 12.sp,
            fontFamily = Type.workSansRegular,
            lineHeight = 18.sp)
    } ?: product.price?.takeIf { it.value != null && it.previousPrice?.value != null && !it.percentWithString.isNullOrEmpty() }?.let { price ->
        Text(text = price.percentWithString!!,
            modifier = Modifier.wrapContentWidth(),
            color = productPriceColor,
            fontSize = 12.sp,
            fontFamily = Type.workSansRegular,
            lineHeight = 18.sp)
    }
}

@Composable
fun ProductListingProductDetailOldPriceFlowView(product: SearchProductResponse.Product) {
    // A product without price renders nothing here. The same holds when oldPrice or value is
    // missing.
    product.price?.let { price ->
        if (price.oldPrice?.value != null)
            if (price.value != null)
                // show old price with line through
                if (price.oldPrice.value > price.value)
                    // The old price is drawn only when it is strictly greater than the current
                    // value. An equal or lower old price shows nothing, so no reduction is
                    // implied.
                    Text(text = price.oldPrice.formattedValue.orEmpty(),
                        modifier = Modifier.wrapContentWidth().background(transparentGrayBackgroundColor).padding(2.dp),
                        style = CustomTextStyle.regularLightGreyMedium.copy(textDecoration = TextDecoration.LineThrough))
    }
}

@Composable
fun ProductListingProductDetailPreviousPriceFlowView(product: SearchProductResponse.Product) {
    product.price?.let { price ->
        // show old price with line through, otherwise the current price
        if (price.previousPrice?.value != null && price.value != null && price.previousPrice.value > price.value)
            Text(text = price.previousPrice.formattedValue.orEmpty(),
                modifier = Modifier.wrapContentWidth().background(transparentGrayBackgroundColor).padding(2.dp),
                style = CustomTextStyle.regularLightGreyMedium.copy(textDecoration = TextDecoration.LineThrough))
        else
            Text(text = price.formattedValue.orEmpty(),
                modifier = Modifier.wrapContentWidth(),
                color = textColorNavyBlue,
                fontSize = 12.sp,
                fontFamily = Type.workSansRegular,
                lineHeight = 18.sp,
                maxLines = 1)
    }
}
