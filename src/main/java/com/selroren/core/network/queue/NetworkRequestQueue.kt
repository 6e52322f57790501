/*
 * Serializes blocks in arrival order while remote config enables queuing. Each call joins an
 * ordered queue under a shared lock, waits on its condition until it is at the head, runs its
 * block outside the lock, then leaves the queue and wakes the other waiters.
 */
package com.selroren.core.network.queue

import com.selroren.core.network.config.RemoteConfigProvider
import java.util.PriorityQueue
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.locks.ReentrantLock
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.concurrent.withLock

@Singleton
class NetworkRequestQueue @Inject constructor(
    private val remoteConfigProvider: RemoteConfigProvider
) {

    data class QueuedRequest(
        val requestedAtMs: Long,
        val sequenceNumber: Long
    )

    private val lock = ReentrantLock()
    private val queueAdvanced = lock.newCondition()
    /**
     * Tie-breaker within one millisecond: requests both at 1000 ms with numbers 3 and 4 run 3
     * first.
     */
    private val sequence = AtomicLong(0L)
    private val pendingRequests = PriorityQueue<QueuedRequest>(
        compareBy<QueuedRequest> { it.requestedAtMs }
            .thenBy { it.sequenceNumber }
    )

    fun <T> execute(block: () -> T): T {
        if (!remoteConfigProvider.isNetworkRequestQueueEnabled()) {
            return block()
        }

        val request: QueuedRequest

        // True when the queue was disabled while waiting; the block then runs unqueued, outside the lock
        val bypassQueue = lock.withLock {
            request = QueuedRequest(System.currentTimeMillis(), sequence.getAndIncrement())
            pendingRequests.add(request)
            while (pendingRequests.peek() != request) {
                // Rechecked on each wakeup so that waiting callers stop waiting once queuing is
                // switched off.
                if (!remoteConfigProvider.isNetworkRequestQueueEnabled()) {
                    pendingRequests.remove(request)
                    queueAdvanced.signalAll()
                    return@withLock true
                }
                queueAdvanced.await()
            }
            false
        }

        if (bypassQueue) {
            return block()
        }

        try {
            return block()
        } finally {
            lock.withLock {
                pendingRequests.remove(request)
                queueAdvanced.signalAll()
            }
        }
    }
}
