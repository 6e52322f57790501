// Stand-in for yuriy-budiyev's code-scanner CodeScanner (JitPack only, not on Maven Central): not the real library.
// There is no camera here, so a preview never yields a frame; decode(bitmap) runs the same ZXing reader the real
// library uses on a picture, and hands a hit to decodeCallback.
package com.budiyev.android.codescanner

import android.content.Context
import android.graphics.Bitmap
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer

class CodeScanner(context: Context, val scannerView: CodeScannerView) {
    var decodeCallback: DecodeCallback? = null

    var isPreviewActive: Boolean = false
        private set

    fun startPreview() {
        isPreviewActive = true
    }

    fun stopPreview() {
        isPreviewActive = false
    }

    fun releaseResources() {
        isPreviewActive = false
    }

    /** Decodes one picture; returns the result (also given to decodeCallback) or null when nothing is found. */
    fun decode(bitmap: Bitmap): Result? {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        val result = try {
            MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source)))
        } catch (e: NotFoundException) {
            return null
        }
        decodeCallback?.onDecoded(result)
        return result
    }
}
