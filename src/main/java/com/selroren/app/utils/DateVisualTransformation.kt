/*
 * Shows raw date digits as DD.MM.YYYY in a Compose text field while the stored value stays digits
 * only. The filter builds the dotted text, and the offset mapping moves the cursor between the two
 * forms.
 */
package com.selroren.app.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class DateVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        // Only the first 8 characters are shown. A dot follows the characters at index 1 and 3, so
        // "0102" shows as "01.02." and "01021990" as "01.02.1990".
        val lastLength = if (text.text.length >= 8)
            text.text.substring(0..7) else text.text
        val result = buildString {
            for(i in lastLength.indices) {
                this.append(lastLength[i])
                if (i < 4 && i % 2 == 1) {
                    this.append(".")
                }
            }
        }
        val dateTranslator = object : OffsetMapping {
            // DDMMYYYY to DD.MM.YYYY
            override fun originalToTransformed(offset: Int): Int {
                // Raw offsets 0 to 1 map unchanged, 2 to 3 shift past one dot and 4 to 7 past two.
                // For example, offset 3 in "010" maps to 4 in "01.0", and 8 maps to the end at 10.
                return when {
                    offset <= 1 -> offset
                    offset <= 3 -> offset + 1
                    offset <= 7 -> offset + 2
                    else -> 10
                }
            }

            // DD.MM.YYYY to DDMMYYYY
            override fun transformedToOriginal(offset: Int): Int {
                // This is the inverse mapping: transformed offset 5, just after "01.02.", maps
                // back to raw offset 4, and anything past 9 maps to 8.
                return when {
                    offset <= 2 -> offset
                    offset <= 5 -> offset - 1
                    offset <= 9 -> offset - 2
                    else -> 8
                }
            }
        }

        return TransformedText(AnnotatedString(result), dateTranslator)
    }
}
