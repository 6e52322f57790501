package com.selroren.app.ui.home.utils

import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsCompat.Type
import android.view.WindowInsets

/**
 * Collection of utility functions for UI operations
 */
object UIHelpers {
    /**
     * Extension function for View to get the IME bottom inset minus the system bars bottom inset, in pixels
     */
    fun View.getKeyboardBottomPx(): Int {
        // Returns 0 when the view is not attached and has no window insets.
        val insets = rootWindowInsets ?: return 0
        val sys = WindowInsetsCompat.toWindowInsetsCompat(insets, this).getInsets(Type.systemBars()).bottom
        val ime = WindowInsetsCompat.toWindowInsetsCompat(insets, this).getInsets(Type.ime()).bottom
        // With a 900px keyboard over a 48px navigation bar this gives 852; with the keyboard
        // closed it gives -48.
        return ime - sys
    }

    /**
     * Extension function for ComponentActivity to get status bar height
     */
    fun ComponentActivity.getStatusBarHeight(): Float {
        // Result is in dp, not pixels: 72px at density 3 gives 24f. It is 0f when the resource is
        // not found.
        val density = resources.displayMetrics.density
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId) / density
        } else 0f
    }

    /**
     * Pads the decor view bottom by the navigation bar height and lets the window extend beyond the screen
     */
    fun ComponentActivity.hideStatusBarPadding() {
        // This is a resource id; it is turned into pixels only when the padding is set.
        val navigationBarHeightId =
            resources.getIdentifier("navigation_bar_height", "dimen", "android")

        // Set separate padding for devices with OS 11 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Only API 30 and above are changed; on older versions this function does nothing.
            window.decorView.setPadding(
                0,
                0,
                0,
                resources.getDimensionPixelSize(navigationBarHeightId)
            )
            // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen edges, which is why the
            // bottom padding is needed.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            )
            window.decorView.windowInsetsController?.let {
                it.hide(WindowInsets.Type.statusBars())
            }
        }
    }

    /**
     * Should hide the bottom bar for specific routes
     */
    fun isBottomBarHidden(route: String?): Boolean {
        // A null route gives false. Any route starting with "checkout" after trimming matches,
        // along with the listed exact routes.
        return route == "checkout_screen_host/{cartId}" || route == "checkout_screen_delivery" || route == "checkout_screen_payment" ||
                route?.trim()?.startsWith("checkout") ?: false || route == "user_register_password/{resetToken}" ||
                route == "product_detail_host/{productId}/{stickyCode}?blockId={blockId}&blockType={blockType}" || route == "order_cancel_success" ||
                route == "order_refund_success" || route == "more_order_refund_success" || route == "more_order_cancel_success" ||
                route == "combine_bikini" || route == "splash" || route == "permission_screen" || route == "my_sizes"
    }

    /**
     * Should hide the bottom bar for specific routes
     */
    fun shouldHideBottomBarForRoute(route: String?): Boolean = route == "zuzzuu_game/{type}" || route == "splash"

    /**
     * Should show the bottom bar for the home and category screens only
     */
    fun shouldShowBottomBarForRoute(route: String?): Boolean = route == "Home" || route == "category"
}
