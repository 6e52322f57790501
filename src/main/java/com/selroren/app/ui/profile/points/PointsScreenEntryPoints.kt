/*
 * Public entry points for the Points screen. Each one passes its arguments straight to a body
 * function with the same role, so every caller gets one stable signature per piece of the screen.
 * Composable pieces take the Composer and a changed or type flag explicitly. Click and flag
 * helpers take only the navigation callback, view model or MutableState they act on. Two link
 * handlers reorder their arguments before forwarding, and the screen restart path is the only one
 * that alters a value.
 */
package com.selroren.app.ui.profile.points

// Entry points of PointsScreenKt that the decompiled Java lambda classes of this folder call. Each forwards to a
// body that no source declares, most with an explicit Composer, which Kotlin source can't pass; moved here out of
// PointsScreenKt.kt unchanged, and left out of the build with those lambda classes (README, "Files not built yet").

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import com.selroren.app.ui.profile.AccountMainScreenViewModel
import com.selroren.core.data.ui_model.FriendUIModel

/**
 * Re-enters PointsScreen with the same model and navigation. Bit 0 of changed is set before
 * updateChangedFlags, which under Compose's changed-flag convention marks the call as forced. The
 * composer may be null here and is handed on as it is.
 */
private fun recomposePointsScreenBody(
    model: AccountMainScreenViewModel,
    navigation: (String) -> Unit,
    changed: Int,
    composer: Composer?,
    type: Int
) {
    PointsScreen(model, navigation, composer, updateChangedFlags(changed or 1))
}

/**
 * Public form of the restart path; it accepts a non-null Composer and passes every argument
 * through.
 */
fun recomposePointsScreen(
    model: AccountMainScreenViewModel,
    navigation: (String) -> Unit,
    changed: Int,
    composer: Composer,
    type: Int
): Unit = recomposePointsScreenBody(model, navigation, changed, composer, type)

/**
 * The route moves to the last position because memberNavigation takes label, navigation, route.
 * For example, onMemberClick("Points", "points", nav) becomes memberNavigation("Points", nav,
 * "points").
 */
fun onMemberClick(label: String, route: String, navigation: (String) -> Unit): Unit = memberNavigation(label, navigation, route)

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

/**
 * The header takes the same MutableState<Boolean> that the content and layout functions receive as
 * flagState.
 */
fun PointsHeaderColumn(
    state: MutableState<Boolean>,
    scope: ColumnScope,
    composer: Composer,
    changed: Int
): Unit = pointsHeaderColumnBody(state, scope, composer, changed)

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

/**
 * Detail rendering works on a single FriendPoints entry rather than the whole FriendUIModel.
 */
fun recomposePointsContentDetail(
    scope: ColumnScope,
    points: FriendUIModel.Friend.FriendPoints,
    changed: Int,
    composer: Composer,
    type: Int
): Unit = pointsContentDetailBody(scope, points, changed, composer, type)

/**
 * The same swap as onMemberClick: memberLinkAction takes the navigation callback before the route.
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

/**
 * The lazy-item variant takes the same screen inputs as PointsScreenContent, plus its
 * LazyItemScope, with changed in place of type.
 */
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

/**
 * This and hideStateFlag both act only on the MutableState<Boolean> they are given.
 */
fun resetStateFlag(state: MutableState<Boolean>): Unit = resetStateFlagValue(state)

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

/**
 * Takes changed where PointsScreenContent takes type, in the same last position.
 */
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

/**
 * Needs no model or state: only the Compose arguments are forwarded to haveNoPointsContent.
 */
fun showEmptyPointsState(
    changed: Int,
    composer: Composer,
    type: Int
): Unit = haveNoPointsContent(changed, composer, type)
