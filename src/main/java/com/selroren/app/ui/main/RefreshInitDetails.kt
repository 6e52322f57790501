package com.selroren.app.ui.main

import com.selroren.app.utils.Logger

/**
 * Re-fetches init details for the given language with true as the first argument, then logs and
 * swallows any thrown error.
 */
internal suspend fun refreshInitDetails(activity: MainActivity, language: String) {
    try {
        activity.initRepository.getInitDetails(true, language)
    } catch (error: Throwable) {
        Logger.e("refreshPostLoginServices: init failed: ${error.message ?: "unknown"}")
    }
}
