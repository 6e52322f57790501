/*
 * Builds the find-in-store screen: a modal drawer whose content is a top bar, a size picker, city,
 * town and near-me filters, and a lazy list of stores. The screen collects four view model flows,
 * uiState, productDetailState, drawerList and storesState, and reports every user action and
 * loaded result back as a ProductDetailSearchStockUIEvents through updateUIEvents. Data goes round
 * a loop: the screen asks for the product detail, forwards its variant options as size options,
 * then shows the filters once a size is selected, and the drawer lists the cities or towns the
 * view model supplies. Flags in the UI model drive the settings popup, the drawer opening and the
 * loading dialog.
 */
package com.selroren.app.ui.product.detail.screens.search_stock

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selroren.app.ui.product.detail.components.ProductDetailSizeComponent
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.custom.view.buttons.ListResetButton
import com.selroren.core.ui.custom.view.divider.CustomHorizontalDivider
import com.selroren.core.ui.custom.view.drawer.CustomModalDrawerWithList
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.utils.statusBarHeight
import com.selroren.feature.stores.ui.screens.getPopUpModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Content shown inside the animated visibility block when no stores are available.
@Composable
fun AnimatedVisibilityScope.invokeEmptyUI() {
    // Calls EmptyUI with no message, the same form that EmptyUIComponent uses.
    EmptyUI()
}

@Composable
fun SearchProductStockScreen(
    productId: String,
    onBackPressed: (String) -> Unit,
    viewModel: SearchProductStockViewModel = hiltViewModel()
) {
    // With Unit as the key, the fetch is requested once each time the screen enters composition,
    // not on every recomposition; a new productId alone does not relaunch it.
    LaunchedEffect(Unit) {
        viewModel.updateUIEvents(
            ProductDetailSearchStockUIEvents.GetProductDetail(productId)
        )
    }
    val context = LocalContext.current
    statusBarHeight(context.resources)
    // Each flow is collected only while the lifecycle is at least STARTED, and any new value
    // recomposes the readers of that State.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val productDetailState = viewModel.productDetailState.collectAsStateWithLifecycle()
    val drawerList = viewModel.drawerList.collectAsStateWithLifecycle()
    val storesState = viewModel.storesState.collectAsStateWithLifecycle()
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()

    // Permission dialogs
    if (uiState.value.showSettingsPopUp) {
        CustomPopUp(
            { viewModel.updateUIEvents(ProductDetailSearchStockUIEvents.HideSettingsPopUp()) },
            uiState.value.popUp,
            {
                // The "package" scheme together with this app's own package name points the
                // settings screen at this app.
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.data = Uri.fromParts("package", context.packageName, null)
                ContextCompat.startActivity(context, intent, null)
            }
        )
    }

    if (uiState.value.openDrawer) {
        // The key is constant, so recompositions do not relaunch the effect while openDrawer stays
        // true; it restarts only after the flag has turned false and back. open() suspends until
        // the drawer is open, so ResetDrawerState is sent after the drawer has opened.
        LaunchedEffect(key1 = true) {
            drawerState.open()
            viewModel.updateUIEvents(ProductDetailSearchStockUIEvents.ResetDrawerState)
        }
    }
    if (uiState.value.showLoading) {
        LoadingDialog()
    }
    // This runs during composition, so every recomposition while the state is Success sends
    // StoresListChanged again. Success with null data, Empty and Error send nothing.
    with(storesState.value) {
        when (this) {
            is UIState.Success -> {
                data?.let {
                    viewModel.updateUIEvents(
                        ProductDetailSearchStockUIEvents.StoresListChanged(
                            stores = it.stores, message = it.message
                        )
                    )
                }
            }

            is UIState.Loading -> {
                LoadingDialog()
            }

            is UIState.Empty -> {

            }

            is UIState.Error -> {

            }
        }
    }

    // derivedStateOf recomposes only when the boolean flips, not on every scroll. For example,
    // with the size and filter rows and a stores message above the stores, the first store at
    // index 3 reaching the top turns it true, while index 2 keeps it false.
    val showTopBar by remember { derivedStateOf { listState.firstVisibleItemIndex >= 3 } }
    
    // Each drawer item click becomes a DrawerClicked event, and the list shown is whichever cities
    // or towns the view model last put in drawerList.
    CustomModalDrawerWithList(
        drawerState = drawerState,
        title = uiState.value.drawerTitle,
        items = drawerList.value,
        onItemClick = { item ->
            viewModel.updateUIEvents(
                ProductDetailSearchStockUIEvents.DrawerClicked(
                    item = item
                )
            )
        },
        isSearchVisible = true,
        searchHint = stringResource(com.selroren.core.resources.R.string.search),
        scope = scope,
        drawerClosedOnItemClicked = true,
        content = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.onPrimary),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TopBarView(
                        model = TopBarComponentUIModel(
                            title = stringResource(id = com.selroren.core.resources.R.string.product_details_screen_find_in_store_button),
                            shouldShowBackIcon = true
                        ),
                        onBack = {
                            onBackPressed.invoke("back_pressed")
                        }
                    )
                    Separator()

                    // SetSizeOptions is sent only when the product has a non-null, non-empty
                    // variantOptions list. Like the stores block, it repeats on each recomposition
                    // while the state is Success.
                    with(productDetailState.value) {
                        when (this) {
                            is UIState.Success -> {
                                data?.let { productData ->
                                    productData.variantOptions?.let { variantOptions ->
                                        if (variantOptions.isNotEmpty()) {
                                            viewModel.updateUIEvents(
                                                ProductDetailSearchStockUIEvents.SetSizeOptions(
                                                    variantOptions = variantOptions
                                                )
                                            )
                                        }
                                    }
                                }
                            }

                            is UIState.Loading -> {
                                LoadingDialog()
                            }

                            is UIState.Empty -> {

                            }

                            is UIState.Error -> {

                            }
                        }
                    }

                    // Inside LazyColumn's lambda, this is a LazyListScope, so the Column's
                    // ColumnScope is captured here. The item composables are ColumnScope
                    // extensions and need it to call AnimatedVisibility.
                    val columnScope = this
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = listState
                    ) {
                        populateStoresList(
                            model = viewModel,
                            uiState = uiState,
                            columnScope = columnScope,
                            context = context
                        )
                    }
                }
                // The Box draws later children on top, so the reset button floats over the list
                // instead of taking space in the Column.
                if (showTopBar) {
                    ListResetButton {
                        scrollToTop(listState, scope)
                    }
                }
            }
        }
    )
}

