/*
 * Bundles an optional query, a required but nullable list of options and an optional sub-category
 * question.
 */
package com.selroren.core.data.ui.guide

data class GuideCategoriesUIModel(
    val query: String? = null,
    val categories: List<GuideUIData.Option>?,
    val guideQuestionForSubCategories : String? = null
)
