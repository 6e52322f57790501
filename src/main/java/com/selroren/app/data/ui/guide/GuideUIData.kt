/*
 * Holds the state a guide screen renders: fixed content such as images, titles, videos and size
 * ranges, plus mutable fields for the current selection, button states, descriptions and query,
 * which callers change in place. Each Option keeps its own mutable selected flag and maps its type
 * string to a route.
 */
package com.selroren.app.data.ui.guide

/**
 * contentCategoriesList defaults to a list holding one empty inner list, so its size is 1, not 0,
 * until it is assigned.
 */
data class GuideUIData constructor(
    val code: String,
    val appBarImage: String,
    val title: String,
    val plpHeaderTitle:String,
    val tutorialVideo: String,
    val tutorialVideo2: String,
    val tutorialVideoImage: String,
    val tutorialVideoImage2: String,
    val options: List<Option>,
    var categoryList: List<Option>,
    var contentCategoriesList: List<List<Option>> =  listOf(listOf()),
    val sizeRanges: ChestAndBustSizesRanges,
    var selectedFirstQuestion: Option? = null,
    var selectedStyleOption: Option? = null,
    var nextButtonVisibility: Boolean? = null,
    var nextButtonEnabled: Boolean? = null,
    var backButtonVisibility: Boolean? = null,
    var contentTitle: String? = null,
    var contentDescription: String? = null,
    var categoryOtherTitle: String? = null,
    var categoryOtherDescription: String? = null,
    var mainCategoryDescription: String? = null,
    var styleCategoryDescription: String? = null,
    var effectCategoryDescription: String? = null,
    var chooseSize: ChooseSize? = null,
    var query: String? = null
) {
    data class Option(
        val type: String,
        val imageUrl: String,
        val title: String,
        var selected: Boolean? = null,
        var description: String?,
        var guideInactiveText: String? = null) {

        /**
         * The match is exact and case-sensitive, so "Size" or any unlisted type falls through to
         * BOTH.
         */
        fun getTypeRoute() = when(type) {
            "size" -> TYPE.SIZE
            "category" -> TYPE.CATEGORY
            else -> TYPE.BOTH
        }

        enum class TYPE() {
            SIZE,
            CATEGORY,
            BOTH
        }
    }
}
