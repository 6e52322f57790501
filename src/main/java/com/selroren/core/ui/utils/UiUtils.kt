/*
 * Android resource helpers: rasterize a vector resource to a bitmap, parse hex colors with a null
 * fallback, and read the status bar height.
 */
package com.selroren.core.ui.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.Color
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import kotlin.math.roundToInt

fun getBitmap(context: Context, drawableId: Int): Bitmap {
    // The !! throws if getDrawable returns null, and the bitmap takes the drawable's intrinsic
    // pixel size.
    val drawable = getDrawable(context, drawableId)!!

    val bitmap = Bitmap.createBitmap(
        drawable.intrinsicWidth,
        drawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    // Without these bounds, draw() would use the drawable's current bounds rather than the full
    // canvas.
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}

fun getColorFromHex(colorString: String?): Color? {
    return try {
        // Null input parses as transparent, so only an unparseable string returns null.
        Color(android.graphics.Color.parseColor(colorString ?: "#00000000"))
    } catch (ex: Exception) {
        null
    }

}

fun getDrawable(context: Context, drawableResId: Int): Drawable? {
    return VectorDrawableCompat.create(context.resources, drawableResId, context.theme)
}

// Status bar height in dp, rounded to a whole number
fun statusBarHeight(resources: Resources): Float {
    val density = resources.displayMetrics.density
    val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
    // Example: 63 px at density 2.625 gives 24 dp, and a missing resource gives 0.
    return (if (identifier > 0) resources.getDimensionPixelSize(identifier) / density else 0f)
        .roundToInt().toFloat()
}
