/*
 * Holds the state of a guide screen in one data class. Fixed content such as titles, videos,
 * options and size ranges sits in vals. Selections, button states, texts and the query sit in vars
 * that callers change in place. Each nested Option describes one choice and derives a TYPE from
 * its raw type string.
 */
package com.selroren.core.data.ui.guide

data class GuideUIData(
    val code: String,
    val appBarImage: String,
    val title: String,
    val plpHeaderTitle: String,
    val tutorialVideo: String,
    val tutorialVideo2: String,
    val tutorialVideoImage: String,
    val tutorialVideoImage2: String,
    val options: List<Option>,
    var categoryList: List<Option>,
    // Starts with a single null placeholder entry.
    var contentCategoriesList: MutableList<List<Option>?> = mutableListOf(null),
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
    var guideQuestionForSubCategories: String? = null,
    var mainCategoryTitle: String? = null,
    var mainCategoryDescription: String? = null,
    var styleCategoryDescription: String? = null,
    var effectCategoryDescription: String? = null,
    var chooseSize: ChooseSize? = null,
    var query: String? = null,
    val isSuccess: Boolean? = null
) {
    data class Option(
        val type: String,
        val imageUrl: String,
        val title: String,
        var selected: Boolean? = null,
        var description: String?,
        var guideInactiveText: String? = null
    ) {
        enum class TYPE { SIZE, CATEGORY, BOTH }

        /**
         * Recomputed on every read with exact, case-sensitive matching: "size" gives SIZE and
         * "category" gives CATEGORY. Any other value, such as "Size", falls through to BOTH.
         */
        val typeRoute: TYPE
            get() = when {
                type == "size" -> TYPE.SIZE
                type == "category" -> TYPE.CATEGORY
                else -> TYPE.BOTH
            }
    }
}
