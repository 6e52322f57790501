/*
 * Renders one order row in a lazy list, with its repeat action opening the details drawer. The
 * handler posts a create event for the model to the view model, then launches a coroutine that
 * opens the drawer and hides the bottom bar.
 */
package com.selroren.feature.orders.ui.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.selroren.core.data.ui_model.orders.OrdersItemUIModel
import com.selroren.core.ui.custom.view.drawer.DrawerUIState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
private fun LazyItemScope.OrdersContentItem(
    index: Int,
    items: List<OrdersItemUIModel>,
    onOrderClicked: (OrdersItemUIModel) -> Unit,
    viewModel: OrdersViewModel,
    coroutineScope: CoroutineScope,
    drawerState: DrawerState,
    shouldBottomBarVisible: (Boolean) -> Unit
) {
    // The index must lie within items, or this lookup throws.
    val item = items[index]
    // Keyed on these four inputs, so the same handler is reused across recompositions until one of
    // them changes.
    val onOrderDetails = remember(viewModel, coroutineScope, drawerState, shouldBottomBarVisible) {
        { model: OrdersItemUIModel ->
            viewModel.updateDrawerUIEvents(DrawerUIState.Create(model))
            // Open the details drawer, then hide the bottom bar
            coroutineScope.launch {
                drawerState.open()
                shouldBottomBarVisible(false)
            }
            Unit
        }
    }

    OrdersItem(
        model = item,
        onOrderNoClick = { onOrderClicked(item) },
        onRepeatClick = onOrderDetails
    )
}
