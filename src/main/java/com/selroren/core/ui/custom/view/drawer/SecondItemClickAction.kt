/*
 * Handles an item's second action as a callback with no arguments. When the flag is set, it
 * launches a coroutine that scrolls the list to the top and closes the drawer, and it always
 * reports the captured item to onSecondItemClicked.
 */
package com.selroren.core.ui.custom.view.drawer

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DrawerState

import com.selroren.feature.init.data.ui.ModalDrawerUIModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * İkinci aksiyon tıklama olayını işleyen ayrı bir fonksiyon.
 */
internal class SecondItemClickAction(
    private val isDrawerClosedOnSecondItemClicked: Boolean,
    private val scope: CoroutineScope,
    private val onSecondItemClicked: (ModalDrawerUIModel) -> Unit,
    private val item: ModalDrawerUIModel,
    private val listState: LazyListState,
    private val drawerState: DrawerState
) : () -> Unit {
    override fun invoke() {
        if (isDrawerClosedOnSecondItemClicked) {
            scope.launch {
                // Lazy column'u başa scrolle ve modal drawer'ı kapat
                listState.scrollToItem(0)
                drawerState.close()
            }
        }
        // This runs at once, before the launched scroll and close have finished.
        onSecondItemClicked(item)
    }


}
