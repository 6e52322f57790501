package com.selroren.app.ui.product.listing.home

import android.content.DialogInterface
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.selroren.app.data.product.ProductFullDetailsData
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.data.product.listing.FacetData
import com.selroren.core.resources.R
import com.selroren.core.ui.base.PlpUIState
import com.selroren.feature.profile.collections.CollectionViewModel
import kotlinx.coroutines.CoroutineScope

private fun noOpFacetAction() {}

private fun noOpFacet(facet: SearchProductResponse.Facet) {}

private fun noOpSort(sort: SearchProductResponse.Sort) {}

private fun noOpSubCategory(category: SearchProductResponse.SubCategory) {}

private fun noOpFacetData(data: FacetData) {}

private fun noOpAction() {}

private fun noOpAction2() {}

/**
 * Setting the value to null is what hides a dialog driven by this state.
 */
private fun <T> clearState(state: MutableState<T?>) {
    state.value = null
}

private fun invokeAction(action: () -> Unit) {
    action()
}

private fun <T> clearSecondState(state: MutableState<T?>) {
    state.value = null
}

private fun <T> clearThirdState(state: MutableState<T?>) {
    state.value = null
}

private fun <T> clearFourthState(state: MutableState<T?>) {
    state.value = null
}

private fun dismissStockDialog(di: DialogInterface, which: Int) {
    di.dismiss()
}

private fun dismissBasketDialog(di: DialogInterface, which: Int) {
    di.dismiss()
}

@Composable
private fun NavigateToProductListingEffect(
    pendingNavigation: MutableState<String?>,
    coroutineScope: CoroutineScope,
    drawerState: DrawerState,
    plpState: PlpUIState,
    controller: NavHostController,
    onFacet: (SearchProductResponse.Facet) -> Unit,
    onSearch: () -> Unit,
    onClose: () -> Unit,
    onOpen: () -> Unit,
    onSort: (Boolean, Boolean) -> Unit,
    onSortSelected: (Boolean?, Boolean?) -> Unit,
    onItem: (SortingOption) -> Unit
) {
    // Keyed on Unit, so the effect starts once when this composable enters composition. Blocks
    // built on later recompositions are ignored, so the callbacks captured the first time stay in
    // use.
    LaunchedEffect(
        Unit,
        NavigateToProductListingBlock(
            pendingNavigation, coroutineScope, drawerState, plpState,
            controller, onFacet, onSearch, onClose, onOpen, onSort, onSortSelected, onItem
        )
    )
}

@Composable
private fun NavigateSingleTopEffect(
    pendingNavigation: MutableState<String?>,
    coroutineScope: CoroutineScope,
    drawerState: DrawerState,
    plpState: PlpUIState,
    controller: NavHostController,
    onFacet: (SearchProductResponse.Facet) -> Unit,
    onSearch: () -> Unit,
    onFacetSelected: (SearchProductResponse.Facet) -> Unit,
    onOpen: () -> Unit,
    onClose: () -> Unit,
    onSort: (Boolean, Boolean) -> Unit,
    onSortSelected: (Boolean?, Boolean?) -> Unit,
    onItem: (String?) -> Unit,
    entry: NavBackStackEntry
) {
    // Like the other effects here, this starts once per composition entry and does not restart
    // when the entry or callbacks change.
    LaunchedEffect(
        Unit,
        NavigateSingleTopBlock(
            entry, pendingNavigation, coroutineScope, drawerState, plpState,
            controller, onFacet, onSearch, onFacetSelected, onOpen, onClose,
            onSort, onSortSelected, onItem
        )
    )
}

@Composable
private fun QuickBuyEffect(
    drawerState: DrawerState,
    pendingNavigation: MutableState<String?>,
    coroutineScope: CoroutineScope,
    plpState: PlpUIState,
    onFacet: (String?) -> Unit,
    entry: NavBackStackEntry
) {
    // The value is a string, and "false" is used when there are no arguments or no quickBuy key.
    val quickBuy = entry.arguments?.getString("quickBuy") ?: "false"
    LaunchedEffect(
        Unit,
        QuickBuyBlock(
            drawerState, pendingNavigation, coroutineScope, plpState, quickBuy, onFacet
        )
    )
}

@Composable
private fun SizeCallbackEffect(
    pendingNavigation: MutableState<String?>,
    coroutineScope: CoroutineScope,
    drawerState: DrawerState,
    plpState: MutableState<SearchProductResponse?>,
    onSizeSelected: (FacetData, Boolean) -> Unit,
    controller: NavHostController,
    onClose: (Boolean) -> Unit,
    model: CollectionViewModel
) {
    LaunchedEffect(
        Unit,
        SizeCallbackBlock(
            pendingNavigation, coroutineScope, drawerState, plpState,
            onClose, model, onSizeSelected, controller
        )
    )
}

@Composable
private fun StockNotifyDialog(state: MutableState<Boolean?>) {
    if (state.value != null) {
        val context = LocalContext.current
        val message = context.resources.getString(R.string.product_notify_when_stock_desc_new)
        val okLabel = context.resources.getString(R.string.common_ok)
        val okListener = remember {
            DialogInterface.OnClickListener { di, which -> dismissStockDialog(di, which) }
        }

        MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_Rounded)
            .setMessage(message)
            .setNeutralButton(okLabel, okListener)
            .show()

        // Clearing the state here makes the next recomposition skip this block, so the dialog is
        // built and shown once for each non-null value written to the state.
        state.value = null
    }
}

@Composable
private fun AddToBasketDialog(
    state: MutableState<ProductFullDetailsData?>,
    onBasket: () -> Unit
) {
    if (state.value != null) {
        val context = LocalContext.current
        val message = context.resources.getString(R.string.shop_the_look_add_to_card_success_desc)
        val goToBasket = context.resources.getString(R.string.go_to_basket)
        // Keyed on onBasket so the listener is rebuilt when a different callback is passed. The
        // continue listener below captures nothing that changes, so it is remembered once.
        val goToBasketListener = remember(onBasket) {
            // Goes to the basket first, then dismisses. The negative button carries this action
            // and the positive button only closes.
            DialogInterface.OnClickListener { di, which -> onBasket(); dismissBasketDialog(di, which) }
        }
        val continueShopping = context.resources.getString(
            R.string.payment_completed_success_screen_continue_shopping_button
        )
        val continueShoppingListener = remember {
            DialogInterface.OnClickListener { di, which -> dismissBasketDialog(di, which) }
        }

        MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_Rounded)
            .setMessage(message)
            .setNegativeButton(goToBasket, goToBasketListener)
            .setPositiveButton(continueShopping, continueShoppingListener)
            .show()

        // Cleared right after show() so the following recomposition does not open a second dialog
        // for the same product.
        state.value = null
    }
}
