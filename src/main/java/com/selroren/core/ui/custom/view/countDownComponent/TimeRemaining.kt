/*
 * Holds a countdown's remaining time split into days, hours, minutes and seconds.
 */
package com.selroren.core.ui.custom.view.countDownComponent

data class TimeRemaining(
    val days: Long,
    val hours: Long,
    val minutes: Long,
    val seconds: Long
)
