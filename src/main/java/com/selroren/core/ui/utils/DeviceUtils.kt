/*
 * Decides phone versus tablet from the physical screen diagonal and locks only phones to portrait.
 */
package com.selroren.core.ui.utils

import android.app.Activity
import android.content.pm.ActivityInfo
import android.util.DisplayMetrics
import android.view.Display
import kotlin.math.sqrt

object DeviceUtils {

    @JvmStatic
    fun checkIsTablet(activity: Activity): Boolean {

        val display: Display = activity.windowManager.defaultDisplay
        val metrics = DisplayMetrics()
        display.getMetrics(metrics)

        // Pixels divided by dots per inch give inches per side. For example, 1080×2400 at 400 dpi
        // is 2.7×6.0 inches, a diagonal of about 6.58, which is under 6.8, so not a tablet.
        val widthInches: Float = metrics.widthPixels / metrics.xdpi
        val heightInches: Float = metrics.heightPixels / metrics.ydpi
        val diagonalInches = sqrt((widthInches * widthInches + heightInches * heightInches).toDouble())
        return diagonalInches >= 6.8
    }

    /**
     * Only non-tablets get SCREEN_ORIENTATION_PORTRAIT; tablets keep their orientation.
     */
    @JvmStatic
    fun portraitOnly(activity: Activity) {
        val iSTablet = checkIsTablet(activity)
        if (!iSTablet) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
}
