/*
 * Keeps two icon slots as composable lambdas; both draw the same close drawable with a null
 * content description, so screen readers skip them.
 */
package com.selroren.core.ui.custom.view.popup

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.selroren.core.resources.R

// Shared close icons used by the custom pop-ups.
internal object ComposableSingletonsCustomPopUpKt {
    /**
     * Stored once on the object, so every caller shares one lambda instance.
     */
    internal val closeIcon: @Composable () -> Unit = {
        Image(
            painterResource(
                R.drawable.ic_close_tutorial
            ),
            null
        )
    }

    internal val dismissIcon: @Composable () -> Unit = {
        Image(
            painterResource(
                R.drawable.ic_close_tutorial
            ),
            null
        )
    }
}
