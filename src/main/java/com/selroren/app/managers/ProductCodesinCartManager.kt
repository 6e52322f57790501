package com.selroren.app.managers

/**
 * This is used as the log tag and as the prefix of every message this manager logs.
 */
internal const val TAG = "ProductCodesInCartManager"
