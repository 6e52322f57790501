package com.selroren.feature.cart.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.dp
import com.selroren.app.managers.CollectionsManager
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.model.ProductDetailsResponse
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.utils.findActivity
import com.selroren.feature.cart.ui.content.disaster.CartDisasterContent
import com.selroren.feature.cart.ui.content.empty.EmptyCartContent
import com.selroren.feature.cart.ui.content.extras.CartExtrasContent
import com.selroren.feature.cart.ui.content.gift.CartGiftItem
import com.selroren.feature.cart.ui.content.warning.CartWarningContent
import com.selroren.feature.cart.ui.enums.CartScreenActionPopUpType
import com.selroren.feature.profile.collections.CollectionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Lazy-list body of the cart screen and the callbacks of its items:
// warning, empty-cart, gift, extras and discount handling.

private fun clearFocus(manager: androidx.compose.ui.focus.FocusManager) {
    manager.clearFocus()
}

private fun showRemoveAllPopUp(model: CartScreenViewModel, context: android.content.Context) {
    model.updateEvents(
        CartScreenUIEvents.ShowPopUpBeforeRemove(
            showPopUp = true,
            updateProductModel = UpdateProductModel(),
            cartScreenActionPopUpType = CartScreenActionPopUpType.DELETE_CART
        )
    )
    // The empty-cart event is sent as soon as the popup is requested, whatever the user then
    // chooses. It is skipped if the activity does not implement MainActivityActions.
    val activity = context.findActivity() as? MainActivityActions

    activity?.sendEmptyCartsEvent()
}

private fun sendSharedCarts(model: CartScreenViewModel) {
    model.updateEvents(
        CartScreenUIEvents.SharedCarts
    )
}

private fun androidx.compose.foundation.lazy.LazyListScope.buildCartItems(
    model: CartScreenViewModel,
    cartState: androidx.compose.runtime.State<CartScreenUIStateModel>,
    verticalCarts: SnapshotStateMap<String, Boolean>,
    isVerticalDialogOpen: SnapshotStateMap<String, Boolean>,
    collectionsManager: CollectionsManager,
    context: android.content.Context,
    cartStateValue: androidx.compose.runtime.State<CartScreenUIStateModel>,
    collectionViewModel: CollectionViewModel,
    coroutineScope: CoroutineScope,
    drawerState: DrawerState,
    pointDialogState: androidx.compose.runtime.State<Boolean>,
    hasConfirmedPoint: androidx.compose.runtime.MutableState<Boolean?>,
    selectedListItem: androidx.compose.runtime.MutableState<Int>,
    selectedProductItem: androidx.compose.runtime.MutableState<Int>,
    showLoginPrompt: androidx.compose.runtime.MutableState<Boolean>,
    selectedItemsCount: androidx.compose.runtime.MutableState<Int>,
    sendPdpImpressions: (ProductDetailsResponse?, String, String) -> Unit,
    headerCount: androidx.compose.runtime.MutableState<Int>,
    deleteItem: (Any?, Any?) -> Unit,
    pointAction: (Any?, Any?) -> Unit,
    navigationAction: (String?) -> Unit,
    showCropProduct: androidx.compose.runtime.MutableState<Boolean>
) {
    // The warning and empty-cart items are always added, even when they draw nothing. Product rows
    // therefore always start at list index 2.
    item {
        WarningItem(model, cartState)
    }
    item {
        EmptyCartItem(cartState)
    }

    val cartItems = cartState.value.cartData.products

    // No key is given, so rows are identified by their position in the list.
    items(cartItems) { item ->
        CartItemsRow(
            data = item,
            verticalCarts = verticalCarts,
            isShowVerticalDialog = isVerticalDialogOpen,
            collectionsManager = collectionsManager,
            context = context,
            model = model,
            cartScreenUIStateModel = cartStateValue,
            collectionViewModel = collectionViewModel,
            coroutineScope = coroutineScope,
            sheetState = drawerState,
            pointDialogState = pointDialogState,
            hasConfirmedPoint = hasConfirmedPoint,
            selectedListItem = selectedListItem,
            selectedProductItem = selectedProductItem,
            showLoginPrompt = showLoginPrompt,
            selectedItemsCount = selectedItemsCount,
            sendPdpImpressions = sendPdpImpressions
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
            headerCount,
            drawerState,
            selectedItemsCount,
            deleteItem,
            showLoginPrompt,
            pointAction
        )
    }
    // Ads need both a non-empty cart and non-null advantageAreas.
    if (cartState.value.cartData.products.isNotEmpty()) {
        cartState.value.cartData.cartResponse?.advantageAreas?.let { advantageAreas ->
            item {
                AdvertisementAreaScreen(
                    advertisementList = advantageAreas,
                    navigationAction = navigationAction
                )
            }
        }
    }
    // Recommendations stay out of the list until loading has finished.
    if (!cartState.value.isLoading) {
        item {
            RecommendationList(
                recommendationDataList = cartState.value.onCartData.itemList,
                context = context,
                showCropProduct = showCropProduct
            )
        }
    }

    item { Spacer(modifier = Modifier.size(100.dp)) }
}

