package com.selroren.app.ui.profile.points

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.app.ui.profile.AccountMainScreenUIEvents
import com.selroren.app.ui.profile.AccountMainScreenViewModel
import com.selroren.core.data.ui_model.FriendUIModel
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.searchbar_text_color
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.utils.findActivity

// Small click and flag actions of the points screen, its points total column
// and the entry points that forward to the screen's composable bodies.

// Staff points total, where they can be used and until when they are valid.
@Composable
private fun pointsTotalContent(
    model: State<FriendUIModel>,
    scope: ColumnScope
) {
    Column(modifier = Modifier.padding(all = 16.dp), horizontalAlignment = Alignment.Start) {
        val string = stringResource(com.selroren.core.resources.R.string.staff_score)
        Text(text = string, color = textColorNavyBlue, fontSize = 12.sp, fontFamily = Type.workSansRegular)
        Spacer(modifier = Modifier.height(10.dp))
        // The model is read through currentFriendUIModel at each use, so the total and the end
        // date below come from the same read as the composition that shows them.
        Text(text = currentFriendUIModel(model).crmTotalEmployeePointAmountFormatted, color = pinkfa5372, fontSize = 24.sp, fontFamily = Type.workSansRegular)
        Spacer(modifier = Modifier.height(10.dp))
        val string1 = stringResource(com.selroren.core.resources.R.string.you_can_use_it_on_the_cart_page)
        Text(text = string1, color = Color(0xFF81819B), fontSize = 12.sp, fontFamily = Type.workSansRegular)
        // Falls back to an empty string when friend or its end date is null, so the line renders
        // blank and the column keeps its layout.
        Text(text = currentFriendUIModel(model).friend?.personelValidEndDate ?: "", color = searchbar_text_color, fontSize = 12.sp, fontFamily = Type.workSansRegular)
    }
}

/**
 * Only ever sets the flag to true; clearing it is left to the reset and hide helpers.
 */
private fun setInfoPopupFlagTrue(state: MutableState<Boolean>) { state.value = true }

/**
 * The cast is a safe cast, so a context whose activity is missing or does not implement
 * MainActivityActions turns the click into a no-op instead of throwing.
 */
private fun launchClubAppLanding(context: Context) {
    (context.findActivity() as? MainActivityActions)?.openLandingPage("club-app", null, true)
}

private fun setEnableFlagTrue(state: MutableState<Boolean>) { state.value = true }

/**
 * Opens the same "club-app" landing page with the same arguments as launchClubAppLanding; changing
 * one without the other makes the two entry points diverge.
 */
private fun launchClubAppFallback(context: Context) {
    (context.findActivity() as? MainActivityActions)?.openLandingPage("club-app", null, true)
}

private fun navigateTo(navigation: (String) -> Unit, route: String) {
    navigation.invoke(route)
}

private fun showLoyaltyMembershipEvent(model: AccountMainScreenViewModel) {
    // Only posts the event; what the screen shows in response is decided by the view model.
    model.updateUIEvent(AccountMainScreenUIEvents.LoyatyProgramMembership)
}

private fun hideErrorPopupEvent(model: AccountMainScreenViewModel) {
    model.updateUIEvent(AccountMainScreenUIEvents.HideErrorPopup)
}

private fun recomposePointsScreenBody(
    model: AccountMainScreenViewModel,
    navigation: (String) -> Unit,
    changed: Int,
    composer: Composer?,
    type: Int
) {
    // Bit 0 set on the changed mask makes the restarted call run its body even when the arguments
    // compare equal; updateChangedFlags normalizes the remaining bits before they are passed back
    // to PointsScreen.
    PointsScreen(model, navigation, composer, updateChangedFlags(changed or 1))
}

/**
 * Public entry point for restarting the points screen; it only forwards to
 * recomposePointsScreenBody with the same arguments.
 */
fun recomposePointsScreen(
    model: AccountMainScreenViewModel,
    navigation: (String) -> Unit,
    changed: Int,
    composer: Composer,
    type: Int
): Unit = recomposePointsScreenBody(model, navigation, changed, composer, type)

fun enableFlag(state: MutableState<Boolean>): Unit = setEnableFlagTrue(state)

/**
 * The forwarding call swaps the order of route and navigation, so both are passed by position to
 * memberNavigation as (label, navigation, route).
 */
fun onMemberClick(label: String, route: String, navigation: (String) -> Unit): Unit = memberNavigation(label, navigation, route)

/**
 * These public functions keep no logic of their own and forward every argument to the private body
 * with the same name stem.
 */
