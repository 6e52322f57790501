/*
 * Maps a JSON object onto Kotlin properties through Gson, reading each property from the key named
 * in its @SerializedName. Four Int bounds give the minimum and maximum chest and underbust sizes.
 * Header images, text, tutorial media and a sticky block taken from the search product response
 * are all optional.
 */
package com.selroren.app.data.guide

import com.google.gson.annotations.SerializedName
import com.selroren.core.data.model.search.SearchProductResponse

/**
 * Only the four size bounds, categoryList and options have no default, so direct construction must
 * supply these six; every other property defaults to null.
 */
data class Result(
    @SerializedName("headerImageResponsive")
    val headerImageResponsive: HeaderImageResponsive? = null,
    @SerializedName("minUnderbustSize")
    val minUnderbustSize: Int,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("headerImage")
    val headerImage: HeaderImage? = null,
    @SerializedName("maxChestSize")
    val maxChestSize: Int,
    @SerializedName("categoryList")
    val categoryList: List<CategoryListItem>,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("plpHeaderTitle")
    val plpHeaderTitle: String? = null,
    @SerializedName("options")
    val options: List<OptionsItemGuide>,
    @SerializedName("maxUnderbustSize")
    val maxUnderbustSize: Int,
    @SerializedName("minChestSize")
    val minChestSize: Int,
    @SerializedName("textList")
    val textList: TextList? = null,
    @SerializedName("tutorialVideo")
    val tutorialVideo: Tutorial? = null,
    @SerializedName("tutorialVideo2")
    val tutorialVideo2: Tutorial? = null,
    @SerializedName("tutorialVideoImage")
    val tutorialVideoImage: Tutorial? = null,
    @SerializedName("tutorialVideoImage2")
    val tutorialVideoImage2: Tutorial? = null,
    @SerializedName("sticky")
    val sticky: SearchProductResponse.Sticky? = null,
    @SerializedName("guideQuestionForSubCategories")
    val guideQuestionForSubCategories: String? = null,
)
