/*
 * Translates cursor positions between the typed digits and the masked display by walking the mask.
 * Each mask character equal to numberChar consumes one input position, while other characters
 * advance only the display index. Results are clamped to the real input and display lengths.
 */
package com.selroren.app.utils

import androidx.compose.ui.text.input.OffsetMapping

// Maps cursor offsets between raw input text and formatted output
internal class PhoneOffsetMapper(
  val mask: String,
  val numberChar: Char,
  val inputLength: Int,   // original.length
  val transformedLength: Int // annotated.length
) : OffsetMapping {
  // Input (original) -> Transformed (formatted)
  override fun originalToTransformed(offset: Int): Int {
    val inLen = inputLength.coerceAtLeast(0)
    val outLen = transformedLength.coerceAtLeast(0)
    val limit = offset.coerceIn(0, inLen)
    var inIdx = 0
    var outIdx = 0
    // With mask "(###) ###" and offset 2, the walk passes '(' and two '#' characters and returns
    // 3, just after the second digit in "(12".
    while (inIdx < limit && outIdx < mask.length) {
      if (mask.getOrNull(outIdx) == numberChar) {
        inIdx++
      }
      outIdx++
    }
    return outIdx.coerceIn(0, outLen)
  }

  // Transformed (formatted) -> Input (original)
  override fun transformedToOriginal(offset: Int): Int {
    val inLen = inputLength.coerceAtLeast(0)
    val outLen = transformedLength.coerceAtLeast(0)
    val maxMask = mask.length
    val limit = offset.coerceIn(0, outLen).coerceAtMost(maxMask)
    var inIdx = 0
    var outIdx = 0
    // With offset 5 on "(123) 4", the walk passes "(###)" and counts three placeholders, so it
    // returns 3.
    while (outIdx < limit && outIdx < maxMask) {
      if (mask.getOrNull(outIdx) == numberChar) {
        inIdx++
      }
      outIdx++
    }
    return inIdx.coerceIn(0, inLen)
  }
}
