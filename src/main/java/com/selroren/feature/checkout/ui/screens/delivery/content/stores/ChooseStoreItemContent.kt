/*
 * Renders one lazy-list row by position: a divider, then the store item, whose tap sends the view
 * model a selection event with that store's id.
 */
package com.selroren.feature.checkout.ui.screens.delivery.content.stores

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.selroren.core.data.ui_model.checkout.ChooseCheckoutStoreUIModel
import com.selroren.core.ui.custom.view.divider.CustomHorizontalDivider

internal class ChooseStoreItemContent(
    private val items: List<Any?>,
    private val viewModel: ChooseStoreViewModel
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // A non-store item, or an index outside the list, throws here.
        val storeModel = items[index] as ChooseCheckoutStoreUIModel
        CustomHorizontalDivider()
        ChooseStoreListItem(
            storeModel,
            {
                viewModel.updateUIEvents(ChooseStoreUIEvents.StoreSelected(storeModel.storeId))
            })
    }
}
