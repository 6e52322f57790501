package com.selroren.feature.cart.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import com.selroren.app.data.product.FavoriteData
import com.selroren.app.managers.CollectionsManager
import com.selroren.app.managers.FavoritesManager
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.ui.collections.CollectionUIStateModel
import com.selroren.core.data.ui_model.cart.CartUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.custom.view.drawer.CustomModalDrawerButtonContent
import com.selroren.core.ui.custom.view.drawer.CustomModalDrawerContent
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.vibrate
import com.selroren.feature.cart.mapper.cart.toUIModelWithoutFavorite
import com.selroren.feature.cart.ui.content.product.CartProductItemModel
import com.selroren.feature.init.data.ui.ModalDrawerUIModel
import com.selroren.feature.init.data.ui.SizeDrawerUIModel
import com.selroren.feature.profile.collections.CollectionViewModel
import com.selroren.feature.profile.collections.PDPCollectionsScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Finds the cart product matching the update by entry id or by normalized product / base product codes.
private fun findCartProduct(
    state: State<CartScreenUIStateModel>,
    product: UpdateProductModel
): CartProductItemModel? {
    // The first product wins, and an entry id match alone is enough. Otherwise the normalized
    // product and base codes of the cart item are compared with both the product id and the base
    // id of the update, so a size variant still finds its base product.
    val match = cartUiState(state).cartData.products.firstOrNull { data ->
        data.entryId == product.entryId ||
            normalizeProductCode(data.productCode) == normalizeProductCode(product.productId) ||
            normalizeProductCode(data.baseProductCode) == normalizeProductCode(product.productId) ||
            normalizeProductCode(data.productCode) == normalizeProductCode(product.baseProductId) ||
            normalizeProductCode(data.baseProductCode) == normalizeProductCode(product.baseProductId)
    }
    // Null when no cart product matches.
    return match?.toUIModelWithoutFavorite()
}

private fun isCollectionMatchForProduct(
    productCode: String,
    baseProductCode: String,
    product: CartProductItemModel
): Boolean {
    val baseId = normalizeProductCode(product.baseProductId)
    val productId = normalizeProductCode(product.productId)
    val first = normalizeProductCode(productCode)
    val second = normalizeProductCode(baseProductCode)
    // Empty ids never count as a match, so two products with blank codes are not matched to each
    // other. The base id is checked first, against either collection code.
    if (baseId.isNotEmpty() && (baseId == first || baseId == second)) {
        return true
    }
    return productId.isNotEmpty() && (productId == first || productId == second)
}

internal fun isFavoriteProduct(
    favorites: State<List<FavoriteData>>,
    product: CartProductItemModel
): Boolean {
    // Reading the list keeps the result in sync with favorite changes
    favoriteList(favorites).size
    // The answer comes from FavoritesManager, not from the list contents. The list is read above
    // only so that callers are recomposed when favorites change.
    return FavoritesManager.getInstance().searchFavoriteList(product.productId)
}

private fun cartUiState(state: State<CartScreenUIStateModel>): CartScreenUIStateModel = state.value

private fun favoriteList(state: State<List<FavoriteData>>): List<FavoriteData> = state.value

private fun setSheetVisible(state: MutableState<Boolean>, visible: Boolean) {
    state.value = visible
}

private fun collectionUiState(state: State<CollectionUIStateModel>): CollectionUIStateModel = state.value

private fun createToggleState(): MutableState<Boolean> = mutableStateOf(false)

private fun isToggleOn(state: MutableState<Boolean>): Boolean = state.value

