// Stand-in for alexzhirkevich's custom-qr-generator QrCodeDrawable (JitPack only, not on Maven Central): not the real library.
// Encodes the data with ZXing's QRCodeWriter and draws the dark modules as squares scaled to the bounds
// (plain black on white, no logo or custom shapes).
package com.github.alexzhirkevich.customqrgenerator.vector

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import com.github.alexzhirkevich.customqrgenerator.QrData
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter

class QrCodeDrawable(val data: QrData) : Drawable() {
    private val matrix: BitMatrix =
        QRCodeWriter().encode(data.encode(), BarcodeFormat.QR_CODE, 0, 0, mapOf(EncodeHintType.MARGIN to 1))
    private val dark = Paint().apply { color = Color.BLACK; isAntiAlias = false }
    private val light = Paint().apply { color = Color.WHITE }

    override fun draw(canvas: Canvas) {
        val b = bounds
        if (b.isEmpty) return
        canvas.drawRect(b, light)
        val cell = minOf(b.width().toFloat() / matrix.width, b.height().toFloat() / matrix.height)
        for (y in 0 until matrix.height) for (x in 0 until matrix.width) {
            if (matrix.get(x, y)) {
                val l = b.left + x * cell
                val t = b.top + y * cell
                canvas.drawRect(l, t, l + cell, t + cell, dark)
            }
        }
    }

    override fun setAlpha(alpha: Int) {
        dark.alpha = alpha
        light.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        dark.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.OPAQUE
}
