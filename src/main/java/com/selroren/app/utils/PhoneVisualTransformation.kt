/*
 * Compose VisualTransformation that renders raw digits through a mask, inserting the mask's
 * literal characters before each digit. filter cuts the input down to the number of placeholders,
 * builds the display text, and pairs it with a PhoneOffsetMapper sized to the actual input and
 * output. That keeps cursor mapping on the same mask walk.
 */
package com.selroren.app.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class PhoneVisualTransformation(
  val mask: String,
  val maskNumber: Char
) : VisualTransformation {
  /**
   * Number of placeholder characters, which is the most digits that can be shown.
   */
  private val maxLength = mask.count { it == maskNumber }

  override fun filter(text: AnnotatedString): TransformedText {
    val effectiveText =
      if (text.length > maxLength) text.take(maxLength) else text

    val inputSize = effectiveText.length.coerceAtLeast(0)
    var outIndex = 0
    var maskIndex = 0
    val builder = AnnotatedString.Builder()

    // Empty input yields empty display text.
    if (inputSize != 0) {
      // For mask "(###) ###-##" and input "12345", the loop appends "(", then 1, 2, 3, then ") ",
      // then 4 and 5, giving "(123) 45". Literals after the last typed digit are not appended.
      while (outIndex < inputSize && maskIndex < mask.length && maskIndex >= 0) {
        val ch = mask[maskIndex]
        if (ch != maskNumber) {
          val maskNextNumber = mask.indexOf(maskNumber, maskIndex)
          // Stops when no placeholder remains at or after maskIndex.
          if (maskNextNumber == -1 || maskNextNumber > mask.length) {
            break
          }

          if (maskNextNumber > maskIndex) {
            val end = maskNextNumber.coerceAtMost(mask.length)
            builder.append(mask.substring(maskIndex, end))
          }
          maskIndex = maskNextNumber
        }
        if (outIndex < 0) break
        val digit = effectiveText[outIndex]
        builder.append(digit)
        outIndex++
        maskIndex++
      }
    }

        val annotated = builder.toAnnotatedString()
    val offsetTranslator = PhoneOffsetMapper(
        mask = mask,
        numberChar = maskNumber,
        inputLength = inputSize,
        transformedLength = annotated.length.coerceAtLeast(0)
    )
    return TransformedText(annotated, offsetTranslator)
    }

    /**
     * Uses only the mask, which stays consistent with equals because equal instances share a mask.
     */
    override fun hashCode(): Int {
        return mask.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PhoneVisualTransformation) return false

        val phoneVisualTransformation: PhoneVisualTransformation = other

        return mask == phoneVisualTransformation.mask && maskNumber == phoneVisualTransformation.maskNumber
    }
}
