/*
 * Compose helpers for the cart screen: they build the lazy-list body (warnings, products, gift,
 * extras, advantage areas, widgets), the drawer contents for discount code, points, collections
 * and size change, and the checkout start logic. Almost every user action becomes a
 * CartScreenUIEvents value passed to CartScreenViewModel.updateEvents, while drawers are opened
 * and closed through a DrawerState in a caller-supplied CoroutineScope. Screen data is read from
 * Compose State holders, and the Boolean flags are MutableState objects that the caller creates
 * and owns. Product codes are compared through normalizeProductCode, and the checkout cart id
 * comes from resolveCheckoutCartId depending on login and guest status.
 */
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
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.unit.dp
import com.selroren.core.data.model.ProductDetailsResponse
import com.selroren.feature.cart.ui.content.disaster.CartDisasterContent
import com.selroren.feature.cart.ui.content.empty.EmptyCartContent
import com.selroren.feature.cart.ui.content.extras.CartExtrasContent
import com.selroren.feature.cart.ui.content.gift.CartGiftItem
import com.selroren.feature.cart.ui.content.product.CartProductItem
import com.selroren.feature.cart.ui.content.warning.CartWarningContent
import com.selroren.feature.cart.ui.enums.CartScreenActionPopUpType
import androidx.compose.foundation.lazy.LazyItemScope
import com.selroren.app.utils.StaticUtil
import com.selroren.core.data.navigation.CheckUserNavArgs
import com.selroren.core.data.ui.WidgetComponentProductUIModel
import com.selroren.core.ui.custom.view.product.AdvantageAreas
import com.selroren.core.ui.utils.launchCheckUser
import com.selroren.core.ui.utils.openPDP
import com.selroren.feature.cart.ui.content.discount_code.CartDiscountCodeDrawerContent
import com.selroren.feature.cart.ui.content.widgets.CartWidgetsContent
import java.util.Locale
import androidx.compose.runtime.remember
import com.selroren.core.data.model.CartResponse
import com.selroren.feature.cart.ui.points.PointUseScreen

// Finds the cart product matching the update by entry id or by normalized product / base product codes.
private fun findCartProduct(
    state: State<CartScreenUIStateModel>,
    product: UpdateProductModel
): CartProductItemModel? {
    // Any one of the five comparisons is enough, and the first product in list order that
    // satisfies one wins. The entry id is compared raw; the codes are compared after
    // normalization, so "ab-12" and "AB12" count as equal.
    val match = cartUiState(state).cartData.products.firstOrNull { data ->
        data.entryId == product.entryId ||
            data.productCode.normalizeProductCode() == product.productId.normalizeProductCode() ||
            data.baseProductCode.normalizeProductCode() == product.productId.normalizeProductCode() ||
            data.productCode.normalizeProductCode() == product.baseProductId.normalizeProductCode() ||
            data.baseProductCode.normalizeProductCode() == product.baseProductId.normalizeProductCode()
    }
    // Gives null when no cart product matches; otherwise the raw product is converted without
    // favorite data.
    return match?.toUIModelWithoutFavorite()
}

private fun isCollectionMatchForProduct(
    productCode: String?,
    baseProductCode: String?,
    product: CartProductItemModel
): Boolean {
    // Both sides are normalized, so formatting differences in the codes do not matter. The base id
    // is tried first, then the product id.
    val baseId = product.baseProductId.normalizeProductCode()
    val productId = product.productId.normalizeProductCode()
    val first = productCode.normalizeProductCode()
    val second = baseProductCode.normalizeProductCode()
    // The isNotEmpty guards keep a product whose ids normalize to empty from matching anything.
    // Example: baseProductId "AB-12" becomes "AB12", and a collection item with code "ab 12" also
    // becomes "AB12", so this returns true.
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
    // The lookup uses the raw productId against the FavoritesManager singleton; the list in
    // favorites is only read, not searched.
    return FavoritesManager.getInstance().searchFavoriteList(product.productId)
}

