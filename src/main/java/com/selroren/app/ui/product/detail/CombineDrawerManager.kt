/*
 * Tracks which combine drawer is open and whether its confirm button may be pressed, keeping one
 * enable flag per drawer kind in Compose state so readers recompose on change. Clicks go through
 * handleItemClick, and the button reads isButtonEnabled and buttonTitle.
 */
package com.selroren.app.ui.product.detail

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.selroren.core.resources.R
import com.selroren.feature.init.data.ui.ModalDrawerUIModel
import com.selroren.feature.init.data.ui.SizeDrawerUIModel

class CombineDrawerManager {
    /**
     * Set on every click whatever drawer is open; as a plain field it triggers no recomposition.
     */
    var lastModalDrawerUIModel: ModalDrawerUIModel? = null

    private var _activeDrawer by mutableStateOf<CombineDrawerType?>(null)
    var activeDrawer: CombineDrawerType?
        get() = _activeDrawer
        set(value) {
            _activeDrawer = value
        }

    val buttonTitle: Int
        get() = when (_activeDrawer) {
            CombineDrawerType.PRODUCT -> R.string.add_to_cart
            else -> R.string.approve
        }

    private val productButtonEnable = mutableStateOf(false)
    private val sizeButtonEnable = mutableStateOf(false)

    fun handleItemClick(item: ModalDrawerUIModel) {
        when (_activeDrawer) {
            CombineDrawerType.SIZE -> {
                // Items of other types leave the size flag unchanged but are still recorded below.
                if (item is SizeDrawerUIModel) {
                    sizeButtonEnable.value = item.isSelected && !item.sizeOutOfStock
                }
            }
            CombineDrawerType.PRODUCT -> {
                // The product flag is only ever set to true in this class, so once enabled it
                // stays enabled, even across drawer switches.
                productButtonEnable.value = true
            }
            null -> Unit
        }
        lastModalDrawerUIModel = item
    }

    fun isButtonEnabled(): Boolean {
        return when (_activeDrawer) {
            CombineDrawerType.SIZE -> sizeButtonEnable.value
            CombineDrawerType.PRODUCT -> productButtonEnable.value
            null -> false
        }
    }
    fun setSizeButtonEnable(enable:Boolean){
        sizeButtonEnable.value = enable
    }
}