fun PointsScreenContent(
    navigation: (String) -> Unit,
    state: State<FriendUIModel>,
    configuration: Configuration,
    context: Context,
    model: AccountMainScreenViewModel,
    flagState: MutableState<Boolean>,
    composer: Composer,
    type: Int
): Unit = pointsScreenContentBody(navigation, state, configuration, context, model, flagState, composer, type)

fun PointsHeaderColumn(
    state: MutableState<Boolean>,
    scope: ColumnScope,
    composer: Composer,
    changed: Int
): Unit = pointsHeaderColumnBody(state, scope, composer, changed)

fun showInfoPopup(state: MutableState<Boolean>): Unit = setInfoPopupFlagTrue(state)

@Composable
fun PointsTotalColumn(
    model: State<FriendUIModel>,
    scope: ColumnScope
): Unit = pointsTotalContent(model, scope)

fun PointsDetailsColumn(
    model: FriendUIModel,
    scope: ColumnScope,
    composer: Composer,
    changed: Int
): Unit = pointsDetailsColumnContent(model, scope, composer, changed)

fun onMemberToggle(
    model: AccountMainScreenViewModel,
    enabled: Boolean
): Unit = toggleMember(model, enabled)

fun recomposePointsContentDetail(
    scope: ColumnScope,
    points: FriendUIModel.Friend.FriendPoints,
    changed: Int,
    composer: Composer,
    type: Int
): Unit = pointsContentDetailBody(scope, points, changed, composer, type)

/**
 * Same reordering as onMemberClick: memberLinkAction takes navigation before route.
 */
fun onMemberLinkClick(
    label: String,
    route: String,
    navigation: (String) -> Unit
): Unit = memberLinkAction(label, navigation, route)

fun PointsContentScreenBody(
    scope: ColumnScope,
    model: FriendUIModel,
    viewModel: AccountMainScreenViewModel,
    navigation: (String) -> Unit,
    action: () -> Unit,
    changed: Int,
    composer: Composer,
    type: Int
): Unit = pointsContentScreenBody(scope, model, viewModel, navigation, action, changed, composer, type)

fun invokeAction(action: () -> Unit): Unit = invokeActionCallback(action)

fun invokeNavigation(navigation: (String) -> Unit): Unit = navigationCall(navigation)

fun openClubAppLandingPage(context: Context): Unit = launchClubAppLanding(context)

fun PointsLazyItemContent(
    state: State<FriendUIModel>,
    navigation: (String) -> Unit,
    configuration: Configuration,
    flagState: MutableState<Boolean>,
    context: Context,
    model: AccountMainScreenViewModel,
    scope: LazyItemScope,
    composer: Composer,
    changed: Int
): Unit = pointsLazyItemBody(state, navigation, configuration, flagState, context, model, scope, composer, changed)

fun resetStateFlag(state: MutableState<Boolean>): Unit = resetStateFlagValue(state)

fun showLoyaltyMembership(model: AccountMainScreenViewModel): Unit = showLoyaltyMembershipEvent(model)

fun hideStateFlag(state: MutableState<Boolean>): Unit = hideStateFlagValue(state)

fun PointsDetailRow(
    points: FriendUIModel.Friend.FriendPoints,
    scope: ColumnScope,
    composer: Composer,
    changed: Int
): Unit = pointsDetailRowContent(points, scope, composer, changed)

fun onPointMovementsClick(navigation: (String) -> Unit): Unit = pointMovementsClick(navigation)

fun PointsMemberCard(
    model: FriendUIModel,
    viewModel: AccountMainScreenViewModel,
    action: () -> Unit,
    navigation: (String) -> Unit,
    changed: Int,
    composer: Composer,
    type: Int
): Unit = pointsMemberCardBody(model, viewModel, action, navigation, changed, composer, type)

fun PointsScreenLayout(
    navigation: (String) -> Unit,
    state: State<FriendUIModel>,
    configuration: Configuration,
    context: Context,
    model: AccountMainScreenViewModel,
    flagState: MutableState<Boolean>,
    composer: Composer,
    changed: Int
): Unit = pointsScreenLayoutBody(navigation, state, configuration, context, model, flagState, composer, changed)

fun showEmptyPointsState(
    changed: Int,
    composer: Composer,
    type: Int
): Unit = haveNoPointsContent(changed, composer, type)

fun openClubAppLandingFallback(context: Context): Unit = launchClubAppFallback(context)

fun hideErrorPopup(model: AccountMainScreenViewModel): Unit = hideErrorPopupEvent(model)
