/*
 * Turns the injected DalnoViaConfig into the SDK's SpotCheckConfig on demand.
 */
package com.selroren.core.analytics.dalnovia.manager

import com.selroren.core.analytics.dalnovia.config.DalnoViaConfig
import com.dalnovia.dalnovia_android_sdk.SpotCheckConfig
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DalnoViaManager @Inject constructor(
    private val config: DalnoViaConfig
) {
    /**
     * Builds a new SpotCheckConfig on every call and reads the config's properties each time, so
     * later changes in what the config returns are picked up.
     */
    fun getConfig(): SpotCheckConfig {
        return SpotCheckConfig(
            domainName = config.domainName,
            targetToken = config.targetToken,
            userDetails = config.userDetails,
            sharedPreferences = config.sharedPreferences
        )
    }
}
