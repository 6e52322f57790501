/*
 * Enumerates notification kinds, each carrying a lowercase string that get() returns.
 */
package com.selroren.app.utils

enum class PersonaNotificationTypes(private val type: String) {
    WEB("web"),
    CATEGORY("category"),
    PRODUCT("product"),
    CUSTOM("custom");

    fun get(): String {
        return type
    }
}
