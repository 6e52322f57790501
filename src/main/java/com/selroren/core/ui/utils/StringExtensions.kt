/*
 * Parses the string as a color each time the returned lambda runs, falling back to
 * defaultStyleColor if parsing throws.
 */
package com.selroren.core.ui.utils

import androidx.compose.ui.graphics.Color
import com.selroren.core.ui.theme.defaultStyleColor

val String.color: () -> Color
    get() = {
        try {
            Color(
                if (android.graphics.Color.parseColor(this) == android.graphics.Color.parseColor("#FFFFFFFF")) {
                    android.graphics.Color.parseColor("#FFF1F1F1")
                } else {
                    android.graphics.Color.parseColor(this)
                }
            )
        } catch (ex: Exception) {
            defaultStyleColor
        }
    }
