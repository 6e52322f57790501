package com.selroren.core.ui.utils

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * App-wide channel for the outcome of the login/register flow, so the screen that started it
 * (cart, product page, account, ...) can carry on. Events are not replayed: a screen that is not
 * collecting when the flow ends does not see it.
 */
object AuthResultManager {

    enum class AuthResultType { LOGIN, REGISTER, GUEST, CANCEL }

    /** cardId is the cart a guest goes on with; null for the other types. */
    data class AuthResultEvent(
        val type: AuthResultType,
        val cardId: String? = null
    )

    private val _events = MutableSharedFlow<AuthResultEvent>(extraBufferCapacity = 8)
    val events: SharedFlow<AuthResultEvent> = _events.asSharedFlow()

    /** Never suspends; callable from click handlers. */
    fun emit(event: AuthResultEvent) {
        _events.tryEmit(event)
    }

    /** The user signed in from a login prompt. */
    fun triggerSuccess() = emit(AuthResultEvent(AuthResultType.LOGIN))

    /** The login prompt was dismissed without signing in. */
    fun cancelPending() = emit(AuthResultEvent(AuthResultType.CANCEL))
}
