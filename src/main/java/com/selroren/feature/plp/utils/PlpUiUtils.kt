/*
 * Small helpers for the product listing screens. They pick a list layout from window width and
 * fold posture, open the product page, give haptic click feedback, share a link through the system
 * chooser, clean a guide code and check a runtime permission. The layout choice reads only the
 * first FoldingFeature among the display features.
 */
package com.selroren.feature.plp.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.core.content.ContextCompat
import androidx.window.layout.DisplayFeature
import androidx.window.layout.FoldingFeature
import com.selroren.app.ui.profile.bugreport.DeviceCompatUtils
import com.selroren.core.ui.utils.openPDP

/**
 * Returns the content type for list-detail layouts based on the current window size and folding features.
 *
 * @param windowSize The current window size class.
 * @param displayFeatures The list of display features.
 * @return The appropriate [ProductListingContentType].
 */
fun getContentType(
    windowSize: WindowSizeClass,
    displayFeatures: List<DisplayFeature>,
): ProductListingContentType {
    val foldingFeature =
        displayFeatures
            .filterIsInstance<FoldingFeature>()
            .firstOrNull()

    // A fold counts when it is half opened with a vertical hinge, or flat and separating; with no
    // FoldingFeature both checks are false.
    val foldingDevicePosture = isContentPosture(foldingFeature) || isSeparating(foldingFeature)

    return when (windowSize.widthSizeClass) {
        WindowWidthSizeClass.Compact ->
            ProductListingContentType.NAVIGATION_NORMAL_PRODUCTS
        // Only medium width depends on the fold: a half-opened, vertically hinged fold gives small
        // products, while a medium window with no qualifying fold gives normal ones.
        WindowWidthSizeClass.Medium ->
            if (foldingDevicePosture) {
                ProductListingContentType.NAVIGATION_SMALL_PRODUCTS
            } else {
                ProductListingContentType.NAVIGATION_NORMAL_PRODUCTS
            }
        WindowWidthSizeClass.Expanded ->
            ProductListingContentType.NAVIGATION_SMALL_PRODUCTS
        else ->
            ProductListingContentType.NAVIGATION_NORMAL_PRODUCTS
    }
}
/**
 * A null fold makes the state comparison false, so orientation is read only on a real fold.
 */
private fun isContentPosture(foldFeature: FoldingFeature?) =
    foldFeature?.state == FoldingFeature.State.HALF_OPENED &&
            foldFeature.orientation == FoldingFeature.Orientation.VERTICAL

/**
 * Checks if the folding feature is separating and flat.
 */
private fun isSeparating(foldFeature: FoldingFeature?) =
    foldFeature?.state == FoldingFeature.State.FLAT && foldFeature.isSeparating

fun openPdpById(context: Context, productId: String, stickyCode: String) {
    openPDP(context, productId, stickyCode)
}

fun openPdpById(context: Context, productId: String) {
    openPDP(context, productId)
}


fun Activity.vibrate() {
    val vibrator =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }

    // Below Android Q the vibrator is looked up but nothing vibrates; cancel stops any vibration
    // that is already running before the click effect plays.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        vibrator.cancel()
        vibrator.vibrate(DeviceCompatUtils.createClickEffect())
    }
}

fun shareLink(activity: Activity, url: String) {
    val sendIntent: Intent =
        Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, url)
            type = "text/plain"
        }

    // With a null title, the chooser's heading is left to the system.
    val shareIntent = Intent.createChooser(sendIntent, null)
    activity.startActivity(shareIntent)
}

/**
 * Keeps the text before the first slash, then before the first colon, then trims it, so "
 * abc/def:1" becomes "abc" and "x:y/z" becomes "x". A null or blank result falls back to the fixed
 * default code.
 */
fun sanitizeGuideCode(raw: String?): String {
    val sanitized =
        raw
            ?.substringBefore("/")
            ?.substringBefore(":")
            ?.trim()
    return sanitized.takeIf { !it.isNullOrBlank() } ?: "sutyen"
}

/**
 * Returns true only when the permission is currently granted to this context.
 */
fun hasPermission(context: Context, permission: String): Boolean {
    return ContextCompat.checkSelfPermission(
        context,
        permission,
    ) == PackageManager.PERMISSION_GRANTED
}
