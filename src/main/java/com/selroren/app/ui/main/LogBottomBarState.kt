/*
 * Writes one debug log line with the current route, the hide flag, the bottom-bar visibility from
 * the UI state and the measured bar height in dp.
 */
package com.selroren.app.ui.main

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import com.selroren.app.ui.home.MainActivityUIStateModel
import com.selroren.app.utils.Logger

internal fun logBottomBarState(
    currentRoute: String?,
    hideBottomBar: Boolean,
    uiState: MainActivityUIStateModel,
    bottomBarHeight: MutableState<Dp>
) {
    Logger.d(
        "BottomBarDebug: bottomBarState route=$currentRoute hideBottomBar=$hideBottomBar" +
            " visible=${uiState.isBottomBarVisible} measuredHeightDp=${bottomBarHeight.value}"
    )
}
