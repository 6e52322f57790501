/*
 * Observes a lifecycle and runs the supplied callback each time the owner reaches the started
 * state. Every other override only forwards to the default behaviour, so onStart is the only hook
 * with an effect.
 */
package com.selroren.app.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AppLifecycleObserver(
    private val onAppForeground: () -> Unit
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        onAppForeground.invoke()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }
}
