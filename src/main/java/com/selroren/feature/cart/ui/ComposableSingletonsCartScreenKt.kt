/*
 * Holds one shared composable lambda, built once when the object is first used, that lazy list
 * content can reuse as an item that renders only a spacer.
 */
package com.selroren.feature.cart.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.selroren.app.ui.home.AddSpacer

internal object ComposableSingletonsCartScreenKt {
    // Lazy list item that only adds a spacer
    @Suppress("UNCHECKED_CAST")
    val `lambda$-1862325849`: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(-1862325849, false) { _: LazyItemScope, composer: Composer, changed: Int ->
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                // The key given to composableLambdaInstance is reused as the trace key, so trace
                // events line up with this lambda.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1862325849,
                        changed,
                        -1,
                        "com.selroren.feature.cart.ui.ComposableSingletons\$CartScreenKt.lambda\$-1862325849.<anonymous> (CartScreen.kt:1157)"
                    )
                }
                // traceEventEnd runs only while tracing is active.
                AddSpacer(150, Modifier, composer, 6)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // When the composer reports that the body need not run, skipping to the group end
                // leaves the previously emitted spacer in place.
                composer.skipToGroupEnd()
            }
        } as Function3<LazyItemScope, Composer, Int, Unit>
}
