/*
 * Hides the bottom bar by calling the visibility callback once with false.
 */
package com.selroren.app.navigation

private object BottomBarHideAfterTabB {
    fun hide(shouldBottomBarVisible: (Boolean) -> Unit) {
        shouldBottomBarVisible(false)
    }
}
