// Stand-in for the DalnoVia spot-check (in-app survey) SDK: not the real SDK.
// Surveys come from the DalnoVia server, which an offline device cannot reach: trackScreen records the
// screen and finds no survey, so the spot check stays hidden and SpotCheck draws nothing.
package com.dalnovia.dalnovia_android_sdk

import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class SpotCheckConfig(
    val domainName: String,
    val targetToken: String,
    val userDetails: HashMap<String, String>,
    val sharedPreferences: SharedPreferences
) {
    var isVisible by mutableStateOf(false)
    var isFullScreenMode by mutableStateOf(false)
    var isBannerImageOn by mutableStateOf(false)
    /** Height of the question on show, in dp; 0 while none is shown. */
    var currentQuestionHeight by mutableStateOf(0)
    /** Largest share of the screen height the sheet may take. */
    var maxHeight by mutableStateOf(0.5f)
    var lastScreen: String? = null
        private set

    internal fun screenTracked(screenName: String) {
        lastScreen = screenName
        isVisible = false
        currentQuestionHeight = 0
    }
}

/** Records the screen; with no server to ask, no survey is found for it. */
suspend fun trackScreen(screenName: String, config: SpotCheckConfig) {
    config.screenTracked(screenName)
}

/** Draws the survey on show; with none shown it draws nothing. */
@Composable
fun SpotCheck(config: SpotCheckConfig) {
    if (!config.isVisible) return
}
