package com.selroren.core.ui.custom.view.drawer

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DrawerState

import com.selroren.feature.init.data.ui.ModalDrawerUIModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Dışarıda tanımlanmış ana item tıklama işlevi.
 * Bu sınıf, modal drawer'daki item tıklama olayını işler.
 */
internal class ItemClickAction(
    private val isDrawerClosedOnItemClicked: Boolean,
    private val scope: CoroutineScope,
    private val onItemClicked: (ModalDrawerUIModel) -> Unit,
    private val item: ModalDrawerUIModel,
    private val listState: LazyListState,
    private val drawerState: DrawerState
) : (ModalDrawerUIModel) -> Unit {
    override fun invoke(clickedItem: ModalDrawerUIModel) {
        if (isDrawerClosedOnItemClicked) {
            // The scroll and close run in a launched coroutine, so invoke returns at once without
            // waiting for them.
            scope.launch {
                // Lazy column'u başa scrolle ve modal drawer'ı kapat
                listState.scrollToItem(0)
                drawerState.close()
            }
        }
        // Runs right away, possibly while the drawer is still closing, and passes the captured
        // item rather than clickedItem.
        onItemClicked(item)
    }
}
