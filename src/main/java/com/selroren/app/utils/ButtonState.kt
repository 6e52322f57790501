/*
 * Two-state enum naming whether a button is pressed or idle.
 */
package com.selroren.app.utils

enum class ButtonState { Pressed, Idle }
