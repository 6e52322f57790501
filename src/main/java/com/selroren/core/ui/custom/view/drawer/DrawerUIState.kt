/*
 * Defines the closed set of drawer commands and events as subclasses of DrawerUIState. Because the
 * hierarchy is sealed, a when over it can cover every case without an else branch. Several
 * variants each carry one value typed like a field of DrawerUIStateModel.
 */
package com.selroren.core.ui.custom.view.drawer

import androidx.annotation.StringRes
import androidx.compose.ui.Alignment
import com.selroren.core.data.ui_model.combine.ProductUIModel
import com.selroren.core.data.ui_model.orders.OrderDetailProductUIModel
import com.selroren.core.data.ui_model.orders.OrdersItemUIModel
import com.selroren.feature.init.data.ui.ModalDrawerUIModel

sealed class DrawerUIState {

    /**
     * Every payload defaults to null, so Create() with no arguments is valid and any reader must
     * handle each field being absent.
     */
    data class Create(
        val repeatOrder: OrdersItemUIModel? = null,
        val orderDetailProductUIModel: OrderDetailProductUIModel? = null,
        val products: List<ProductUIModel>? = null
    ) : DrawerUIState()

    object Open : DrawerUIState()

    object Close : DrawerUIState()

    data class ChangeDrawerItems(val items: List<ModalDrawerUIModel>) : DrawerUIState()

    /**
     * Holds a string resource id rather than text, so lint can flag an unrelated Int passed here.
     */
    data class ChangeTitle(
        @StringRes val title: Int,
    ) : DrawerUIState()

    data class ChangeCloseIconLocation(val alignment: Alignment) : DrawerUIState()

    data class ChangeIsDrawerClosedOnItemClicked(val isClosed: Boolean) : DrawerUIState()

    data class HandleClick(val item: ModalDrawerUIModel) : DrawerUIState()

    data class HandleClickSecond(val item: ModalDrawerUIModel) : DrawerUIState()

    data object ButtonClick : DrawerUIState()

    data object OpenBackDrawer : DrawerUIState()

}