@Composable
private fun WarningItem(
    model: CartScreenViewModel,
    cartState: State<CartScreenUIStateModel>
) {
    with(cartState.value) {
        if (showWarningContent) {
            CartWarningContent(
                title = warningModel.title,
                message = warningModel.message,
                onDismiss = { dismissWarning(model) }
            )
        }
        // This is independent of the warning above, so both can be shown together. Missing title
        // or message fields show as empty text.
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
        // Checking isLoading keeps the empty state hidden while products are still being fetched.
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
        // A quantity of 0 or below hides the gift row entirely.
        if (giftModel.quantity > 0) {
            CartGiftItem(
                quantity = giftModel.quantity,
                totalPrice = giftModel.totalPrice,
                imageUrl = giftModel.imageUrl,
                onQuantityChange = {
                    updateGift(model, it)
                }
            )
        }
    }

}

private fun updateGift(model: CartScreenViewModel, it: Int) {
    model.updateEvents(
        CartScreenUIEvents.UpdateGift(it)
    )
}

@Composable
private fun ExtrasItem(
    cartState: androidx.compose.runtime.State<CartScreenUIStateModel>,
    context: android.content.Context,
    model: CartScreenViewModel,
    coroutineScope: CoroutineScope,
    headerCount: androidx.compose.runtime.MutableState<Int>,
    drawerState: DrawerState,
    selectedItemsCount: androidx.compose.runtime.MutableState<Int>,
    deleteItem: (Any?, Any?) -> Unit,
    showBottomSheet: androidx.compose.runtime.MutableState<Boolean>,
    pointAction: (Any?, Any?) -> Unit
) {
    // With no products, the extras section (discount, gift, points) is not drawn at all.
    if (cartState.value.cartData.products.isNotEmpty()) {
        with(cartState.value) {
            // Summary row that carries the applied discount code
            val summary = cartData.cartResponse
                ?.cartSummary
                ?.cartSummaryDataList
                ?.firstOrNull {
                    // Matching uses the exact label text, including the escaped capital letter. If
                    // no summary row carries it, discountCode falls back to "".
                    it.key == "\u0130ndirim kodu"
                }
            CartExtrasContent(
                onApplyClick = {
                    discountAction(
                        context,
                        model,
                        coroutineScope,
                        cartState,
                        selectedItemsCount,
                        deleteItem,
                        drawerState,
                        headerCount,
                        showBottomSheet
                    )
                },
                discountCode = summary?.formattedValue?.replace("-", "") ?: "",
                isDiscountApplied = isDiscountCodeApplied,
                onRemoveClick = { addGift(model) },
                hasGift = giftModel.quantity > 0,
                isGiftCardVisible = giftModel.isGiftCardVisible,
                basePrice = giftModel.basePrice,
                usedTotalCrmPoint = cartData.usedTotalCrmPoint,
                isEmployeeDiscountApplied = UserAccountManager.getInstance().isLogged &&
                        UserAccountManager.getInstance().employee &&
                        cartData.isEmployeeDiscountApplied == true &&
                        (cartData.crmTotalEmployeePointAmount ?: 0L) > 0L,
                crmTotalEmployeePointAmount = cartData.crmTotalEmployeePointAmount,
                onPointClick = { launchAction(coroutineScope, selectedItemsCount, pointAction, drawerState) },
                onResetClick = { resetSelectedPoint(model) },
                showEmployeePoint = UserAccountManager.getInstance().isLogged &&
                        UserAccountManager.getInstance().employee &&
                        cartData.isEmployeeDiscountApplied == false &&
                        (cartData.crmTotalEmployeePointAmount
                            ?: 0L) > 0L &&
                        (cartData.cartResponse?.totalPrice?.value?.toLong() ?: 0L) > (cartData.crmTotalEmployeePointAmount ?: 0L),
            )
        }

    }
}

private fun discountAction(
    context: android.content.Context,
    model: CartScreenViewModel,
    coroutineScope: CoroutineScope,
    cartState: androidx.compose.runtime.State<CartScreenUIStateModel>,
    selectedItemsCount: androidx.compose.runtime.MutableState<Int>,
    deleteItem: (Any?, Any?) -> Unit,
    drawerState: DrawerState,
    headerCount: androidx.compose.runtime.MutableState<Int>,
    showBottomSheet: androidx.compose.runtime.MutableState<Boolean>
) {
    // While a code is applied, the button removes it. The view event is sent with the current code
    // before RemoveDiscountCode changes the state. The event goes out only if the context itself
    // implements MainActivityActions.
    if (cartState.value.isDiscountCodeApplied) {
        (context as? MainActivityActions)
            ?.sendDiscountCodeViewEvent(cartState.value.discountCode)
        model.updateEvents(CartScreenUIEvents.RemoveDiscountCode)
    } else if (UserAccountManager.getInstance().isLogged) {
        // This runs in coroutineScope rather than inline, so the click handler returns at once.
        coroutineScope.launch {
            discountCodeFlow(
                selectedItemsCount,
                deleteItem,
                drawerState,
                headerCount
            )
        }
    } else {
        // Guests get the login prompt (showLoginPrompt from buildCartItems) instead of the
        // discount flow.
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
    selectedItemsCount: androidx.compose.runtime.MutableState<Int>,
    pointAction: (Any?, Any?) -> Unit,
    drawerState: DrawerState
) {
    // The point flow runs in coroutineScope, so the click handler does not wait for it.
    coroutineScope.launch {
        launchFlow(selectedItemsCount, pointAction, drawerState)
    }
}

private fun resetSelectedPoint(model: CartScreenViewModel) {
    model.updateEvents(
        CartScreenUIEvents.ResetSelectedPoint
    )
}
