package com.selroren.core.data.util

import java.net.URLDecoder

import kotlin.jvm.JvmStatic

/**
 * Decodes percent-encoded URL strings.
 * Returns an empty string for null or blank input.
 */
object UrlDecoderUtil {

    private const val UTF8_CODE = "UTF-8"

    @JvmStatic
    fun clearedUrl(value: String?): String {
        // This also turns "+" into a space, and malformed "%" escapes throw
        // IllegalArgumentException.
        return if (value.isNullOrBlank()) ""
        else URLDecoder.decode(value, UTF8_CODE)
    }
}
