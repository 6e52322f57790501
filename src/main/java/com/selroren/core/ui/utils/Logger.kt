/*
 * Gates every debug, error, info, verbose and warning call on one shared switch before passing it
 * to the app-level Logger with the same arguments.
 */
package com.selroren.core.ui.utils

/**
 * Each call is forwarded to com.selroren.app.utils.Logger only while LOG_ENABLE is true. It starts
 * false, so nothing is logged until it is set.
 */
object Logger {
    @JvmField
    var LOG_ENABLE = false

    /**
     * Each level has overloads for a String or any object, matching the delegate's overloads.
     */
    @JvmStatic
    fun d(msg: String) {
        if (LOG_ENABLE) com.selroren.app.utils.Logger.d(msg)
    }

    @JvmStatic
    fun d(data: Any?) {
        if (LOG_ENABLE) com.selroren.app.utils.Logger.d(data)
    }


    @JvmStatic
    fun e(msg: String) {
        if (LOG_ENABLE) com.selroren.app.utils.Logger.e(msg)
    }

    @JvmStatic
    fun e(msg: String, tr: Throwable?) {
        if (LOG_ENABLE) com.selroren.app.utils.Logger.e(msg, tr)
    }

    @JvmStatic
    fun e(data: Any?) {
        if (LOG_ENABLE) com.selroren.app.utils.Logger.e(data)
    }

    @JvmStatic
    fun i(msg: String) {
        if (LOG_ENABLE) com.selroren.app.utils.Logger.i(msg)
    }

    @JvmStatic
    fun i(data: Any?) {
        if (LOG_ENABLE) com.selroren.app.utils.Logger.i(data)
    }

    @JvmStatic
    fun v(msg: String) {
        if (LOG_ENABLE) com.selroren.app.utils.Logger.v(msg)
    }

    @JvmStatic
    fun v(data: Any?) {
        if (LOG_ENABLE) com.selroren.app.utils.Logger.v(data)
    }

    @JvmStatic
    fun w(msg: String) {
        if (LOG_ENABLE) com.selroren.app.utils.Logger.w(msg)
    }

    @JvmStatic
    fun w(msg: String, tr: Throwable?) {
        if (LOG_ENABLE) com.selroren.app.utils.Logger.w(msg, tr)
    }

    @JvmStatic
    fun w(data: Any?) {
        if (LOG_ENABLE) com.selroren.app.utils.Logger.w(data)
    }
}