/**
 * The small accessors below only read or write a State's value. They let callers pass State
 * holders around without touching .value directly.
 */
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
    // A context whose activity does not implement MainActivityActions yields false.
    val actions = context.findActivity() as? MainActivityActions
    val openCheckout = actions != null &&
        actions.isOpenCheckout() &&
        UserAccountManager.getInstance().isLogged()
    // The decision is taken once, when the state is created; later login or activity changes do
    // not update it unless setShouldOpenCheckout is called.
    return mutableStateOf(openCheckout)
}

private fun shouldOpenCheckout(state: MutableState<Boolean>): Boolean = state.value

internal fun setShouldOpenCheckout(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Only UIState.Success counts as loaded; any other UIState gives false.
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

/**
 * Starts false. DiscountCodeDrawer passes its value on as the coupon-fetch trigger and clears it
 * through the consumed callback.
 */
internal fun createDiscountCodeFlag(): MutableState<Boolean> = mutableStateOf(false)

private fun discountCodeFlag(state: MutableState<Boolean>): Boolean = state.value

internal fun setDiscountCodeFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

@Composable
internal fun DiscountCodeDrawer(
    scope: CoroutineScope,
    drawerState: DrawerState,
    focusManager: FocusManager,
    viewModel: CartScreenViewModel,
    discountFlag: MutableState<Boolean>,
    onClose: () -> Unit,
    uiState: State<CartScreenUIStateModel>
) {
    // The flag's value becomes isLoading and then triggerCouponFetch. The clear lambda becomes
    // onCouponFetchConsumed, so each time the flag is set the drawer sees one trigger, after which
    // the flag is back to false.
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

private fun clearDiscountCodeFlag(state: MutableState<Boolean>) {
    setDiscountCodeFlag(state, false)
}

private fun isCartLoaded(state: State<Boolean>): Boolean = state.value

@Composable
internal fun UsePointsDrawer(
    viewModel: CartScreenViewModel,
    scope: CoroutineScope,
    drawerState: DrawerState,
    onClose: () -> Unit,
    flagState: MutableState<Boolean>
) {
    // enableFlag is handed in as onNavigateToLogin, so the points flow's login path only sets
    // flagState to true; what that flag triggers is up to the caller.
    UsePointsDrawerContent(viewModel, scope, drawerState, onClose, { enableFlag(flagState) })
}

private fun enableFlag(state: MutableState<Boolean>) {
    state.value = true
}

@Composable
internal fun CollectionsDrawerContent(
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
    // Renders nothing for a product already marked as in a collection. onCollectionSaved sets that
    // mark, so a saved product gets no collections screen.
    if (!product.isCollection) {
        val baseProductId = product.baseProductId
        // The product is identified by its base id, or by its product id when the base id is
        // blank.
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
    // The drawer closes and the device vibrates on every callback, even when the check below finds
    // nothing saved.
    scope.launch { drawerState.close() }
    context.findActivity().vibrate()
    // The save counts when the screen returns a non-blank name, or when the manager already
    // reports a saved collection for the base id or the product id.
    if (!collectionName.isNullOrBlank() ||
        collectionsManager.isSavedCollectionForProduct(product.baseProductId) ||
        collectionsManager.isSavedCollectionForProduct(product.productId)
    ) {
        // The model is changed in place. The key in savedCollections follows productCollectionKey,
        // so readers of that map see the product as saved.
        product.isCollection = true
        val key = product.productCollectionKey()
        // A key that normalizes to empty is not stored, for example when both ids are blank or
        // hold only punctuation.
        if (key.isNotEmpty()) {
            savedCollections[key] = true
        }
        selectedProduct.value = product
        showCollections.value = false
    }
}

@Composable
internal fun SizeChangeDrawerContent(
    interactionSource: MutableInteractionSource,
    scope: CoroutineScope,
    drawerState: DrawerState,
    viewModel: CartScreenViewModel,
    uiState: State<CartScreenUIStateModel>,
    product: CartProductItemModel
) {
    // The left 40 percent of the width is an invisible tap target with no ripple (indication is
    // null); the drawer fills the rest.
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
        // Falls back to the product's own sizes while the view model has no drawer items yet.
        val sizes = if (sizeSelectDrawerItems.isEmpty()) product.sizes else sizeSelectDrawerItems
        // Arguments are positional. The item callback forwards size picks to the view model, the
        // second-to-last lambda draws the update button and the last handles closing.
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
    // Items of any other ModalDrawerUIModel type are ignored.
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
    // Takes the first selected size. If none is selected, no update is sent, but the drawer still
    // closes.
    val selectedSize = cartUiState(uiState).sizeSelectDrawerItems.firstOrNull { it.isSelected }
    if (selectedSize != null) {
        // The new product code is the size's code and the base product id is left empty. Quantity,
        // entryId and favorite status come from the current entry.
        val update = UpdateProductModel(
            selectedSize.sizeProductCode,
            "",
            product.quantity,
            product.entryId,
            product.isFavorite
        )
        viewModel.updateEvents(CartScreenUIEvents.UpdateProduct(update))
    }
    // The view model is told to close the size drawer before the animated close starts, in both
    // branches.
    viewModel.updateEvents(CartScreenUIEvents.CloseSizeSelectDrawer)
    scope.launch { drawerState.close() }
}

private fun closeSizeDrawer(viewModel: CartScreenViewModel, scope: CoroutineScope, drawerState: DrawerState) {
    viewModel.updateEvents(CartScreenUIEvents.CloseSizeSelectDrawer)
    scope.launch { drawerState.close() }
}

private fun uiStateValue(state: State<UIState<*>>): UIState<*> = state.value

/**
 * The first two list items are the warning and empty-cart slots from buildCartItems, so this is
 * true only from index 2 onward; index 1 gives false.
 */
private fun isScrolledPastFirstItem(listState: LazyListState): Boolean = listState.firstVisibleItemIndex > 1

// Lazy-list body of the cart screen and the callbacks of its items:
// warning, empty-cart, gift, extras and discount handling.

private fun clearFocus(manager: androidx.compose.ui.focus.FocusManager) {
    manager.clearFocus()
}

/**
 * Remove-all goes through the confirmation popup with an empty UpdateProductModel and the
 * DELETE_CART type. The empty-cart event goes to the activity when the popup is shown, not when
 * the removal is confirmed.
 */
internal fun showRemoveAllPopUp(model: CartScreenViewModel, context: android.content.Context) {
    model.updateEvents(
        CartScreenUIEvents.ShowPopUpBeforeRemove(
            showPopUp = true,
            actionModel = UpdateProductModel(),
            popUpType = CartScreenActionPopUpType.DELETE_CART
        )
    )
    val activity = context.findActivity() as? MainActivityActions

    activity?.sendEmptyCartsEvent()
}

/**
 * Only forwards the SharedCarts event; the view model decides what sharing does.
 */
internal fun sendSharedCarts(model: CartScreenViewModel) {
    model.updateEvents(
        CartScreenUIEvents.SharedCarts
    )
}

/**
 * Items are emitted in this order: warning, empty cart, products, gift, extras, advantage areas,
 * widgets and a bottom spacer. The warning and empty-cart items are always emitted even when they
 * draw nothing, so products always start at index 2.
 */
internal fun androidx.compose.foundation.lazy.LazyListScope.buildCartItems(
    model: CartScreenViewModel,
    cartState: androidx.compose.runtime.State<CartScreenUIStateModel>,
    context: android.content.Context,
    coroutineScope: CoroutineScope,
    drawerState: DrawerState,
    showLoginPrompt: androidx.compose.runtime.MutableState<Boolean>,
    setDiscountDrawerContent: (Any?, Any?) -> Unit,
    pointAction: (Any?, Any?) -> Unit,
    navigationAction: (String?) -> Unit
) {
    item {
        WarningItem(model, cartState)
    }
    item {
        EmptyCartItem(cartState)
    }

    // The product list is read while the list scope is built; a new state value rebuilds the scope
    // with the new list.
    val cartItems = cartState.value.cartData.products

    items(cartItems) { item ->
        val product = item.toUIModelWithoutFavorite()
        CartProductItem(
            model = product,
            onClick = { openPDP(context, product.productId) },
            onQuantityUpdate = { update, isRemove ->
                // The row marks a delete with true; a delete asks first, as the remove-all button does.
                if (isRemove) {
                    // The popup type depends on whether the entry is a favorite, so the
                    // confirmation can differ for favorite and non-favorite products.
                    model.updateEvents(
                        CartScreenUIEvents.ShowPopUpBeforeRemove(
                            true,
                            update,
                            if (update.isFavorite) CartScreenActionPopUpType.FAVORITE_FAVORITE
                            else CartScreenActionPopUpType.NOT_FAVORITE_PRODUCT
                        )
                    )
                } else {
                    // Quantity changes that are not removals go straight to the view model without
                    // a popup.
                    model.updateEvents(CartScreenUIEvents.UpdateProduct(update))
                }
            },
            onFavoriteToggle = { isFavorite, productId, baseProductId ->
                model.updateEvents(CartScreenUIEvents.FavoriteClicked(isFavorite, productId, baseProductId))
            },
            onRemove = { removed ->
                model.updateEvents(
                    CartScreenUIEvents.ShowPopUpBeforeRemove(
                        true,
                        UpdateProductModel(removed.productId, removed.baseProductId, removed.quantity, removed.entryId, removed.isFavorite),
                        if (removed.isFavorite) CartScreenActionPopUpType.FAVORITE_FAVORITE
                        else CartScreenActionPopUpType.NOT_FAVORITE_PRODUCT
                    )
                )
            },
            onSizePicker = { selected -> model.updateEvents(CartScreenUIEvents.OpenSizeSelectDrawer(selected)) }
        )
    }
    item {
        GiftItem(model, cartState)
    }
    item {
        ExtrasItem(
            cartState,
            context,
            model,
            coroutineScope,
            drawerState,
            setDiscountDrawerContent,
            showLoginPrompt,
            pointAction
        )
    }
    // Advantage areas are added only for a non-empty cart whose response carries a non-null list.
    if (cartState.value.cartData.products.isNotEmpty()) {
        cartState.value.cartData.cartResponse?.advantageAreas?.let { advantageAreas ->
            item {
                AdvantageAreas(
                    advantageAreaList = advantageAreas,
                    onNavUrlClick = navigationAction
                )
            }
        }
    }
    // The widgets section is left out while the cart is loading.
    if (!cartState.value.isLoading) {
        item {
            // The remembered selected-product state lives as long as this item's composition; a
            // favorite added from a widget is stored there.
            cartWidgetsSection(
                context,
                remember { mutableStateOf(null) },
                cartState,
                this
            )
        }
    }

    // The fixed 100 dp spacer leaves scroll room below the last item.
    item { Spacer(modifier = Modifier.size(100.dp)) }
}

@Composable
private fun WarningItem(
    model: CartScreenViewModel,
    cartState: State<CartScreenUIStateModel>
) {
    with(cartState.value) {
        // The warning and the cart message are independent checks, so both can show at once.
        if (showWarningContent) {
            CartWarningContent(
                title = warningModel.title,
                message = warningModel.message,
                onDismiss = { dismissWarning(model) }
            )
        }
        // The cart message is shown whenever present, and a missing title or message becomes an
        // empty string.
        if (cartData.cartMessage != null) {
            CartDisasterContent(
                title = cartData.cartMessage?.title.orEmpty(),
                message = cartData.cartMessage?.message.orEmpty()
            )
        }
    }
}

private fun dismissWarning(model: CartScreenViewModel) {
    model.updateEvents(
        CartScreenUIEvents.DismissWarningContent
    )
}

@Composable
private fun EmptyCartItem(cartState: androidx.compose.runtime.State<CartScreenUIStateModel>) {
    with(cartState.value) {
        // Requiring isLoading to be false keeps the empty-cart content hidden while the cart is
        // still loading.
        if (cartData.products.isEmpty() && isLoading.not()) {
            EmptyCartContent()
        }
    }

}

@Composable
private fun GiftItem(
    model: CartScreenViewModel,
    cartState: State<CartScreenUIStateModel>
) {
    with(cartState.value) {
        // The gift row appears only for a positive quantity, and each change sends UpdateGift with
        // the new quantity.
        if (giftModel.quantity > 0) {
            CartGiftItem(
                quantity = giftModel.quantity,
                title = giftModel.totalPrice,
                imageUrl = giftModel.imageUrl,
                onChange = {
                    updateGift(model, it)
                }
            )
        }
    }

}

private fun updateGift(model: CartScreenViewModel, quantity: Int) {
    model.updateEvents(
        CartScreenUIEvents.UpdateGift(quantity)
    )
}

@Composable
private fun ExtrasItem(
    cartState: androidx.compose.runtime.State<CartScreenUIStateModel>,
    context: android.content.Context,
    model: CartScreenViewModel,
    coroutineScope: CoroutineScope,
    drawerState: DrawerState,
    setDiscountDrawerContent: (Any?, Any?) -> Unit,
    showBottomSheet: androidx.compose.runtime.MutableState<Boolean>,
    pointAction: (Any?, Any?) -> Unit
) {
    // The extras block (discount, gift, points) exists only when the cart has products.
    if (cartState.value.cartData.products.isNotEmpty()) {
        with(cartState.value) {
            // Summary row that carries the applied discount code
            val summary = cartData.cartResponse
                ?.cartSummary
                ?.cartSummaryDataList
                ?.firstOrNull {
                    it.key == "\u0130ndirim kodu"
                }
            // The shown discount code drops every "-" from the formatted summary value, so
            // "-50,00" becomes "50,00". The employee discount counts as applied only for a
            // logged-in employee with the flag true and a positive point amount. The employee
            // point offer needs the flag false (null excludes both) and a cart total above the
            // points: total 300.0 with 250 points shows it, a total of 200.0 does not.
            CartExtrasContent(
                onApplyClick = {
                    discountAction(
                        context,
                        model,
                        coroutineScope,
                        cartState,
                        setDiscountDrawerContent,
                        drawerState,
                        showBottomSheet
                    )
                },
                discountCode = summary?.formattedValue?.replace("-", "") ?: "",
                isDiscountApplied = isDiscountCodeApplied,
                onAddGiftClick = { addGift(model) },
                hasGift = giftModel.quantity > 0,
                isGiftCardVisible = giftModel.isGiftCardVisible,
                basePrice = giftModel.basePrice,
                usedTotalCrmPoint = cartData.usedTotalCrmPoint,
                isEmployeeDiscountApplied = UserAccountManager.getInstance().isLogged &&
                        UserAccountManager.getInstance().employee &&
                        cartData.isEmployeeDiscountApplied == true &&
                        (cartData.crmTotalEmployeePointAmount ?: 0L) > 0L,
                crmTotalEmployeePointAmount = cartData.crmTotalEmployeePointAmount,
                onPointClick = { launchAction(coroutineScope, pointAction, drawerState) },
                onResetClick = { resetSelectedPoint(model) },
                showEmployeePoint = UserAccountManager.getInstance().isLogged &&
                        UserAccountManager.getInstance().employee &&
                        cartData.isEmployeeDiscountApplied == false &&
                        (cartData.crmTotalEmployeePointAmount
                            ?: 0L) > 0L &&
                        (cartData.cartResponse?.totalPrice?.value?.toDouble() ?: 0.0) > (cartData.crmTotalEmployeePointAmount ?: 0L).toDouble(),
            )
        }

    }
}

private fun discountAction(
    context: android.content.Context,
    model: CartScreenViewModel,
    coroutineScope: CoroutineScope,
    cartState: androidx.compose.runtime.State<CartScreenUIStateModel>,
    setDiscountDrawerContent: (Any?, Any?) -> Unit,
    drawerState: DrawerState,
    showBottomSheet: androidx.compose.runtime.MutableState<Boolean>
) {
    // There are three paths: an applied code is removed, a logged-in user gets the code drawer,
    // and a guest gets the login sheet.
    if (cartState.value.isDiscountCodeApplied) {
        (context as? MainActivityActions)
            ?.sendDiscountCodeViewEvent(cartState.value.discountCode)
        model.updateEvents(CartScreenUIEvents.RemoveDiscountCode)
    } else if (UserAccountManager.getInstance().isLogged) {
        // The drawer takes the discount code content before it opens. This runs in coroutineScope
        // rather than inline, so the click handler returns at once.
        setDiscountDrawerContent(null, null)
        coroutineScope.launch {
            drawerState.open()
        }
    } else {
        // Guests get the flag the caller passed in; buildCartItems passes showLoginPrompt here.
        showBottomSheet.value = true
    }
}

private fun addGift(model: CartScreenViewModel) {
    model.updateEvents(
        CartScreenUIEvents.AddGift
    )
}

private fun launchAction(
    coroutineScope: CoroutineScope,
    pointAction: (Any?, Any?) -> Unit,
    drawerState: DrawerState
) {
    // The drawer takes the points content first. The point flow runs in coroutineScope, so the
    // click handler does not wait for it.
    pointAction(null, null)
    coroutineScope.launch {
        drawerState.open()
    }
}

private fun resetSelectedPoint(model: CartScreenViewModel) {
    model.updateEvents(
        CartScreenUIEvents.ResetSelectedPoint
    )
}

@Composable
private fun renderLazyCartItems(
    widgetsEnabled: List<ProductDetailsResponse.AdvantageArea>?,
    onWidgetAreaClick: (String) -> Unit,
    lazyListScope: LazyItemScope
) {
    AdvantageAreas(
        widgetsEnabled.orEmpty(),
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
    // Title and favorites-title clicks both open product details. Visible widget products are
    // reported for impression tracking, and favorites are shown only to logged-in users.
    CartWidgetsContent(
        onTitleClick = { productCode ->
            openProductDetail(context, productCode)
        },
        onFavoritesTitleClick = { productCode ->
            openProductDetail(context, productCode)
        },
        onVisibleProductsChanged = { products, collectionId, collectionName ->
            trackRecommendation(context, products, collectionId, collectionName)
        },
        showFavorites = UserAccountManager.getInstance().isLogged,
        onAction = {
            launchCheckUserFromWidget(context)
        },
        onFavoriteAdded = { product ->
            setSelectedProductFromWidget(selectedProductState, product)
        },
        // Leaves room below the widgets when the cart has products.
        spacing = if (cartUiState.cartData.products.isNotEmpty()) {
            100.dp
        } else {
            0.dp
        }
    )
}

private fun openProductDetail(context: Context, productCode: String) {
    openPDP(context, productCode)
}

private fun addToCartFromWidget(context: Context, productCode: String) {
    (context.findActivity() as? MainActivityActions)?.addToCartButtonClickedFromCartWidget(productCode)
}

private fun trackRecommendation(
    context: Context,
    products: List<WidgetComponentProductUIModel>,
    collectionId: String?,
    collectionName: String?
) {
    (context.findActivity() as? MainActivityActions)?.trackRecommendationImpression(
        products,
        collectionId,
        collectionName
    )
}

private fun launchCheckUserFromWidget(context: Context) {
    // Starts the user check with default navigation arguments.
    context.launchCheckUser(
        CheckUserNavArgs()
    )
}

private fun setSelectedProductFromWidget(
    selectedProductState: MutableState<WidgetComponentProductUIModel?>,
    product: WidgetComponentProductUIModel
) {
    selectedProductState.value = product
}

/**
 * Shows the summary and reports the delivery-fee view. As in discountAction, only a context that
 * is itself the activity sends the event.
 */
internal fun showDeliveryFeeSummary(viewModel: CartScreenViewModel, context: Context) {
    viewModel.updateEvents(CartScreenUIEvents.ShowSummary(true))
    (context as? MainActivityActions)?.sendDeliveryFeeViewEvent()
}

internal fun onCheckoutStart(
    onCheckoutStart: (String?) -> Unit,
    context: Context,
    viewModel: CartScreenViewModel,
    cartState: State<CartScreenUIStateModel>,
    isCheckoutPendingState: MutableState<Boolean>
) {
    val instance = UserAccountManager.getInstance()
    // The cart id depends on login and guest status; see resolveCheckoutCartId.
    val checkoutCartId = resolveCheckoutCartId(
        instance,
        cartState.value.cartData.cartResponse
    )

    // With a usable id the pending flag is cleared and checkout starts at once.
    if (!checkoutCartId.isNullOrEmpty()) {
        isCheckoutPendingState.value = false
        onCheckoutStart(checkoutCartId)
    } else if (instance.isLogged) {
        // The pending flag lets only one refetch run. It stays true until a later call finds a
        // cart id and clears it. The refetch skips tracking.
        if (!isCheckoutPendingState.value) {
            isCheckoutPendingState.value = true
            (context.findActivity() as? MainActivityActions)?.openQuickBuyCheckout()
            viewModel.updateEvents(
                CartScreenUIEvents.GetCart(
                    sendTrackingEvent = false,
                    isCartPage = true
                )
            )
        }
    } else if (StaticUtil.notNullOrEmpty(instance.userGuestMailAdress)) {
        // A guest with a stored e-mail is sent to the user check with the guest cart guid. The
        // page type defaults to "redirect_checkout" when no activity actions are found.
        val activityActions = context.findActivity() as? MainActivityActions
        activityActions?.openQuickBuyCheckout()
        val cartGuid = instance.userGuestCartGuid
        val authPageType = activityActions?.checkoutAuthPageType()
            ?: "redirect_checkout"
        context.launchCheckUser(
            CheckUserNavArgs(
                cardId = cartGuid,
                pageType = authPageType
            )
        )
        viewModel.checkoutStepLogin()
    } else {
        val activityActions = context.findActivity() as? MainActivityActions
        activityActions?.openQuickBuyCheckout()
        val cartGuid = instance.userGuestCartGuid
        val authPageType = activityActions?.checkoutAuthPageType()
            ?: "redirect_checkout"
        context.launchCheckUser(
            CheckUserNavArgs(
                cardId = cartGuid,
                pageType = authPageType
            )
        )
        viewModel.checkoutStepLogin()
    }
}

internal fun scrollCartToTopAction(scope: CoroutineScope, listState: LazyListState) {
    // The scroll animation runs in the given scope, so the caller does not wait for it.
    scope.launch {
        listState.animateScrollToItem(0)
    }
}

internal fun CartProductItemModel.productCollectionKey(): String {
    // A blank base id falls back to the product id. Example: base " " and product "ab-12" give
    // "AB12".
    return baseProductId.ifBlank { productId }.normalizeProductCode()
}

internal fun CartProductItemModel.productFavoriteKey(): String {
    // The favorite key uses only the product id, never the base id.
    return productId.normalizeProductCode()
}

private fun WidgetComponentProductUIModel.productFavoriteKey(): String {
    return productCode.normalizeProductCode()
}

// Strips everything but letters and digits so codes compare regardless of formatting.
private fun String?.normalizeProductCode(): String {
    // The regex keeps only ASCII letters and digits, so other characters (accented letters too)
    // are removed. Example: "ab-12 x" becomes "AB12X", and null becomes an empty string.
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
    // Lookup order: the manager by base id, then by product id, then the first cached collection
    // holding a matching product. The arguments passed to isCollectionMatchForProduct arrive in
    // the other order, but the matcher compares both codes against both ids, so the order does not
    // change the result.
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
    // Clear closes the drawer and drops focus, retry calls onDismiss, and the error text is passed
    // only while the state is flagged as an error.
    CartDiscountCodeDrawerContent(
        onClearClick = {
            closeDiscountDrawer(coroutineScope, focusManager, drawerState)
        },
        triggerCouponFetch = isLoading,
        onCouponFetchConsumed = onRemoveDiscountCode,
        code = uiState.discountCode,
        onCodeChanged = { code ->
            updateDiscountCode(viewModel, code)
        },
        onCodeEntered = { code ->
            applyDiscountCode(viewModel, code)
        },
        onRetry = onDismiss,
        errorMessage = if (uiState.isError) uiState.errorMessage else null,
        lastApplyDiscountCode = uiState.lastApplyDiscountCode
    )
}

private fun closeDiscountDrawer(
    coroutineScope: CoroutineScope,
    focusManager: FocusManager,
    drawerState: DrawerState
) {
    coroutineScope.launch {
        drawerState.close()
    }
    // Focus is cleared at once, while the drawer close animates in the coroutine.
    focusManager.clearFocus()
}

private fun updateDiscountCode(viewModel: CartScreenViewModel, code: String) {
    viewModel.updateEvents(CartScreenUIEvents.UpdateDiscountCode(code))
}

private fun applyDiscountCode(viewModel: CartScreenViewModel, code: String?) {
    viewModel.updateEvents(CartScreenUIEvents.ApplyDiscountCode(code))
}

internal fun MainActivityActions.checkoutAuthPageType(): String {
    // The quick-buy checkout path gets its own page type; every other case uses the plain checkout
    // type.
    if (isOpenQuickBuyCheckout()) {
        return "redirect_quick_buy_checkout"
    }
    return "redirect_checkout"
}

/**
 * Logged-in users check out with the cart code; guests need a stored e-mail and use the
 * stored cart id, then the cart guid, then the cart code.
 */
internal fun resolveCheckoutCartId(user: UserAccountManager, cart: CartResponse.Cart?): String? {
    // A blank stored cart id is treated as absent. Logged in with cart code "C1" returns "C1";
    // logged in without a code returns the stored id or null. A guest with an e-mail and a stored
    // id "S1" returns "S1".
    val cartId: String? = UserAccountManager.getCartId().takeIf { !it.isBlank() }
    if (user.isLogged) {
        cart?.code?.takeIf { it.isNotBlank() }?.let { return it }
    } else {
        if (!StaticUtil.notNullOrEmpty(user.userGuestMailAdress)) {
            return null
        }
        if (cartId == null) {
            return cart?.guid?.takeIf { it.isNotBlank() }
                ?: cart?.code?.takeIf { it.isNotBlank() }
        }
    }
    return cartId
}


private suspend fun confirmPointsUse(
    state: DrawerState,
    model: CartScreenViewModel,
    onNavigateToLogin: () -> Unit
) {
    // Points are applied only while the drawer is open, so a tap that arrives after it closed does
    // nothing.
    if (state.isOpen) {
        applyPointsAndCloseDrawer(state, model, onNavigateToLogin)
    }
}

@Composable
fun UsePointsDrawerContent(
    model: CartScreenViewModel,
    scope: CoroutineScope,
    state: DrawerState,
    onDismiss: () -> Unit,
    onNavigateToLogin: () -> Unit
) {
    // Each handler is remembered with the values it captures as keys, so the same lambda instance
    // is reused until one of them changes.
    val onCloseDrawerClick: () -> Unit = remember(scope, state) {
        {
            scope.launch {
                closeUsePointsDrawer(state)
            }
        }
    }
    val onUsePointsClick: () -> Unit = remember(onDismiss) {
        {
            onDismiss()
        }
    }
    // Runs in scope because confirmPointsUse suspends.
    val onGoPointsClick: () -> Unit = remember(scope, state, model, onNavigateToLogin) {
        {
            scope.launch {
                confirmPointsUse(state, model, onNavigateToLogin)
            }
        }
    }
    // Arguments are positional, in this order: close, use points and go to points.
    PointUseScreen(
        model,
        onCloseDrawerClick,
        onUsePointsClick,
        onGoPointsClick,
    )
}
