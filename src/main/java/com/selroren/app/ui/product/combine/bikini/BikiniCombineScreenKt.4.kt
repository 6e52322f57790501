package com.selroren.app.ui.product.combine.bikini

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.selroren.app.managers.CollectionsManager
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.ui.collections.CollectionUIState
import com.selroren.core.data.ui_model.combine.ProductUIModel
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.productPreviousPriceColor
import com.selroren.core.ui.theme.productPriceBgColor
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.theme.transparentGrayBackgroundColor
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.vibrate
import com.selroren.feature.init.data.ui.BikiniCombineProductType
import com.selroren.feature.init.data.ui.BikiniFilterDrawerUIModel
import com.selroren.feature.init.data.ui.SizeDrawerUIModel
import com.selroren.feature.profile.collections.CollectionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
private fun strikethroughPriceContent(s1: String?, scope: LazyItemScope) {
    // A null or empty s1 shows neither the struck price nor its spacer.
    s1?.takeIf(String::isNotEmpty)?.let { price ->
        Text(
            text = price,
            modifier = Modifier
                .background(transparentGrayBackgroundColor, RoundedCornerShape(5.dp))
                .padding(2.dp),
            textDecoration = TextDecoration.LineThrough,
            style = CustomTextStyle.regularNavyBlueSmall.copy(color = productPreviousPriceColor)
        )
        Spacer(Modifier.width(5.dp))
    }
}

@Composable
private fun priceContent(
    model: ProductUIModel,
    s1: String?,
    s2: String?,
    scope: LazyItemScope
) {
    Text(
        text = model.price,
        modifier = if (s1?.isNotEmpty() == true || s2?.isNotEmpty() == true) Modifier
            .background(
                productPriceBgColor,
                RoundedCornerShape(5.dp)
            )
            .padding(5.dp) else Modifier,

        style = CustomTextStyle.regularNavyBlueSmall.copy(
            color = if (s1?.isNotEmpty() == true) pinkfa5372 else textColorNavyBlue
        )
    )
}

private fun getBodyImageUrlForSelectedView(selectedView: FrontAndBackViewSelect): String =
    when (selectedView) {
        // Only BACK picks the back mannequin; every other value shows the front one.
        FrontAndBackViewSelect.BACK -> "https://cdn.shop.example/images/createcombine/bikini/back/arka_manken.png"
        else -> "https://cdn.shop.example/images/createcombine/bikini/on_manken.png"
    }

private fun ProductUIModel?.getImageUrlForSelectedView(
    selectedView: FrontAndBackViewSelect
): String =
    when (selectedView) {
        // A null product or missing image gives an empty URL.
        FrontAndBackViewSelect.BACK -> this?.backImageProductCdn ?: ""
        else -> this?.imageProductCdn ?: ""
    }

private fun handleCollectionAction(
    product: ProductUIModel,
    viewModel: BikiniCombineViewModel,
    collectionViewModel: CollectionViewModel,
    onShowLoginPopup: () -> Unit
) {
    // Logged-out users only get the login popup; no collection state changes.
    if (UserAccountManager.getInstance().isLogged) {
        // A non-null collection id means the product is already saved, so the tap removes it. Both
        // view models are told so their states stay in step.
        if (CollectionsManager().getCollectionId(product.productId) != null) {
            collectionViewModel.updateEvents(
                CollectionUIState.RemoveProductToCollection(
                    product.productId
                )
            )
            viewModel.onEvent(BikiniCombineEvent.RemoveFromCollection(product))
        } else {
            viewModel.onEvent(BikiniCombineEvent.ShowCollectionPopup(product))
        }
    } else {
        onShowLoginPopup()
    }
}

private fun handleDrawerButtonClick(
    drawerManager: DrawerManager,
    viewModel: BikiniCombineViewModel,
    scope: CoroutineScope,
    drawerState: DrawerState,
    context: Context
) {
    when (drawerManager.activeDrawer) {
        DrawerType.SIZE -> {
            val sizeModel = drawerManager.lastModalDrawerUIModel as? SizeDrawerUIModel
            if (sizeModel != null) {
                val productType = drawerManager.sizeProductType
                if (productType != null) {
                    val currentProduct = if (productType == BikiniCombineProductType.TOP) {
                        (viewModel.uiState.value as BikiniCombineUiStateModel).currentTopProduct
                    } else {
                        (viewModel.uiState.value as BikiniCombineUiStateModel).currentBottomProduct
                    }
                    // Null when there is no current product or no variant's code matches the
                    // chosen size code; the event is still sent with the null.
                    val selectedVariant = currentProduct?.allVariants?.firstOrNull {
                        it.code == sizeModel.sizeProductCode
                    }
                    viewModel.onEvent(
                        BikiniCombineEvent.SelectVariantCompleted(
                            currentProduct,
                            selectedVariant,
                            productType
                        )
                    )
                    // Confirm the chosen size, then go back to the product drawer.
                    scope.launch {
                        // These run in order inside one coroutine, so the drawer is fully closed
                        // before its content switches to PRODUCT, and only then reopens.
                        drawerState.close()
                        drawerManager.activeDrawer = DrawerType.PRODUCT
                        drawerState.open()
                    }
                } else {
                    // A size drawer with no product type falls back to add-to-cart, the same as
                    // the PRODUCT drawer.
                    vibrate(findActivity(context))
                    viewModel.onEvent(BikiniCombineEvent.AddToCart)
                }
            } else {
                // A size drawer whose last model is not a SizeDrawerUIModel also falls back to
                // add-to-cart.
                vibrate(findActivity(context))
                viewModel.onEvent(BikiniCombineEvent.AddToCart)
            }
        }

        DrawerType.FILTER -> {
            val filterModel = drawerManager.lastModalDrawerUIModel
            // Any other model leaves the filter unapplied and the drawer open.
            if (filterModel is BikiniFilterDrawerUIModel) {
                viewModel.onEvent(BikiniCombineEvent.ApplyFilter(filterModel))
                scope.launch { drawerState.close() }
            }
        }

        DrawerType.PRODUCT -> {
            vibrate(findActivity(context))
            viewModel.onEvent(BikiniCombineEvent.AddToCart)
        }

        else -> Unit
    }
}
