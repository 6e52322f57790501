/*
 * Renders one cart product row for each list index. It maps the raw item to a UI model, then sets
 * favorite and collection status, then passes the model and its callbacks to CartProductItem.
 * Entries in the optimistic maps win over the favorites list and the collections manager, so a tap
 * can change the row at once. The drawer, the shared MutableState holders and the view models come
 * from the enclosing screen and are only passed through to the action builders. Each action is
 * remembered, so it is rebuilt only when its keys change.
 */
package com.selroren.feature.cart.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.selroren.app.data.product.ProductListItemData
import com.selroren.app.managers.CollectionsManager
import com.selroren.feature.cart.mapper.cart.toUIModelWithoutFavorite
import com.selroren.feature.cart.ui.content.product.CartProductItem
import com.selroren.feature.profile.collections.CollectionViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * It is a function type with a LazyItemScope receiver, so it can be passed wherever a lazy list
 * expects an item-content lambda taking an index.
 */
internal class CartScreenItemContent(
    private val items: List<ProductListItemData>,
    private val favoriteOptimisticState: SnapshotStateMap<String, Boolean>,
    private val collectionOptimisticState: SnapshotStateMap<String, Boolean>,
    private val collectionsManager: CollectionsManager,
    private val context: Context,
    private val viewModel: CartScreenViewModel,
    private val collectionUIState: State<CollectionUIState>,
    private val collectionViewModel: CollectionViewModel,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val favorites: State<List<FavoriteData>>,
    private val lastFavoriteToggleKey: MutableState<String?>,
    private val lastFavoriteToggleTarget: MutableState<Boolean?>,
    private val favoriteAddedProduct: MutableState<ProductData?>,
    private val showLoginPopUp: MutableState<Boolean>,
    private val drawerContent: MutableState<DrawerSheetContent?>,
    private val collectionsDrawerContent: (
        UIProduct?,
        String?,
        MutableState<Boolean>?,
    ) -> Unit,
) : @Composable LazyItemScope.(index: Int) -> Unit {
    @Composable
    override fun invoke(
        modifier: LazyItemScope,
        index: Int,
    ) {
        // An index outside items throws here, so the list's item count must equal items.size.
        val item = items[index]
        var uiModel = item.toUIModelWithoutFavorite()
        val favoriteKey = productFavoriteKey(uiModel)
        // A missing entry gives null, so the stored favorites decide; a stored false hides a
        // product that is still in favorites.
        val optimisticFavoriteState = favoriteOptimisticState[favoriteKey]
        val isFavorite = optimisticFavoriteState ?: isFavoriteProduct(favorites, uiModel)
        uiModel =
            uiModel.copy(
                isFavorite = isFavorite,
            )
        // For example, an optimistic false with productId saved still gives true, while no
        // optimistic entry falls back to the base product's saved state.
        val collectionKey = productCollectionKey(uiModel)
        val optimisticCollectionState = collectionOptimisticState[collectionKey]
        // The optimistic state only replaces the base product's saved state; a saved variant still counts.
        val isCollection =
            (optimisticCollectionState
                ?: collectionsManager.isSavedCollectionForProduct(uiModel.baseProductId))
                || collectionsManager.isSavedCollectionForProduct(uiModel.productId)
        // It is assigned after the copy, so the flag lands on the model that CartProductItem
        // receives.
        uiModel.isCollection = isCollection

        // Keying on uiModel rebuilds the lambda whenever the model compares unequal, for instance
        // after isFavorite changes.
        val shareProduct =
            remember(context, uiModel) {
                shareProductAction(context, uiModel)
            }

        val addToCart =
            remember(uiModel, viewModel, context) {
                addToCartAction(uiModel, viewModel, context)
            }

        // The action gets the same favoriteOptimisticState map that is read above, so whatever it
        // stores there is what this row shows on the next recomposition.
        val toggleFavorite =
            remember(uiModel, viewModel) {
                favoriteToggleAction(
                    uiModel,
                    favoriteOptimisticState,
                    viewModel,
                    lastFavoriteToggleKey,
                    lastFavoriteToggleTarget,
                    favoriteAddedProduct,
                    showLoginPopUp,
                )
            }

        // No product is passed in, so one lambda can serve every row; captured states that are not
        // keys keep their first instances until a key changes.
        val selectCollection =
            remember(
                collectionsManager,
                collectionUIState,
                collectionViewModel,
                context,
                scope,
                drawerState,
            ) {
                collectionSelectAction(
                    collectionViewModel,
                    collectionOptimisticState,
                    context,
                    drawerContent,
                    scope,
                    collectionsManager,
                    collectionUIState,
                    collectionsDrawerContent,
                    drawerState,
                    showLoginPopUp,
                )
            }

        // It is keyed only on viewModel, so this lambda survives changes to the row's model.
        val navigateToProduct =
            remember(viewModel) {
                productClickAction(viewModel)
            }

        CartProductItem(
            item = uiModel,
            onShare = shareProduct,
            onAddToCart = addToCart,
            onFavoriteToggle = toggleFavorite,
            onSelectCollection = selectCollection,
            onClick = navigateToProduct,
        )
    }
}
