/*
 * Shows raw phone input laid into a mask, where each maskNumber character is a slot for one typed
 * character and every other character is a literal. filter cuts the input to the slot count, emits
 * literals only up to the last filled slot, and pairs the text with an OffsetMapping. That mapping
 * walks the mask to move the cursor between raw and shown positions.
 */
package com.selroren.core.ui.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class PhoneVisualTransformation(
    private val mask: String,
    private val maskNumber: Char
) : VisualTransformation {

    private val maxLength: Int = mask.count { it == maskNumber }


    override fun filter(text: AnnotatedString): TransformedText {

        var out = text

        val maxLength = maxLength.coerceAtLeast(0)
        // Input past the slot count is dropped from display. For example, mask "(XXX) XXX" with
        // 'X' slots and input "12345" shows "(123) 45".
        val rawCut = if (out.length <= maxLength) out
        else out.substring(0, maxLength)

        val cutLen = rawCut.length.coerceAtLeast(0)

        val annotatedMask = buildAnnotatedString {

            // X sayısı kesilmiş inpute göre
            if (cutLen == 0) return@buildAnnotatedString

            var iMask = 0
            var iRaw = 0

            while (iRaw < cutLen && iMask < mask.length && iMask >= 0) {
                // A literal run is copied up to the next slot, so literals after the last typed
                // character never show; input "123" shows "(123".
                if (mask[iMask] != maskNumber) {
                    val nextMaskNumberIndex = mask.indexOf(maskNumber, iMask)

                    if (nextMaskNumberIndex == -1 || nextMaskNumberIndex > mask.length) break

                    if (nextMaskNumberIndex > iMask) {
                        append(
                            mask.substring(
                                startIndex = iMask,
                                endIndex = nextMaskNumberIndex.coerceAtMost(mask.length)
                            )
                        )
                    }
                    iMask = nextMaskNumberIndex
                }
                if (iRaw < 0) break

                // replace X with the digit
                if (iMask < mask.length) {
                    append(rawCut[iRaw])
                }

                iMask++
                iRaw++
            }
        }

        val phoneNumberOffsetTranslator = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                var originalDigitCount = 0
                var transformedOffset = 0

                // The counter tallies the literals passed, and each one extends the walk by one
                // position until offset slots are covered. Offset 2 on "(XXX) XXX" returns 3.
                while (transformedOffset < mask.length && offset + originalDigitCount > transformedOffset) {
                    val maskChar = mask[transformedOffset]

                    if (maskChar != maskNumber) {
                        originalDigitCount += 1
                    }

                    transformedOffset += 1
                }

                return transformedOffset
            }

            // Counts the slots before the shown offset; offset 6 in "(123) 45" gives 3. Both
            // mappings stop at mask.length.
            override fun transformedToOriginal(offset: Int): Int {
                var originalDigitCount = 0
                var transformedOffset = 0

                while (transformedOffset < mask.length && transformedOffset < offset) {
                    val maskChar = mask[transformedOffset]

                    if (maskChar == maskNumber) {
                        originalDigitCount += 1
                    }

                    transformedOffset += 1
                }

                return originalDigitCount
            }
        }

        return TransformedText(annotatedMask, phoneNumberOffsetTranslator)
    }
}
