/*
 * Pairs an optional query string with a nullable list of GuideUIData.Option entries.
 */
package com.selroren.app.data.ui.guide

data class GuideCategoriesUIModel (
    val query: String? = null,
    val categories: List<GuideUIData.Option>?
        )
