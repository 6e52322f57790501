package com.selroren.core.network.interceptor

/**
 * Provides app version and language info.
 */
interface AppVersionProvider {
    /**
     * versionName and versionCode are combined into the App_Version header, e.g. "v1.2.3(45)".
     */
    val versionName: String
    val versionCode: Int
    val currentLanguage: String
}
