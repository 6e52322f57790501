/*
 * Wraps the next Retrofit response-body converter so that an empty body becomes null instead of
 * reaching it. Non-empty bodies go on to that converter unchanged.
 */
package com.selroren.core.network.converter

import java.io.IOException
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Boş gövdeli cevapları null olarak işler; aksi halde gövde bir sonraki converter'a devredilir.
 */
class NullOnEmptyConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // Retrofit skips this factory and returns the converter registered after it for the same
        // type. The real converter therefore has to be added after this factory.
        val delegate = retrofit.nextResponseBodyConverter<Any?>(this, type, annotations)
        return SwitchingCallback(delegate)
    }

    private class SwitchingCallback(
        private val delegate: Converter<ResponseBody, Any?>
    ) : Converter<ResponseBody, Any?> {

        companion object {
            fun convertBody(delegate: Converter<ResponseBody, Any?>, value: ResponseBody): Any? {
                // Gövde tamamen boş.
                if (value.contentLength() == 0L) return null

                // OkHttp reports a content length of -1 when the length is unknown. In that case
                // the stream itself is checked for a first byte.
                return try {
                    // request(1) buffers one byte without consuming it, so the delegate still
                    // reads the whole body. It returns false when the stream ends first.
                    val peekable = value.source().request(1)
                    peekable && !value.source().exhausted()
                } catch (_: IOException) {
                    // A read error counts as a non-empty body, so the body is still handed to the
                    // delegate.
                    true // Devam et
                }.let {
                    if (!it) null else delegate.convert(value)
                }
            }
        }

        override fun convert(value: ResponseBody) =
            convertBody(delegate, value)
    }
}
