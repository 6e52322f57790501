/*
 * Sets a shared Boolean to true whenever a pre-scroll vertical delta is more than 5 pixels in
 * either direction. It consumes no scroll, so the parent and child scroll as usual. This class
 * never sets the flag back to false.
 */
package com.selroren.app.ui.main

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

// Nested scroll connection that flags vertical scrolling
class MainContentNestedScrollConnection(
private val isScrolling: MutableState<Boolean>
): NestedScrollConnection {
override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
    // Mark as scrolling once the vertical delta exceeds the threshold
    if (kotlin.math.abs(available.y) > 5f) {
        isScrolling.value = true
    }
    // Returning zero leaves the whole delta to the child, so noticing a scroll never changes how
    // far the content moves.
    return Offset.Zero
}

override suspend fun onPreFling(available: Velocity): Velocity {
    // Delegates to the interface default, so flings consume no velocity and leave the flag alone.
    return super.onPreFling(available)
}

override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
    // Same as onPreFling: the default behaviour, with no change to the scrolling flag.
    return super.onPostFling(consumed, available)
}


}
