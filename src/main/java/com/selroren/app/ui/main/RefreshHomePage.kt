/*
 * Clears the home page manager's data and the cached home pages, then fetches the home page for
 * the given language. Any thrown error is logged and not rethrown.
 */
package com.selroren.app.ui.main

import com.selroren.app.utils.Logger

internal suspend fun refreshHomePage(activity: MainActivity, language: String) {
    try {
        activity.homePageManager.clearData()
        activity.homeRepository.clearCachedHomePages()
        activity.homeRepository.getHomePage(language)
    } catch (error: Throwable) {
        Logger.e("refreshPostLoginServices: homepage failed: ${error.message ?: "unknown"}")
    }
}
