/*
 * Holds the state of the account screen, including pop-up visibility and content, logout outcome,
 * loading flag, current screen type and the signed-in user, if any.
 */
package com.selroren.app.ui.profile

import com.selroren.app.data.auth.UserAccountData
import com.selroren.core.data.ui.CustomPopUpComponentUIModel

data class AccountScreenUIModel(
    val showPopUp: Boolean = false,
    val popUpModel: CustomPopUpComponentUIModel,
    val popUpType: AccountScreenPopUpType,
    val logoutSuccess: Boolean = false,
    val isLoading: Boolean = true,
    val screenType: AccountScreenType = AccountScreenType.LOADING,
    val user: UserAccountData? = null
)
