/*
 * Holds the size guide's category tabs and reports which one is selected. Each entry pairs an id
 * with a string resource title and a selection flag. The default list has six entries with top
 * clothing preselected. Both the list and the property are mutable, so callers can swap entries or
 * move the selection.
 */
package com.selroren.core.data.ui_model

import com.selroren.core.resources.R

data class StaticSizeGuideUIModel (
    var categories: MutableList<StaticSizeGuideCategory> = mutableListOf(
        StaticSizeGuideCategory(id = StaticSizeGuideCategoryId.TOP_CLOTHING, titleResId = R.string.top_clothing, isSelected = true),
        StaticSizeGuideCategory(
            id = StaticSizeGuideCategoryId.BOTTOM_CLOTHING,
            titleResId = R.string.bottom_clothing
        ),
        StaticSizeGuideCategory(
            id = StaticSizeGuideCategoryId.BRA_AND_BIKINI_TOP,
            titleResId = R.string.bra_and_bikini_top
        ),
        StaticSizeGuideCategory(id = StaticSizeGuideCategoryId.SLIPPERS_AND_SHOES, titleResId = R.string.slippers_and_shoes),
        StaticSizeGuideCategory(id = StaticSizeGuideCategoryId.PANTYHOSE, titleResId = R.string.pantyhose),
        StaticSizeGuideCategory(id = StaticSizeGuideCategoryId.CHILD_AGE, titleResId = R.string.child_age)
    )
) {
    /**
     * Returns the id of the first selected entry whose id is not null. Top clothing is the
     * fallback when nothing is selected or the list is empty.
     */
    fun getSelectedCategory() : StaticSizeGuideCategoryId {
        return categories.filter { it.isSelected }.firstNotNullOfOrNull {
            it.id
        } ?: StaticSizeGuideCategoryId.TOP_CLOTHING
    }
}
