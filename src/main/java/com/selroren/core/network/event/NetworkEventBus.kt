package com.selroren.core.network.event

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Network event bus for broadcasting network-related events.
 * Uses both:
 * - SharedFlow for fan-out to multiple observers (UI, analytics, etc.)
 * - Channel for guaranteed delivery of critical events (LogoutRequired)
 */
@Singleton
class NetworkEventBus @Inject constructor() {

    // SharedFlow for general event fan-out (multiple observers)
    private val _events = MutableSharedFlow<NetworkEvent>(
        replay = 0,
        extraBufferCapacity = 64,
    )
    val events: Flow<NetworkEvent> = _events.asSharedFlow()

    // Channel for critical events with guaranteed delivery
    private val _criticalEvents = Channel<NetworkEvent>(Channel.BUFFERED)
    val criticalEvents: Flow<NetworkEvent> = _criticalEvents.receiveAsFlow()

    /**
     * Emit an event to all observers.
     */
    suspend fun emit(event: NetworkEvent) {
        // With replay 0, events emitted while nothing collects `events` are lost. Once the 64-slot
        // buffer is full, emit suspends until the slowest collector catches up.
        _events.emit(event)
        // Also send critical events to the channel for guaranteed delivery
        if (event is NetworkEvent.LogoutRequired ||
            event is NetworkEvent.MaintenanceMode ||
            event is NetworkEvent.SwitchToGuest ||
            event is NetworkEvent.UnexpectedHtmlResponse) {
            // Each value sent here reaches only one collector of `criticalEvents`, because
            // receiveAsFlow splits elements between collectors rather than copying them. Send
            // suspends while the buffer is full.
            _criticalEvents.send(event)
        }
    }

    /**
     * Try to emit an event without suspending.
     * @return true if the event was emitted successfully
     */
    fun tryEmit(event: NetworkEvent): Boolean {
        val sharedFlowResult = _events.tryEmit(event)
        // Also try to send critical events to the channel
        if (sharedFlowResult &&
            (event is NetworkEvent.LogoutRequired ||
                event is NetworkEvent.MaintenanceMode ||
                event is NetworkEvent.SwitchToGuest ||
                event is NetworkEvent.UnexpectedHtmlResponse)) {
            // A critical event goes to the channel only if the shared flow accepted it. The
            // trySend result is ignored, so a full channel drops it silently.
            _criticalEvents.trySend(event)
        }
        return sharedFlowResult
    }
}
