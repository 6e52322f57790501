package com.selroren.feature.pdp.mapper

import com.selroren.app.data.guide.GuideCategoriesResponse
import com.selroren.app.data.guide.CategoryListItem
import com.selroren.app.data.guide.GuideMinMaxChestSizeResponse
import com.selroren.app.data.guide.DrasaNoResponse
import com.selroren.app.data.guide.OptionsItemGuide
import com.selroren.core.data.ui.guide.ChestAndBustSizesRanges
import com.selroren.core.data.ui.guide.GuideCategoriesUIModel
import com.selroren.core.data.ui.guide.GuideMinMaxChestSizeUIModel
import com.selroren.core.data.ui.guide.GuideUIData

/**
 * Missing text becomes "", missing lists become empty mutable lists and missing size limits become
 * 0.0f. URL fields are built by string templates, so a missing URL becomes the text "null". The
 * title uses name, then sticky title, then "".
 */
fun mapToGuideUIData(response: DrasaNoResponse): GuideUIData =
    GuideUIData(
        code = response.result?.code ?: "",
        headerImage = "${response.result?.headerImageResponsive?.url}",
        titleText = response.result?.name ?: response.result?.sticky?.title ?: "",
        plpHeaderTitle = response.result?.plpHeaderTitle ?: "",
        guideVideoPlayBack = "${response.result?.tutorialVideo?.url}",
        guideMobileVideoPlayBack = "${response.result?.tutorialVideo2?.url}",
        guideVideoImagePlayBack = "${response.result?.tutorialVideoImage?.url}",
        guideMobileVideoImagePlayBack = "${response.result?.tutorialVideoImage2?.url}",
        options = response.result?.options?.map { mapFirstOptions(it) }?.toMutableList()
            ?: mutableListOf(),
        categoryList = response.result?.categoryList?.map { mapCategoryOptions(it) }?.toMutableList()
            ?: mutableListOf(),
        chestAndBustSizesRanges = ChestAndBustSizesRanges(
            maxChestSize = response.result?.maxChestSize ?: 0.0f,
            minChestSize = response.result?.minChestSize ?: 0.0f,
            maxUnderBustSize = response.result?.maxUnderbustSize ?: 0.0f,
            minUnderBustSize = response.result?.minUnderbustSize ?: 0.0f
        ),
        baseCategoryOtherTitle = response.result?.textList?.baseCategoryOtherTitle,
        baseCategoryOtherDescription = response.result?.textList?.baseCategoryOtherDescription,
        guideQuestionForSubCategories = response.result?.guideQuestionForSubCategories,
        baseCategoryTitle = response.result?.textList?.baseCategoryTitle,
        baseCategoryDescription = response.result?.textList?.baseCategoryDescription,
        styleDescription = response.result?.textList?.styleDescription,
        effectDescription = response.result?.textList?.effectDescription,
        success = response.isSuccess

    )

/**
 * Every field is a string template, so a null code, label or image URL becomes the text "null".
 * desc is always null here.
 */
private fun mapFirstOptions(data: OptionsItemGuide) = GuideUIData.Option(
    code = "${data.code}",
    image = "${data.image?.url}",
    label = "${data.label}",
    desc = null
)

private fun mapCategoryOptions(data: CategoryListItem) = GuideUIData.Option(
    code = "${data.code}",
    image = "${data.categoryImage?.url}",
    label = "${data.name}",
    desc = data.description,
    inactiveText = data.guideInactiveText
)

/**
 * Unlike mapCategoryOptions, this accepts a null item. Code, image and label then become the text
 * "null", and the other fields stay null.
 */
private fun mapCategoriesOptions(data: CategoryListItem?) = GuideUIData.Option(
    code = "${data?.code}",
    image = "${data?.categoryImage?.url}",
    label = "${data?.name}",
    desc = data?.description,
    inactiveText = data?.guideInactiveText
)

/**
 * categoryList stays null when the result or its list is absent. It is not defaulted to an empty
 * list as in mapToGuideUIData.
 */
fun mapCategories(data: GuideCategoriesResponse) = GuideCategoriesUIModel(
    query = data.result?.query,
    categoryList = data.result?.categoryList?.map { mapCategoriesOptions(it) },
    guideQuestionForSubCategories = data.result?.guideQuestionForSubCategories
)


/**
 * A null response, or one without a result, gives null for both min and max.
 */
fun mapToGuideMinMaxChestSize(response: GuideMinMaxChestSizeResponse?): GuideMinMaxChestSizeUIModel {

    val  min = response?.result?.min
    val  max = response?.result?.max
   return GuideMinMaxChestSizeUIModel(min,max)


}
