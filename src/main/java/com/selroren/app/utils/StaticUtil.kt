/*
 * Null-or-empty checks for strings, lists and sets, exposed as static methods to Java; each
 * notNullOrEmpty negates the matching overload.
 */
package com.selroren.app.utils

import kotlin.jvm.JvmStatic

object StaticUtil {
    /**
     * Blank counts as empty: "  " returns true, because isBlank ignores whitespace.
     */
    @JvmStatic
    fun isNullOrEmpty(value: String?): Boolean =
        value == null || value.isBlank()

    @JvmStatic
    fun notNullOrEmpty(value: String?): Boolean =
        !isNullOrEmpty(value)

    @JvmStatic
    fun isNullOrEmpty(value: List<*>?): Boolean =
        value == null || value.isEmpty()

    @JvmStatic
    fun notNullOrEmpty(value: List<*>?): Boolean =
        !isNullOrEmpty(value)

    @JvmStatic
    fun isNullOrEmpty(value: Set<*>?): Boolean =
        value == null || value.isEmpty()

    @JvmStatic
    fun notNullOrEmpty(value: Set<*>?): Boolean =
        !isNullOrEmpty(value)
}
