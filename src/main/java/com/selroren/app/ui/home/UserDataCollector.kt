/*
 * Refreshes user-derived UI state from the user data call. On success it works out the cart count,
 * formats the user name for the bottom bar and decides whether mandatory profile completion must
 * open. It then writes all three into the UI state and also publishes the count to
 * CartCountManager. On error the state is reset only for a logged-out user, and Loading and Empty
 * change nothing.
 */
package com.selroren.app.ui.home

import com.selroren.app.managers.UserAccountManager
import com.selroren.app.utils.CartCountManager
import com.selroren.app.utils.Logger
import com.selroren.core.data.ui_model.UserUIModel
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class UserDataCollector(
    private val viewModel: MainViewModel
) : FlowCollector<UIState<UserUIModel>> {
    override suspend fun emit(value: UIState<UserUIModel>) {
        when (value) {
            is UIState.Loading -> Unit
            is UIState.Success -> {
                val userAccount = UserAccountManager.getInstance().userAccount
                val data = value.data
                // Count precedence is the response data, then the cached account's cartItemCount,
                // then the view model's stored count; with null data and an account holding 2
                // items the count is 2.
                val cartCount = when {
                    data != null -> data.cartCount
                    userAccount != null -> userAccount.cartItemCount
                    else -> viewModel.storedCartCount
                }
                // The name and profile check use the cached account from UserAccountManager, not
                // the response, so a null account passes null to both helpers.
                val userName = viewModel.formatBottomBarUserName(userAccount?.userName)
                val shouldOpenMandatoryProfile = viewModel.shouldOpenMandatoryProfileCompletion(userAccount)
                Logger.d(
                    "MainUserRefresh",
                    "getUserData: success " +
                        "redirectMandatoryProfilePage=${userAccount?.redirectMandatoryProfilePage} " +
                        "userName=$userName cartCount=$cartCount"
                )
                viewModel._uiState.update {
                    it.copy(cartCount = cartCount, userName = userName,
                        isMandatoryProfileCompletionRequired = shouldOpenMandatoryProfile)
                }
                // The same count goes to the UI state and to the app-wide manager, keeping the two
                // in step.
                CartCountManager.setCartCount(cartCount)
            }
            is UIState.Error -> {
                Logger.d(
                    "MainUserRefresh",
                    "getUserData: error logged=${UserAccountManager.getInstance().isLogged()}"
                )
                // A logged-in user keeps the current name and count after an error; only a
                // logged-out user is reset to the stored count, an empty name and no
                // profile-completion prompt.
                if (!UserAccountManager.getInstance().isLogged()) {
                    viewModel._uiState.update {
                        it.copy(cartCount = viewModel.storedCartCount, userName = "",
                            isMandatoryProfileCompletionRequired = false)
                    }
                }
            }
            is UIState.Empty -> Unit
            else -> Unit
        }
    }
}
