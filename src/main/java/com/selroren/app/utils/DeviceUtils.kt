/*
 * Screen-size helpers for activities: checkIsTablet works out the physical screen diagonal in
 * inches, and portraitOnly uses it to lock only smaller devices to portrait. The object also
 * exposes a character constant and a mutable flag as static members.
 */
package com.selroren.app.utils

import android.app.Activity
import android.content.pm.ActivityInfo
import android.util.DisplayMetrics

object DeviceUtils {

    /**
     * Divides pixels by physical dots per inch on each axis, then takes the hypotenuse. For
     * example, 1080×1920 px at 400 dpi gives 2.7 × 4.8 in, a diagonal of about 5.51 in, so the
     * result is false.
     */
    @JvmStatic fun checkIsTablet(activity: Activity): Boolean {
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val widthPixels = displayMetrics.widthPixels
        val heightPixels = displayMetrics.heightPixels
        val widthDpi = displayMetrics.xdpi
        val heightDpi = displayMetrics.ydpi
        val widthInches = widthPixels / widthDpi
        val heightInches = heightPixels / heightDpi
        val tabletSize = Math.sqrt((widthInches * widthInches + heightInches * heightInches).toDouble())
        return tabletSize >= 6.8
    }

    @JvmStatic
    fun portraitOnly(activity: Activity) {
        // Only non-tablets have the orientation locked to portrait; tablets keep their current
        // request.
        if(!checkIsTablet(activity))
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Holds the 52 ASCII letters and the 10 digits.
     */
    @JvmStatic
    val SPECIAL_CHARACTER_PROHIBITED = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"

    /**
     * Mutable and shared process-wide, starting as false.
     */
    @JvmStatic
    var isDebugModeForEvent = false
}
