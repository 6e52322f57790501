/*
 * Keeps two composable lambdas for the notifications screen as properties of nested objects, so
 * each is created once and then reused. One emits a spacer for a lazy-list item, and the other
 * renders NotificationEmptyScreen inside an animated visibility block. Each lambda ignores its
 * scope argument and calls a private composable.
 */
package com.selroren.app.ui.profile.notifications

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selroren.app.ui.home.addSpacer

object ComposableSingletons {
    object NotificationsScreenKt {
        /**
         * List item that adds a spacer of 100.
         */
        internal val lambda1278977151: @Composable ( LazyItemScope) -> Unit = { invokeLazyItemContent() }

        /**
         * Content shown inside the animated empty-state block.
         */
        internal val lambda1944109163: @Composable ( AnimatedVisibilityScope) ->  Unit = { invokeEmptyScreenContent() }
        @Composable
        private fun invokeLazyItemContent() {
            addSpacer(100, modifier = Modifier)
        }
        @Composable
        private fun invokeEmptyScreenContent() {
            NotificationEmptyScreen()
        }
    }
}
