/*
 * Checks how PhoneVisualTransformation lays digits into a mask where '#' marks a digit slot.
 */
package com.selroren.app.utils

import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Test

class PhoneVisualTransformationTest {
    private val mask = PhoneVisualTransformation("(###) ### ## ##", '#')

    @Test
    fun digitsFillTheMaskAndLiteralsComeOnlyBeforeADigit() {
        // "5321" fills four slots; the ") " before the fourth digit appears, but nothing after the
        // last typed digit does.
        assertEquals("(532) 1", mask.filter(AnnotatedString("5321")).text.text)
        assertEquals("(532) 123 45 67", mask.filter(AnnotatedString("5321234567")).text.text)
        assertEquals("", mask.filter(AnnotatedString("")).text.text)
    }

    @Test
    fun digitsBeyondTheMaskAreNotShown() {
        // Twelve digits fill the ten slots, and the last two are not shown.
        assertEquals("(532) 123 45 67", mask.filter(AnnotatedString("532123456789")).text.text)
    }
}
