/*
 * Size guide category with a string resource title and a mutable selection flag.
 */
package com.selroren.core.data.ui_model

import androidx.annotation.StringRes

data class StaticSizeGuideCategory(
    val id: StaticSizeGuideCategoryId,
    @StringRes val titleResId: Int,
    var isSelected: Boolean = false
)
