/*
 * After a 100 ms pause, turns on the sortable flag held in Compose state.
 */
package com.selroren.app.ui.product.listing.filter

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun enableSortableAfterDelay(isSortable: MutableState<Boolean>) {
    delay(100)
    isSortable.value = true
}
