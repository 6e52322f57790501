/*
 * Redirect targets, each paired with a fixed integer code that get() returns.
 */
package com.selroren.core.data.routes

enum class ScreenRedirect(private val code: Int) {
    REDIRECT_TO_PERMISSION_NOTIFICATION(1030),
    REDIRECT_TO_PERMISSION_LOCATION(1031),
    REDIRECT_TO_IN_APP_UPDATE(3001);

    fun get(): Int {
        return code
    }
}
