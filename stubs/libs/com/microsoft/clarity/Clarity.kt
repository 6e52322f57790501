// Stand-in for Microsoft Clarity (com.microsoft.clarity:clarity is not served by Maven Central here): not the real SDK.
// It records the configuration and records nothing else; as on an offline device, no session is ever uploaded.
package com.microsoft.clarity

import android.content.Context

object Clarity {
    @Volatile
    var config: ClarityConfig? = null
        private set

    /** Starts "recording" when the project id is set; returns whether it started. */
    @JvmStatic
    fun initialize(context: Context, config: ClarityConfig): Boolean {
        if (config.projectId.isBlank()) return false
        this.config = config
        return true
    }

    @JvmStatic
    fun isInitialized(): Boolean = config != null
}
