/*
 * Values an app supplies to the DalnoVia analytics setup; DalnoViaManager copies the first four
 * into each SpotCheckConfig it builds.
 */
package com.selroren.core.analytics.dalnovia.config

import android.content.SharedPreferences
import java.util.HashMap

interface DalnoViaConfig {
    val domainName: String
    val targetToken: String
    val userDetails: HashMap<String, String>
    val sharedPreferences: SharedPreferences
    /**
     * DalnoViaManager does not pass isDebugMode into SpotCheckConfig.
     */
    val isDebugMode: Boolean
}
