/*
 * Renders the account settings page: a top bar, then one clickable row per account action, each
 * mapped to a navigation route or to logout. The row list is rebuilt on every recomposition and
 * trimmed by the signed-in user's login type before it is drawn. The view model state drives only
 * the loading dialog. Three of the rows hand a navigation callback to a view model method instead
 * of navigating directly. Back navigation and route changes are left to the caller through
 * onBackClick and onItemSelected.
 */
package com.selroren.app.ui.profile.account_settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.ui.AccountClickableComponentUIModel
import com.selroren.core.data.ui.AccountScreenActionType
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.more.ClickableItemWithIcon
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.utils.dialHelp

@Composable
fun AccountSettingsScreen(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onItemSelected: (route: String) -> Unit,
    model: AccountSettingsViewModel = hiltViewModel(),
) {

    // Collected with the lifecycle, so updates stop while the screen is below the started state;
    // only isLoading is read from it.
    val state = model.uiState.collectAsStateWithLifecycle()

    // Read once during composition and captured by the top bar's action lambda, which passes it to
    // dialHelp.
    val context = LocalContext.current

    // Declared as var because it may be replaced by a filtered copy below; the order here is the
    // order of the rows on screen.
    var items = listOf(
        AccountClickableComponentUIModel(
            actionType = AccountScreenActionType.PERSONAL_INFORMATION,
            title = stringResource(R.string.account_info_personal_info),
            icon = ImageVector.vectorResource(R.drawable.ic_profile)
        ),
        AccountClickableComponentUIModel(
            actionType = AccountScreenActionType.MY_ADDRESSES,
            title = stringResource(R.string.user_profile_addresses_screen_title),
            icon = ImageVector.vectorResource(R.drawable.ic_addresses)
        ),
        AccountClickableComponentUIModel(
            actionType = AccountScreenActionType.COMMUNICATION_PERMISSIONS,
            title = stringResource(R.string.contact_permission_title),
            icon = ImageVector.vectorResource(R.drawable.ic_communication_permissions)
        ),
        AccountClickableComponentUIModel(
            actionType = AccountScreenActionType.CHANGE_PASSWORD,
            title = stringResource(R.string.user_profile_personal_change_password_screen_title),
            icon = ImageVector.vectorResource(R.drawable.ic_change_password)
        ),
        AccountClickableComponentUIModel(
            actionType = AccountScreenActionType.LOGOUT,
            title = stringResource(R.string.profile_main_screen_logout),
            icon = ImageVector.vectorResource(R.drawable.ic_logout)
        ),
        AccountClickableComponentUIModel(
            actionType = AccountScreenActionType.PASSIVE_ACCOUNT,
            title = stringResource(R.string.disable_membership),
            icon = ImageVector.vectorResource(R.drawable.icons_delete_2)
        )
    )

    // The dialog is drawn in addition to the column below, not instead of it, so the rows stay
    // composed while loading.
    if (state.value.isLoading) {
        LoadingDialog()
    }

    // A null account leaves all six rows. The explicit == true also keeps the password row when
    // socialMediaLogin is null or false, so only a social-media user sees five rows.
    UserAccountManager.getInstance().userAccount?.let {
        if (it.socialMediaLogin == true) {
            items = items.filter { item ->
                item.actionType != AccountScreenActionType.CHANGE_PASSWORD
            }
        }
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The end icon is the call-center action; tapping it runs dialHelp through onAction below.
        val topBarModel = TopBarComponentUIModel(
            title = stringResource(R.string.account_settings),
            shouldShowBackIcon = true,
            endIcon = ImageVector.vectorResource(R.drawable.ic_call_center)
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Top Bar
        TopBarView(
            model = topBarModel,
            onBack = onBackClick,
            onAction = {
                dialHelp(context)
            }
        )

        Separator()

        // Each row's click lambda captures that row's own model, so the when picks the route from
        // that row's action type.
        items.forEach {
            ClickableItemWithIcon(model = it) {
                when(it.actionType) {
                    AccountScreenActionType.PERSONAL_INFORMATION -> {
                        // Navigation is passed as a callback, so it happens only if and when the
                        // view model invokes it, not directly on click.
                        model.getProfileInformation {
                            onItemSelected("profile_information")
                        }
                    }
                    AccountScreenActionType.MY_ADDRESSES -> {
                        model.getAddress {
                            onItemSelected("address_list")
                        }
                    }
                    AccountScreenActionType.COMMUNICATION_PERMISSIONS -> {
                        model.getConsents {
                            onItemSelected("account_permissions")
                        }
                    }
                    // These two routes need no view model call and navigate at once.
                    AccountScreenActionType.CHANGE_PASSWORD -> {
                        onItemSelected("change_password")
                    }
                    AccountScreenActionType.PASSIVE_ACCOUNT -> {
                        onItemSelected("passive_account")
                    }
                    // Leaves the screen through the back callback first, then clears the session
                    // through the account manager.
                    AccountScreenActionType.LOGOUT -> {
                        onBackClick()
                        UserAccountManager.getInstance().logOutUser()
                    }
                    else -> {}
                }
            }
        }

        // Blank space kept below the last row.
        Spacer(modifier = Modifier.height(100.dp))
    }
}
