/*
 * Shows the paged favourites list and loads more as the user scrolls. observeLastVisibleItem
 * watches the list's scroll position and sends LoadNextPage to FavoritesViewModel when the end is
 * near, while FavoritesScreen renders the view model's uiState and forwards taps as
 * FavoritesScreenUIEvents. Both share one LazyListState and one uiState State, so the pager reads
 * the current loading and canLoadMore flags. Result dialogs come from a separate
 * productActionsState flow, and every one is dismissed by sending ResetSuccessState. When the
 * screen enters composition, it calls onNavigationVisibility(true) and requests the first remote
 * load once.
 */
package com.selroren.app.ui.profile.favorites

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.selroren.app.ui.product.listing.goToCart
import com.selroren.core.data.model.ProductActionSuccessType
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.custom.view.bottomModal.SuccessMessageBottomModal
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.custom.view.product.AddToProductBottomDialog
import com.selroren.core.resources.R
import com.selroren.feature.profile.collections.CollectionViewModel

/**
 * Suspends for as long as the calling coroutine lives, so it must run inside a LaunchedEffect and
 * is cancelled with it. latestUiState is passed as a State, not a value, so each check reads the
 * current model rather than the one captured at launch.
 */
suspend fun observeLastVisibleItem(
    favoritesListState: LazyListState,
    viewModel: FavoritesViewModel,
    latestUiState: State<FavoritesScreenUIStateModel>
) {
    // Emits the index of the last item laid out on screen. Null, meaning nothing is laid out, is
    // dropped and repeats are skipped, so the check below runs only when that index changes. A
    // page that finishes loading while the index stays put is not checked again until the user
    // scrolls.
    snapshotFlow { favoritesListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
        .filterNotNull()
        .distinctUntilChanged()
        .collectLatest { lastVisibleIndex ->
            val state = latestUiState.value
            // Example: with 20 favourites the threshold is 18, so index 18 or 19 triggers a load.
            // With one favourite, -1 is raised to 0, so index 0 triggers. The zero-size guard
            // keeps an empty list from paging, and the two loading flags stop a second request
            // while one is in flight.
            val totalItems = state.favorites.size
            // Request the next page once the last visible item is within two items of the end.
            if (
                totalItems != 0 &&
                !state.isLoading &&
                !state.isPaginationLoading &&
                state.canLoadMore &&
                lastVisibleIndex >= (totalItems - 2).coerceAtLeast(0)
            ) {
                viewModel.updateUIEvents(FavoritesScreenUIEvents.LoadNextPage)
            }
        }
}

/**
 * The user's favourites: a paged list with add-to-cart (size picker) and remove, and a notice
 * when a product was put into a collection. The bottom bar is shown while the screen is open.
 */
@Composable
fun FavoritesScreen(
    onNavigationBack: () -> Unit,
    onScanProductClick: (String) -> Unit,
    onNavigationVisibility: (Boolean) -> Unit,
    onScanCollectionClick: (String) -> Unit,
    viewModel: CollectionViewModel,
    favoritesViewModel: FavoritesViewModel = hiltViewModel(),
) {
    val uiState = favoritesViewModel.uiState.collectAsState()
    val listState = rememberLazyListState()
    // Keyed on Unit, so it runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        onNavigationVisibility(true)
        favoritesViewModel.updateUIEvents(FavoritesScreenUIEvents.GetFavoritesFromRemote)
    }
    // listState is remembered, so the pager starts once and stops when the screen leaves
    // composition.
    LaunchedEffect(listState) { observeLastVisibleItem(listState, favoritesViewModel, uiState) }
    val state = uiState.value
    val context = LocalContext.current
    // This is the one dismissal for every result dialog below, and clearing that state is what
    // hides them. Error popups use a non-empty errorMessages, fall back to errorData's message,
    // and show nothing if both are missing.
    val resetAction = { favoritesViewModel.updateUIEvents(FavoritesScreenUIEvents.ResetSuccessState) }
    // Add to cart, a stock alert and their errors are answered as on the product page.
    when (val action = favoritesViewModel.productActionsState.collectAsState().value) {
        is UIState.Success -> when (action.data) {
            // The cart button clears the state before opening the cart, so the dialog does not
            // stay up behind it.
            ProductActionSuccessType.AddedCart -> AddToProductBottomDialog(
                imageUrl = state.addedCartProductImage,
                onButtonClick = { resetAction(); goToCart(context) },
                onDismissRequest = resetAction
            )
            ProductActionSuccessType.NotifyOnStock -> SuccessMessageBottomModal(
                onDismissRequest = resetAction,
                message = stringResource(R.string.your_request_to_notify_me_when_it_arrives_has_been_received)
            )
            else -> Unit
        }
        is UIState.Error -> (action.errorMessages.ifEmpty { null } ?: action.errorData?.message)?.let { message ->
            CustomPopUp(
                onDismiss = resetAction,
                model = CustomPopUpComponentUIModel(
                    title = stringResource(R.string.info_information),
                    description = message,
                    firstButtonText = stringResource(R.string.common_ok)
                )
            )
        }
        else -> Unit
    }
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onNavigationBack) {
                Icon(painterResource(R.drawable.ic_circle_back_arrow), stringResource(R.string.back_icon))
            }
            Text(text = stringResource(R.string.card_product_list_my_favorite_list))
        }
        // Shown while addedCollectionPopup is set. The collection link appears only when the popup
        // carries a collectionId.
        state.addedCollectionPopup?.let { added ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = stringResource(R.string.favorites_add_success), modifier = Modifier.weight(1f))
                added.collectionId?.let { id -> TextButton(onClick = { onScanCollectionClick(id) }) { Text(added.name.orEmpty()) } }
                TextButton(onClick = { favoritesViewModel.updateUIEvents(FavoritesScreenUIEvents.DismissAddedCollectionPopup) }) { Text("x") }
            }
        }
        if (state.isLoading) CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
        // The empty view waits for loading to end, so it does not flash before the first page
        // arrives.
        if (!state.isLoading && state.favorites.isEmpty()) FavoritesEmptyUI()
        if (state.showDrawer) {
            state.sizeOptions.forEach { size ->
                Text(
                    text = size.sizeName ?: size.sizeCode.orEmpty(),
                    modifier = Modifier.fillMaxWidth().padding(8.dp).clickable {
                        // The chosen size goes out with the current quickBuyType first, and the
                        // drawer state is reset after it.
                        favoritesViewModel.updateUIEvents(FavoritesScreenUIEvents.SelectedSizeToCart(size, state.quickBuyType))
                        favoritesViewModel.updateUIEvents(FavoritesScreenUIEvents.ResetDrawerState)
                    }
                )
            }
        }
        // Uses the same listState that observeLastVisibleItem watches. The weight gives the list
        // whatever height is left in the column.
        LazyColumn(state = listState, modifier = Modifier.weight(1f)) {
            items(state.favorites) { favorite ->
                Row(
                    modifier = Modifier.fillMaxWidth().clickable { favorite.code?.let(onScanProductClick) },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(text = favorite.name.orEmpty())
                        Text(text = favorite.price.orEmpty())
                    }
                    TextButton(onClick = { favoritesViewModel.updateUIEvents(FavoritesScreenUIEvents.AddToCart(favorite)) }) {
                        Text(stringResource(R.string.add_to_cart))
                    }
                    // Removal is sent only for favourites that have a code.
                    TextButton(onClick = {
                        favorite.code?.let { favoritesViewModel.updateUIEvents(FavoritesScreenUIEvents.RemoveFromFavorite(it)) }
                    }) { Text("x") }
                }
            }
        }
        // Shown below the list while a further page loads.
        if (state.isPaginationLoading) CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
    }
}
