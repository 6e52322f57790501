// Stand-in for alexzhirkevich's custom-qr-generator QrData (JitPack only, not on Maven Central): not the real library.
package com.github.alexzhirkevich.customqrgenerator

interface QrData {
    /** The text that goes into the QR code. */
    fun encode(): String

    data class Text(val value: String) : QrData {
        override fun encode(): String = value
    }

    data class Url(val url: String) : QrData {
        override fun encode(): String = url
    }
}