/**
 * animateScrollToItem is a suspend function, so it runs in the composition's remembered scope, and
 * that scope cancels it if the screen leaves.
 */
private fun scrollToTop(listState: LazyListState, scope: CoroutineScope) {
    scope.launch {
        listState.animateScrollToItem(0)
    }
}

/**
 * Emits lazy items in a fixed order: size options, selected size filters, then the stores message
 * and one row per store when storesList is non-null, and finally the empty-state item.
 */
private fun LazyListScope.populateStoresList(
    model: SearchProductStockViewModel,
    uiState: State<ProductDetailSearchStockUIModel>,
    columnScope: ColumnScope,
    context: Context
) {
    item {
        SizeOptionsComponent(
            model = model,
            uiState = uiState
        )
    }
    item {
        columnScope.SelectedSizeFilters(
            model = model,
            uiState = uiState,
            context = context
        )
    }
    // A null storesList adds neither the message item nor any rows. An empty list adds the message
    // item but no rows.
    uiState.value.storesList?.let { storesList ->
        item {
            columnScope.StoresMessage(
                uiState = uiState
            )
        }
        // A null entry still takes a lazy item but draws nothing. Every non-null store gets a
        // divider drawn above its row.
        items(storesList) { store ->
            store?.let {
                CustomHorizontalDivider()
                StockStoresListItem(stockStore = it)
            }
        }
    }
    // This item is always emitted; whether it shows anything depends only on showEmptyUI, not on
    // storesList.
    item {
        columnScope.EmptyUIComponent(
            uiState = uiState
        )
    }
}


@Composable
private fun LazyItemScope.SizeOptionsComponent(
    model: SearchProductStockViewModel,
    uiState: State<ProductDetailSearchStockUIModel>
) {
    // A fresh mutable copy of sizeOptions is passed on each recomposition. Every selection change
    // is reported as UpdateSelectedSize with the size and its new selected flag, and the first
    // callback does nothing.
    ProductDetailSizeComponent(
        {},
        uiState.value.sizeOptions.toMutableList(),
        { sizeData, selected ->
            model.updateUIEvents(
                ProductDetailSearchStockUIEvents.UpdateSelectedSize(
                    selectedSize = sizeData,
                    isSelected = selected
                )
            )
        },
        null,
        false,
        false,
        false
    )
}

@Composable
private fun ColumnScope.SelectedSizeFilters(
    model: SearchProductStockViewModel,
    uiState: State<ProductDetailSearchStockUIModel>,
    context: Context
) {
    // The city, town and near-me filters appear only after a size has been selected.
    AnimatedVisibility(visible = uiState.value.selectedSize != null) {
        FilterContent(
            selectedCity = uiState.value.selectedCity,
            onSelectCity = {

                model.updateUIEvents(
                    ProductDetailSearchStockUIEvents.CityClicked(
                        requireNotNull(
                            context.getString(
                                com.selroren.core.resources.R.string.city_select
                            )
                        )
                    )
                )
            },
            selectedCounty = uiState.value.selectedTown,
            onSelectCounty = {
                if (uiState.value.selectedCityId.isNotEmpty()) {
                    // Town taps are ignored while selectedCityId is empty, so a town drawer is
                    // requested only for a chosen city.
                    model.updateUIEvents(
                        ProductDetailSearchStockUIEvents.TownClicked(
                            drawerTitle = requireNotNull(
                                context.getString(com.selroren.core.resources.R.string.town_select)
                            ), cityCode = uiState.value.selectedCityId
                        )
                    )
                }
            },
            onSelectNearMe = {
                if (uiState.value.hasLocationPermission(context)) {
                    // The permission check runs at tap time. If permission is missing, the
                    // settings popup is requested instead of the location.
                    model.updateUIEvents(ProductDetailSearchStockUIEvents.GetLocation)
                } else {
                    model.updateUIEvents(
                        ProductDetailSearchStockUIEvents.ShowSettingsPopUp(
                            popUpModel = getPopUpModel(context)
                        )
                    )
                }
            }
        )
    }
}

@Composable
private fun ColumnScope.StoresMessage(
    uiState: State<ProductDetailSearchStockUIModel>
) {
    // Visible only when storesMessage is neither null nor empty, and that message is passed to
    // EmptyUI.
    AnimatedVisibility(visible = !uiState.value.storesMessage.isNullOrEmpty()) {
        EmptyUI(uiState.value.storesMessage)
    }
}

@Composable
private fun ColumnScope.EmptyUIComponent(
    uiState: State<ProductDetailSearchStockUIModel>
) {
    // Driven only by the showEmptyUI flag of the UI model, separate from the stores message above.
    AnimatedVisibility(visible = uiState.value.showEmptyUI) {
        EmptyUI()
    }
}
