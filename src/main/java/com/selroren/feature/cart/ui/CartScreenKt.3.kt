package com.selroren.feature.cart.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.dp
import com.selroren.app.managers.CollectionsManager
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.utils.StaticUtil
import com.selroren.core.data.model.ProductsItem
import com.selroren.core.data.navigation.CheckUserNavArgs
import com.selroren.core.data.ui.WidgetComponentProductUIModel
import com.selroren.core.data.ui.collections.CollectionUIStateModel
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.custom.view.product.AdvantageAreas
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.launchCheckUser
import com.selroren.core.ui.utils.openPDP
import com.selroren.feature.cart.ui.content.discount_code.CartDiscountCodeDrawerContent
import com.selroren.feature.cart.ui.content.product.CartProductItemModel
import com.selroren.feature.cart.ui.content.widgets.CartWidgetsContent
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
private fun renderLazyCartItems(
    widgetsEnabled: List<String>?,
    onWidgetAreaClick: (String) -> Unit,
    lazyListScope: LazyItemScope
) {
    AdvantageAreas(
        widgetsEnabled,
        { area -> advantageAreaSelected(onWidgetAreaClick, area) }
    )
}

private fun advantageAreaSelected(onWidgetAreaClick: (String) -> Unit, area: String) {
    onWidgetAreaClick(area)
}

@Composable
private fun cartWidgetsSection(
    context: Context,
    selectedProductState: MutableState<WidgetComponentProductUIModel?>,
    cartState: State<CartScreenUIStateModel>,
    lazyListScope: LazyItemScope
) {
    val cartUiState = cartState.value
    CartWidgetsContent(
        onOpenProductDetail = { productCode ->
            openProductDetail(context, productCode)
        },
        onAddToCartFromWidget = { productCode ->
            addToCartFromWidget(context, productCode)
        },
        onTrackRecommendation = { products, collectionId, collectionName ->
            trackRecommendation(context, products, collectionId, collectionName)
        },
        isUserLogged = UserAccountManager.getInstance().isLogged,
        onEmailToggle = {
            launchCheckUserFromWidget(context)
        },
        setSelectedProduct = { product ->
            setSelectedProductFromWidget(selectedProductState, product)
        },
        // Leaves room below the widgets when the cart has products.
        peekHeight = if (cartUiState.cartData.products.isNotEmpty()) {
            100.dp
        } else {
            0.dp
        }
    )
}

private fun openProductDetail(context: Context, productCode: String) {
    openPDP(context, productCode)
}

/**
 * Does nothing when the hosting activity does not implement MainActivityActions.
 */
private fun addToCartFromWidget(context: Context, productCode: String) {
    (findActivity(context) as? MainActivityActions)?.addToCartButtonClickedFromCartWidget(productCode)
}

private fun trackRecommendation(
    context: Context,
    products: List<ProductsItem>,
    collectionId: String?,
    collectionName: String?
) {
    (findActivity(context) as? MainActivityActions)?.trackRecommendationImpression(
        products,
        collectionId,
        collectionName
    )
}

private fun launchCheckUserFromWidget(context: Context) {
    launchCheckUser(
        context,
        CheckUserNavArgs()
    )
}

private fun setSelectedProductFromWidget(
    selectedProductState: MutableState<WidgetComponentProductUIModel?>,
    product: WidgetComponentProductUIModel
) {
    // Writing this state recomposes readers of the selected widget product.
    selectedProductState.value = product
}

private fun showDeliveryFeeSummary(viewModel: CartScreenViewModel, context: Context) {
    viewModel.updateEvents(CartScreenUIEvents.ShowSummary(true))
    (context as? MainActivityActions)?.sendDeliveryFeeViewEvent()
}

