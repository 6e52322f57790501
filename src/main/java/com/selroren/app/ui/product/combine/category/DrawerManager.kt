/*
 * Tracks which modal drawer is open and whether its confirm button may be pressed. Each of these
 * lives in Compose mutable state, so composables that read them recompose when they change. The
 * button title and enabled flag are derived from the active drawer.
 */
package com.selroren.app.ui.product.combine.category

import androidx.compose.runtime.mutableStateOf
import com.selroren.core.resources.R
import com.selroren.feature.init.data.ui.ModalDrawerUIModel
import com.selroren.feature.init.data.ui.SizeDrawerUIModel

class DrawerManager {
    private val _activeDrawer = mutableStateOf<DrawerType?>(null)
    private val _productButtonEnable = mutableStateOf(false)
    private val _sizeButtonEnable = mutableStateOf(false)
    /**
     * A plain var rather than Compose state, so assigning it alone triggers no recomposition.
     */
    var lastModalDrawerUIModel: ModalDrawerUIModel? = null

    var activeDrawer: DrawerType?
        get() = _activeDrawer.value
        set(value) {
            _activeDrawer.value = value
        }

    fun setProductButtonEnable(enable: Boolean) {
        _productButtonEnable.value = enable
    }

    fun setSizeButtonEnable(enable: Boolean) {
        _sizeButtonEnable.value = enable
    }

    val buttonTitle: Int
        get() = when (activeDrawer) {
            DrawerType.PRODUCT -> R.string.add_to_cart
            else -> R.string.approve
        }

    val isButtonEnabled: Boolean
        get() = when (activeDrawer) {
            DrawerType.SIZE -> _sizeButtonEnable.value
            DrawerType.PRODUCT -> _productButtonEnable.value
            else -> false
        }

    fun handleItemClick(item: ModalDrawerUIModel) {
        // A size item enables the button only when it is selected and not out of stock. The
        // product flag changes only through setProductButtonEnable.
        if (activeDrawer == DrawerType.SIZE) {
            if (item is SizeDrawerUIModel) {
                _sizeButtonEnable.value = item.isSelected && item.sizeOutOfStock.not()
            }
        }
        // Saved on every click, whatever the drawer or item type.
        lastModalDrawerUIModel = item
    }
}
