/*
 * Declares two read-only flags, isQuinAIActive and isProductionEnvironment, for analytics setup.
 */
package com.selroren.core.analytics.config

interface AnalyticsConfig {
    val isQuinAIActive: Boolean
    val isProductionEnvironment: Boolean
}
