package com.selroren.app.ui.main

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Clears the scrolling flag two seconds after it was set
suspend fun resetScrollingAfterDelay(isScrolling: MutableState<Boolean>) {
    // Does nothing when the flag is already false, so no delay starts.
    if (isScrolling.value) {
        delay(2000)
        isScrolling.value = false
    }
}
