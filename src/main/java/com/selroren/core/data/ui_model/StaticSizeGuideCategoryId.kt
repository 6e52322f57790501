/*
 * Fixed keys that identify the size guide categories.
 */
package com.selroren.core.data.ui_model

enum class StaticSizeGuideCategoryId {
    TOP_CLOTHING,
    BOTTOM_CLOTHING,
    BRA_AND_BIKINI_TOP,
    SLIPPERS_AND_SHOES,
    PANTYHOSE,
    CHILD_AGE
}
