/*
 * Parses a raw "min-max" result string into a MinMaxChestSize pair of floats.
 */
package com.selroren.app.data.guide

data class GuideMinMaxChestSizeResponse(
    val type: String? = null,
    val isSuccess: Boolean? = null,
    private val result: String? = null
) {
    /**
     * "80-95" gives 80 and 95; "90" keeps max at 0 because the missing part throws and is caught;
     * a null result gives nulls.
     */
    fun getResult(): MinMaxChestSize {
        var min: Float? = 0F
        var max: Float? = 0F
        try {
            min = result?.split("-")?.get(0)?.toFloatOrNull()
        } catch (e: Exception) {
        }
        try {
            max = result?.split("-")?.get(1)?.toFloatOrNull()
        } catch (e: Exception) {
        }
        return MinMaxChestSize(min, max)
    }

    data class MinMaxChestSize(
        val min: Float? = 0F,
        val max: Float? = 0F
    )
}