private fun setToggle(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun cartUiResult(state: State<UIState<CartUIModel>>): UIState<CartUIModel> = state.value

// Checkout opens right away only when the activity asks for it and the user is logged in.
private fun createOpenCheckoutState(context: Context): MutableState<Boolean> {
    // A safe cast, so a host activity that is not a MainActivityActions yields false rather than a
    // crash.
    val actions = context.findActivity() as? MainActivityActions
    // Evaluated once when the state is created. A later login or logout does not change it until
    // it is set again.
    val openCheckout = actions != null &&
        actions.isOpenCheckout() &&
        UserAccountManager.getInstance().isLogged()
    return mutableStateOf(openCheckout)
}

private fun shouldOpenCheckout(state: MutableState<Boolean>): Boolean = state.value

internal fun setShouldOpenCheckout(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Only UIState.Success counts as loaded; any other state gives false.
 */
private fun computeCartLoaded(state: State<UIState<CartUIModel>>): Boolean =
    cartUiResult(state) is UIState.Success

private fun resetFlag(state: MutableState<Boolean>) {
    state.value = false
}

private fun resetFlagOnDismiss(state: MutableState<Boolean>) {
    state.value = false
}

private fun hideSheet(state: MutableState<Boolean>) {
    setSheetVisible(state, false)
}

private fun hideSheetOnDismiss(state: MutableState<Boolean>) {
    setSheetVisible(state, false)
}

private fun createDiscountCodeFlag(): MutableState<Boolean> = mutableStateOf(false)

private fun discountCodeFlag(state: MutableState<Boolean>): Boolean = state.value

internal fun setDiscountCodeFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

@Composable
private fun DiscountCodeDrawer(
    scope: CoroutineScope,
    drawerState: DrawerState,
    focusManager: FocusManager,
    viewModel: CartScreenViewModel,
    discountFlag: MutableState<Boolean>,
    onClose: () -> Unit,
    uiState: State<CartScreenUIStateModel>
) {
    DiscountCodeDrawerContent(
        scope,
        drawerState,
        focusManager,
        cartUiState(uiState),
        viewModel,
        discountCodeFlag(discountFlag),
        { clearDiscountCodeFlag(discountFlag) },
        onClose
    )
}

/**
 * Passed as the reset callback, so the drawer content can clear the flag itself.
 */
private fun clearDiscountCodeFlag(state: MutableState<Boolean>) {
    setDiscountCodeFlag(state, false)
}

private fun isCartLoaded(state: State<Boolean>): Boolean = state.value

@Composable
private fun UsePointsDrawer(
    viewModel: CartScreenViewModel,
    scope: CoroutineScope,
    drawerState: DrawerState,
    onClose: () -> Unit,
    flagState: MutableState<Boolean>
) {
    // The drawer content only switches the flag on; clearing it is left to the caller.
    UsePointsDrawerContent(viewModel, scope, drawerState, onClose, { enableFlag(flagState) })
}

private fun enableFlag(state: MutableState<Boolean>) {
    state.value = true
}

@Composable
private fun CollectionsDrawerContent(
    collectionViewModel: CollectionViewModel,
    scope: CoroutineScope,
    context: Context,
    collectionsManager: CollectionsManager,
    savedCollections: SnapshotStateMap<String, Boolean>,
    selectedProduct: MutableState<CartProductItemModel?>,
    showCollections: MutableState<Boolean>,
    drawerState: DrawerState,
    product: CartProductItemModel
) {
    // Products already marked as in a collection show no collections screen.
    if (!product.isCollection) {
        // A blank base id falls back to the product id as the code handed to PDPCollectionsScreen.
        val baseProductId = product.baseProductId
        PDPCollectionsScreen(
            collectionViewModel,
            { collectionName ->
                onCollectionSaved(
                    scope,
                    context,
                    collectionsManager,
                    product,
                    savedCollections,
                    selectedProduct,
                    showCollections,
                    drawerState,
                    collectionName
                )
            },
            if (baseProductId.isBlank()) product.productId else baseProductId
        )
    }
}

private fun onCollectionSaved(
    scope: CoroutineScope,
    context: Context,
    collectionsManager: CollectionsManager,
    product: CartProductItemModel,
    savedCollections: SnapshotStateMap<String, Boolean>,
    selectedProduct: MutableState<CartProductItemModel?>,
    showCollections: MutableState<Boolean>,
    drawerState: DrawerState,
    collectionName: String?
) {
    // The drawer closes and the device vibrates on every callback, whether or not anything was
    // saved.
    scope.launch { drawerState.close() }
    context.findActivity().vibrate()
    // The product counts as saved when a non-blank name came back, or when the manager already
    // reports its base or product id as saved.
    if (!collectionName.isNullOrBlank() ||
        collectionsManager.isSavedCollectionForProduct(product.baseProductId) ||
        collectionsManager.isSavedCollectionForProduct(product.productId)
    ) {
        // This mutates the shared item in place, so every holder of this instance sees the change.
        product.isCollection = true
        val key = productCollectionKey(product)
        // An empty key is not stored, so no entry is written under "".
        if (key.isNotEmpty()) {
            savedCollections[key] = true
        }
        selectedProduct.value = product
        showCollections.value = false
    }
}

@Composable
private fun SizeChangeDrawerContent(
    interactionSource: MutableInteractionSource,
    scope: CoroutineScope,
    drawerState: DrawerState,
    viewModel: CartScreenViewModel,
    uiState: State<CartScreenUIStateModel>,
    product: CartProductItemModel
) {
    // The tap area takes 40% of the width, and the drawer content fills the rest of the row.
    Row(modifier = Modifier.fillMaxSize()) {
        // Tapping the area outside the drawer closes it
        Box(
            modifier = Modifier
                .fillMaxWidth(0.4f)
                .fillMaxHeight()
                .clickable(interactionSource = interactionSource, indication = null) {
                    closeDrawer(scope, drawerState)
                }
        )
        val title = stringResource(R.string.product_search_screen_filter_size_title)
        val sizeSelectDrawerItems = cartUiState(uiState).sizeSelectDrawerItems
        // Falls back to the product's own sizes when the view model has not supplied drawer items
        // yet.
        val sizes = if (sizeSelectDrawerItems.isEmpty()) product.sizes else sizeSelectDrawerItems
        CustomModalDrawerContent(
            drawerState,
            scope,
            title,
            Alignment.TopEnd,
            R.drawable.icons_back_arrow,
            null,
            sizes,
            { item -> onSizeSelected(viewModel, item) },
            false,
            null,
            false,
            false,
            null,
            { SizeChangeDrawerButton(uiState, product, viewModel, scope, drawerState) },
            { closeSizeDrawer(viewModel, scope, drawerState) }
        )
    }
}

private fun closeDrawer(scope: CoroutineScope, drawerState: DrawerState) {
    scope.launch { drawerState.close() }
}

private fun onSizeSelected(viewModel: CartScreenViewModel, item: ModalDrawerUIModel) {
    // Drawer items of any other type are ignored.
    if (item is SizeDrawerUIModel) {
        viewModel.updateEvents(CartScreenUIEvents.ChangedSizeSelectForDrawer(item))
    }
}

@Composable
private fun SizeChangeDrawerButton(
    uiState: State<CartScreenUIStateModel>,
    product: CartProductItemModel,
    viewModel: CartScreenViewModel,
    scope: CoroutineScope,
    drawerState: DrawerState
) {
    CustomModalDrawerButtonContent(R.string.update, true) {
        applySelectedSize(viewModel, scope, uiState, product, drawerState)
    }
}

// Updates the cart entry to the selected size, then closes the size drawer.
private fun applySelectedSize(
    viewModel: CartScreenViewModel,
    scope: CoroutineScope,
    uiState: State<CartScreenUIStateModel>,
    product: CartProductItemModel,
    drawerState: DrawerState
) {
    // Without a selected size no update is sent, and the drawer still closes.
    val selectedSize = cartUiState(uiState).sizeSelectDrawerItems.firstOrNull { it.isSelected }
    if (selectedSize != null) {
        // The entry id, quantity and favorite flag are carried over from the current entry, so
        // only the size code changes.
        val update = UpdateProductModel(
            selectedSize.sizeProductCode,
            "",
            product.quantity,
            product.entryId,
            product.isFavorite
        )
        // The update is sent before the close event, so the view model handles it while the drawer
        // state still holds the selection.
        viewModel.updateEvents(CartScreenUIEvents.UpdateProduct(update))
    }
    viewModel.updateEvents(CartScreenUIEvents.CloseSizeSelectDrawer)
    scope.launch { drawerState.close() }
}

private fun closeSizeDrawer(viewModel: CartScreenViewModel, scope: CoroutineScope, drawerState: DrawerState) {
    viewModel.updateEvents(CartScreenUIEvents.CloseSizeSelectDrawer)
    scope.launch { drawerState.close() }
}

private fun uiStateValue(state: State<UIState<*>>): UIState<*> = state.value

/**
 * True only from index 2 onward: with the second item (index 1) at the top of the list the result
 * is still false.
 */
private fun isScrolledPastFirstItem(listState: LazyListState): Boolean = listState.firstVisibleItemIndex > 1
