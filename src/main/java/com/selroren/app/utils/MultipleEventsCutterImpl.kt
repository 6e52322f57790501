/*
 * Drops events that arrive within 300 ms of the previous call.
 */
package com.selroren.app.utils

private const val INTERVAL = 300

internal class MultipleEventsCutterImpl : MultipleEventsCutter {

  private val now: Long
    get() = System.currentTimeMillis()

  private var lastEventTimeMs: Long = 0

  override fun processEvent(event: () -> Unit) {
    if (now - lastEventTimeMs >= INTERVAL) {
      event.invoke()
    }
    // Updated on every call, even dropped ones, so taps every 200 ms run only the first. The first
    // call always runs because the field starts at 0.
    lastEventTimeMs = now
  }
}
