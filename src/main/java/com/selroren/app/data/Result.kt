/*
 * Immutable holder pairing underbust and chest size bounds with category and option lists, plus
 * optional header images, text and four Tutorial entries; each property carries a tag string equal
 * to its own name.
 */
package com.selroren.app.data

import kk.b_2

/**
 * The four size bounds and both lists have no default, so every caller must pass them; all other
 * properties fall back to null.
 */
data class Result(
    @b_2("headerImageResponsive")
    val headerImageResponsive: HeaderImageResponsive? = null,
    @b_2("minUnderbustSize")
    val minUnderbustSize: Int,
    @b_2("code")
    val code: String? = null,
    @b_2("headerImage")
    val headerImage: HeaderImage? = null,
    @b_2("maxChestSize")
    val maxChestSize: Int,
    @b_2("categoryList")
    val categoryList: List<CategoryListItem>,
    @b_2("name")
    val name: String? = null,
    @b_2("plpHeaderTitle")
    val plpHeaderTitle: String? = null,
    @b_2("options")
    val options: List<OptionsItemGuide>,
    @b_2("maxUnderbustSize")
    val maxUnderbustSize: Int,
    @b_2("minChestSize")
    val minChestSize: Int,
    @b_2("textList")
    val textList: TextList? = null,
    @b_2("tutorialVideo")
    val tutorialVideo: Tutorial? = null,
    @b_2("tutorialVideo2")
    val tutorialVideo2: Tutorial? = null,
    @b_2("tutorialVideoImage")
    val tutorialVideoImage: Tutorial? = null,
    @b_2("tutorialVideoImage2")
    val tutorialVideoImage2: Tutorial? = null,
)
