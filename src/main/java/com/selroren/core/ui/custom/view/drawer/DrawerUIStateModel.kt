/*
 * Holds the drawer's whole display state in one immutable data class, changed by copy. Its
 * defaults describe a closed, idle, empty drawer titled with the add_to_cart string, with the
 * close icon at top start and the button disabled.
 */
package com.selroren.core.ui.custom.view.drawer

import androidx.annotation.StringRes
import androidx.compose.ui.Alignment
import com.selroren.core.resources.R
import com.selroren.feature.init.data.ui.ModalDrawerUIModel

data class DrawerUIStateModel(
    val currentItems: List<ModalDrawerUIModel> = emptyList(),
    @StringRes val drawerTitle: Int = R.string.add_to_cart,
    val closeIconLocation: Alignment = Alignment.TopStart,
    val isDrawerClosedOnItemClicked: Boolean = false,
    @StringRes val buttonTitle : Int = R.string.add_to_cart,
    val buttonEnabled : Boolean = false,
    val isOpen: Boolean = false,
    val isLoading: Boolean = false,
)
