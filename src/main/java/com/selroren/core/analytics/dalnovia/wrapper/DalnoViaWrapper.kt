/*
 * Gives callers one suspend call that sends a screen view to the DalnoVia SDK, with a config fresh
 * from the manager.
 */
package com.selroren.core.analytics.dalnovia.wrapper

import com.selroren.core.analytics.dalnovia.manager.DalnoViaManager
import com.dalnovia.dalnovia_android_sdk.trackScreen
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DalnoViaWrapper @Inject constructor(
    private val dalnoViaManager: DalnoViaManager
) {
    suspend fun trackScreen(screenName: String) {
        trackScreen(screenName, dalnoViaManager.getConfig())
    }
}
