package com.selroren.core.ui.custom.view.toolbar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * INTERNAL compose class holder for all compose inlined lambdas, when used with same instances.
 * DO NOT USE IT out of this file.
 */
internal object ComposableSingletonsCollapsingToolBarKt {
    // Empty composable content shared by the collapsing toolbar.
    internal val lambda = composableLambdaInstance(
        key = -113783419,
        tracked = false,
        block = { _: Composer, _: Int ->
        }
    )
}
