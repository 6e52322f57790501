/*
 * Closed set of events the account screen passes to its view model, covering pop-ups, login and
 * logout, loyalty and card switch changes, and point movement paging. Being sealed, it lets a when
 * over it be exhaustive.
 */
package com.selroren.app.ui.profile

import com.selroren.core.data.ui.CustomPopUpComponentUIModel

sealed class AccountMainScreenUIEvents {
    /**
     * The flag defaults to false, so a bare HidePopUp() carries the hidden state.
     */
    data class HidePopUp(
        val hidePopUp: Boolean = false,
    ) : AccountMainScreenUIEvents()

    /**
     * The three show variants carry the same fields. showPopUp defaults to true, and popUpType
     * tags the pop-up.
     */
    data class ShowPopup(
        val popUp: CustomPopUpComponentUIModel,
        val showPopUp: Boolean = true,
        val popUpType: AccountScreenPopUpType,
    ) : AccountMainScreenUIEvents()

    data class ShowLogOutPopUp(
        val popUp: CustomPopUpComponentUIModel,
        val showPopUp: Boolean = true,
        val popUpType: AccountScreenPopUpType,
    ) : AccountMainScreenUIEvents()

    data class ShowAccountPassivePopUp(
        val popUp: CustomPopUpComponentUIModel,
        val showPopUp: Boolean = true,
        val popUpType: AccountScreenPopUpType,
    ) : AccountMainScreenUIEvents()

    data object Login : AccountMainScreenUIEvents()
    data object LoyatyProgramMembership: AccountMainScreenUIEvents()
    data object HideErrorPopup: AccountMainScreenUIEvents()
    data class ChangeStarCardSwitchState(val isChecked: Boolean) : AccountMainScreenUIEvents()
    data object Logout : AccountMainScreenUIEvents()

    data object GetPoints : AccountMainScreenUIEvents()
    data object GetPointMovements : AccountMainScreenUIEvents()

    /**
     * Unlike the next and previous page objects below, this event names an explicit page number.
     */
    data class GetPointMovementsTargetPage(val targetPage: Int) : AccountMainScreenUIEvents()

    data object GetPointMovementsNextPage : AccountMainScreenUIEvents()
    data object GetPointMovementsPreviousPage : AccountMainScreenUIEvents()
}
