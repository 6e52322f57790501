package com.selroren.feature.checkout.ui.screens.address.new_address

import com.selroren.feature.init.data.ui.CityDrawerUIModel
import com.selroren.feature.init.data.ui.DistrictDrawerUIModel
import com.selroren.feature.init.data.ui.ModalDrawerUIModel
import com.selroren.feature.init.data.ui.TownDrawerUIModel
import kotlinx.coroutines.flow.update

/**
 * The location level a drawer list holds.
 */
enum class AddressDrawerType {
    CITY,
    TOWN,
    DISTRICT;

    fun holds(item: ModalDrawerUIModel): Boolean = when (this) {
        CITY -> item is CityDrawerUIModel
        TOWN -> item is TownDrawerUIModel
        DISTRICT -> item is DistrictDrawerUIModel
    }
}

/**
 * Keeps the items of the level [type], sets the drawer title and a new drawer request (which opens
 * the drawer on the screen) and runs [onOpen]. The screen closes the drawer itself: a pick comes
 * back as a DrawerClicked event, so [onItemClick] and [onDismiss] are not kept by the items.
 */
internal fun CheckoutNewAddressViewModel.mapToModalDrawerUIList(
    items: List<ModalDrawerUIModel>,
    type: AddressDrawerType,
    drawerTitle: String,
    onOpen: () -> Unit,
    onItemClick: (ModalDrawerUIModel) -> Unit,
    onDismiss: () -> Unit
): List<ModalDrawerUIModel> {
    val list = items.filter { type.holds(it) }
    _uiState.update { it.copy(drawerTitle = drawerTitle, drawerRequestId = it.drawerRequestId + 1) }
    onOpen()
    return list
}
