/*
 * Maps a JSON item holding an optional category list, query and subcategory question; every
 * property defaults to null.
 */
package com.selroren.app.data.guide

import com.google.gson.annotations.SerializedName

data class ResultItem(
    @SerializedName("categoryList")
    val categoryList: List<CategoryListItem>? = null,
    @SerializedName("query")
    val query: String? = null,
    @SerializedName("guideQuestionForSubCategories")
    val guideQuestionForSubCategories: String? = null,
)
