// Stand-in for androidx.compose.material3:material3-window-size-class, which Maven Central doesn't serve here:
// not the real library. Only what the app calls: the width class of the activity's window, by the Material breakpoints.
package androidx.compose.material3.windowsizeclass

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

@RequiresOptIn
annotation class ExperimentalMaterial3WindowSizeClassApi

@JvmInline
value class WindowWidthSizeClass private constructor(private val value: Int) {
    companion object {
        val Compact = WindowWidthSizeClass(0)
        val Medium = WindowWidthSizeClass(1)
        val Expanded = WindowWidthSizeClass(2)

        fun fromWidthDp(widthDp: Int): WindowWidthSizeClass = when {
            widthDp < 600 -> Compact
            widthDp < 840 -> Medium
            else -> Expanded
        }
    }
}

class WindowSizeClass(val widthSizeClass: WindowWidthSizeClass)

@ExperimentalMaterial3WindowSizeClassApi
@Composable
fun calculateWindowSizeClass(activity: Activity): WindowSizeClass =
    WindowSizeClass(WindowWidthSizeClass.fromWidthDp(LocalConfiguration.current.screenWidthDp))