private fun onCheckoutStart(
    onCheckoutStart: (String?) -> Unit,
    context: Context,
    viewModel: CartScreenViewModel,
    cartState: State<CartScreenUIStateModel>,
    isCheckoutPendingState: MutableState<Boolean>
) {
    val instance = UserAccountManager.getInstance()
    val checkoutCartId = resolveCheckoutCartId(
        instance,
        cartState.value.cartData.cartResponse
    )

    // A resolved cart id always wins: checkout starts with it and any pending flag is cleared, so
    // a later tap can start a new attempt.
    if (!checkoutCartId.isNullOrEmpty()) {
        isCheckoutPendingState.value = false
        onCheckoutStart(checkoutCartId)
    } else if (instance.isLogged) {
        // The pending flag stops repeated taps from opening quick-buy and forcing another cart
        // refresh while one is already underway. It is cleared only when a later call finds a cart
        // id.
        if (!isCheckoutPendingState.value) {
            isCheckoutPendingState.value = true
            (findActivity(context) as? MainActivityActions)?.openQuickBuyCheckout()
            // Forces a fresh cart fetch so that a later call can resolve a checkout cart id.
            viewModel.updateEvents(
                CartScreenUIEvents.GetCart(
                    isManualCall = false,
                    isForceRefresh = true
                )
            )
        }
    } else if (StaticUtil.notNullOrEmpty(instance.userGuestMailAdress)) {
        // Guests with a stored email go through the check-user flow with the guest cart guid. The
        // page type falls back to "redirect_checkout" when the activity does not implement
        // MainActivityActions.
        val activityActions = findActivity(context) as? MainActivityActions
        activityActions?.openQuickBuyCheckout()
        val cartGuid = instance.userGuestCartGuid
        val authPageType = activityActions?.let(::checkoutAuthPageType)
            ?: "redirect_checkout"
        launchCheckUser(
            context,
            CheckUserNavArgs(
                cardGuid = cartGuid,
                authPageType = authPageType
            )
        )
        viewModel.checkoutStepLogin()
    } else {
        // Users with no login and no guest email take the same check-user route as the guest
        // branch above.
        val activityActions = findActivity(context) as? MainActivityActions
        activityActions?.openQuickBuyCheckout()
        val cartGuid = instance.userGuestCartGuid
        val authPageType = activityActions?.let(::checkoutAuthPageType)
            ?: "redirect_checkout"
        launchCheckUser(
            context,
            CheckUserNavArgs(
                cardGuid = cartGuid,
                authPageType = authPageType
            )
        )
        viewModel.checkoutStepLogin()
    }
}

private fun scrollCartToTopAction(scope: CoroutineScope, listState: LazyListState) {
    // The animated scroll is a suspend call, so it needs the given scope.
    scope.launch {
        listState.animateScrollToItem(0)
    }
}

internal fun CartProductItemModel.productCollectionKey(): String {
    // A blank base product id falls back to the product id, so variants group under their base
    // product when one is set.
    return baseProductId.ifBlank { productId }.normalizeProductCode()
}

internal fun CartProductItemModel.productFavoriteKey(): String {
    return productId.normalizeProductCode()
}

private fun WidgetComponentProductUIModel.productFavoriteKey(): String {
    return productCode.normalizeProductCode()
}

// Strips everything but letters and digits so codes compare regardless of formatting.
private fun String?.normalizeProductCode(): String {
    // Null becomes "". Locale.ROOT keeps upper-casing independent of the device language, so
    // "ab-12 3" always becomes "AB123".
    return this
        ?.replace(Regex("[^A-Za-z0-9]"), "")
        ?.trim()
        ?.uppercase(Locale.ROOT)
        .orEmpty()
}

// Falls back to scanning the cached collections when the manager knows no collection for the product.
internal fun resolveCollectionId(
    collectionsManager: CollectionsManager,
    collectionState: State<CollectionUIStateModel>,
    product: CartProductItemModel
): String? {
    // The lookup order is base id, then product id, then the first cached collection containing a
    // matching product. Returns null when nothing matches or no collections are cached.
    return collectionsManager.getCollectionId(product.baseProductId)
        ?: collectionsManager.getCollectionId(product.productId)
        ?: collectionState.value.collections?.collections
            ?.firstOrNull { details ->
                details.collectionProducts.any { item ->
                    isCollectionMatchForProduct(item.baseProduct, item.code, product)
                }
            }
            ?.collectionId
}

@Composable
fun DiscountCodeDrawerContent(
    coroutineScope: CoroutineScope,
    drawerState: DrawerState,
    focusManager: FocusManager,
    uiState: CartScreenUIStateModel,
    viewModel: CartScreenViewModel,
    isLoading: Boolean,
    onRemoveDiscountCode: () -> Unit,
    onDismiss: () -> Unit
) {
    CartDiscountCodeDrawerContent(
        onCloseClick = {
            closeDiscountDrawer(coroutineScope, focusManager, drawerState)
        },
        isLoading = isLoading,
        onRemoveClick = onRemoveDiscountCode,
        discountCode = uiState.discountCode,
        onDiscountCodeChange = { code ->
            updateDiscountCode(viewModel, code)
        },
        onApplyClick = { code ->
            applyDiscountCode(viewModel, code)
        },
        onDismiss = onDismiss,
        errorMessage = if (uiState.isError) uiState.errorMessage else null,
        lastApplyDiscountCode = uiState.lastApplyDiscountCode
    )
}

private fun closeDiscountDrawer(
    coroutineScope: CoroutineScope,
    focusManager: FocusManager,
    drawerState: DrawerState
) {
    // The drawer close animation runs in the coroutine, while focus is cleared right away without
    // waiting for it.
    coroutineScope.launch {
        drawerState.close()
    }
    focusManager.clearFocus()
}

private fun updateDiscountCode(viewModel: CartScreenViewModel, code: String) {
    viewModel.updateEvents(CartScreenUIEvents.UpdateDiscountCode(code))
}

private fun applyDiscountCode(viewModel: CartScreenViewModel, code: String?) {
    viewModel.updateEvents(CartScreenUIEvents.ApplyDiscountCode(code))
}
