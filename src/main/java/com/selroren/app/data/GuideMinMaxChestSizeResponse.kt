/*
 * Response whose string result is turned on demand into nullable Float min and max bounds.
 */
package com.selroren.app.data

data class GuideMinMaxChestSizeResponse(
    val type: String? = null,
    val isSuccess: Boolean? = null,
    val result: String? = null
) {
    // Splits the "min-max" result at '-'; a part that cannot be read at all yields 0
    fun getResult(): MinMaxChestSize {
        var min: Float? = null
        var max: Float? = null
        try {
            min = result?.split("-")?.get(0)?.toFloatOrNull()
        } catch (e: Exception) {
            min = 0f
        }
        try {
            // "32-36" yields 32 and 36; with no '-', index 1 is missing and max becomes 0f;
            // non-numeric text gives null; a null result leaves both null.
            max = result?.split("-")?.get(1)?.toFloatOrNull()
        } catch (e: Exception) {
            max = 0f
        }

        return MinMaxChestSize(min, max)
    }

    data class MinMaxChestSize(
        val min: Float? = 0f,
        val max: Float? = 0f
    )
}
