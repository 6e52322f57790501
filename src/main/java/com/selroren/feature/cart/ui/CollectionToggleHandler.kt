/*
 * Handles a tap on a cart product's collection toggle. It checks login first, then removes the
 * product from its list or opens a drawer for choosing one. Every step works through
 * CollectionViewModel events. A shared SnapshotStateMap holds an optimistic saved/unsaved flag per
 * product key so the UI can update before the view model responds. The handler also writes into
 * the shared drawer-content state and launches the drawer opening in the given scope, since invoke
 * itself does not suspend.
 */
package com.selroren.feature.cart.ui

import android.content.Context
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.selroren.app.managers.CollectionsManager
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.ui.collections.CollectionUIState
import com.selroren.core.data.ui.collections.CollectionUIStateModel
import com.selroren.core.resources.R
import com.selroren.core.ui.utils.showToastMessageWithVibrate
import com.selroren.feature.cart.ui.content.product.CartProductItemModel
import com.selroren.feature.profile.collections.CollectionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CollectionToggleHandler(
    private val collectionViewModel: CollectionViewModel,
    private val collectionOptimisticState: SnapshotStateMap<String, Boolean>,
    private val context: Context,
    private val drawerContent: MutableState<@Composable () -> Unit>,
    private val scope: CoroutineScope,
    private val collectionsManager: CollectionsManager,
    private val collectionUIState: State<CollectionUIStateModel>,
    private val collectionsDrawerContent: @Composable (CartProductItemModel) -> Unit,
    private val drawerState: DrawerState,
    private val showLoginPopUp: MutableState<Boolean>
) : (CartProductItemModel) -> Unit {
    override fun invoke(product: CartProductItemModel) {
        if (UserAccountManager.getInstance().isLogged()) {
            // A product already marked as collected is removed from its list; otherwise the drawer
            // opens for picking one.
            if (product.isCollection) {
                val listId = resolveCollectionId(collectionsManager, collectionUIState, product)
                // A blank baseProductId falls back to productId, so a product with baseProductId
                // "" and productId "42" sends "42".
                val collectionProductId = product.baseProductId.takeIf { it.isNotBlank() } ?: product.productId
                collectionViewModel.updateEvents(CollectionUIState.SetProductId(collectionProductId))

                // With no resolvable list id, nothing is removed; the view model is only asked to
                // refresh which products are in collections.
                if (!listId.isNullOrBlank()) {
                    val optimisticKey = product.productCollectionKey()
                    // An empty key skips the optimistic write, leaving any earlier flag for that
                    // product unchanged.
                    if (optimisticKey.isNotEmpty()) collectionOptimisticState[optimisticKey] = false
                    collectionViewModel.updateEvents(CollectionUIState.RemoveCollectionToProduct(listId))
                    showToastMessageWithVibrate(context, context.getString(R.string.remove_to_my_lists))
                    // This is the only branch that changes the model's own flag.
                    product.isCollection = false
                } else {
                    collectionViewModel.updateEvents(CollectionUIState.AllCollectionsToProductIds)
                }
            } else {
                val collectionProductId = product.baseProductId.takeIf { it.isNotBlank() } ?: product.productId
                collectionViewModel.updateEvents(CollectionUIState.SetProductId(collectionProductId))
                val optimisticKey = product.productCollectionKey()
                // Marked saved before the user picks a list in the drawer.
                if (optimisticKey.isNotEmpty()) collectionOptimisticState[optimisticKey] = true
                collectionViewModel.updateEvents(CollectionUIState.AllCollectionsToProductIds)
                // The content is replaced before opening, so the drawer shows this product's
                // collection picker.
                drawerContent.value = { collectionsDrawerContent(product) }
                scope.launch { drawerState.open() }
            }
        } else {
            // Logged-out users only get the login popup, and no view model events are sent.
            showLoginPopUp.value = true
        }
    }
}
