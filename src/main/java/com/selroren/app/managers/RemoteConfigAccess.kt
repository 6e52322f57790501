package com.selroren.app.managers

/**
 * Provides thread-safe access to Remote Config values for Java and Kotlin.
 * Caches commonly used Remote Config fields as simple volatile variables.
 *
 * Usage in Java:
 * RemoteConfigAccess.INSTANCE.getQuinAIActive();
 * RemoteConfigAccess.INSTANCE.getEnabledSurvey();
 *
 * Usage in Kotlin:
 * RemoteConfigAccess.quinAIActive
 * RemoteConfigAccess.enabledSurvey
 */
object RemoteConfigAccess {
    @Volatile
    var quinAIActive: Boolean = false

    @Volatile
    var enabledSurvey: Boolean = true

    @Volatile
    var surveyUrl: String = "https://surveys.hotjar.com/00000000-0000-0000-0000-000000000000"

    @Volatile
    var internalBugReportToolsEnabled: Boolean = true
}
