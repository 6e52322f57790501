/*
 * Converts guide network responses into UI models for the product detail screens. mapToGuideUIData
 * builds the full guide and sends its option and category lists through the two private per-item
 * mappers. mapCategories builds a lighter category model through a mapper that accepts null items.
 * mapToGuideMinMaxChestSize copies the chest-size bounds. No function keeps state, so the
 * functions can be called in any order.
 */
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
 * Every field reads through the nullable result, so a response with no result still yields a
 * model. Text falls back to empty, lists to new empty mutable lists, and size bounds to 0f, while
 * isSuccess is copied through. The title tries name, then sticky.title, then empty text. Urls are
 * interpolated, so a missing url becomes the text "null".
 */
fun mapToGuideUIData(response: DrasaNoResponse): GuideUIData =
    GuideUIData(
        code = response.result?.code ?: "",
        appBarImage = "${response.result?.headerImageResponsive?.url}",
        title = response.result?.name ?: response.result?.sticky?.title ?: "",
        plpHeaderTitle = response.result?.plpHeaderTitle ?: "",
        tutorialVideo = "${response.result?.tutorialVideo?.url}",
        tutorialVideo2 = "${response.result?.tutorialVideo2?.url}",
        tutorialVideoImage = "${response.result?.tutorialVideoImage?.url}",
        tutorialVideoImage2 = "${response.result?.tutorialVideoImage2?.url}",
        options = response.result?.options?.map { mapFirstOptions(it) }?.toMutableList()
            ?: mutableListOf(),
        categoryList = response.result?.categoryList?.map { mapCategoryOptions(it) }?.toMutableList()
            ?: mutableListOf(),
        sizeRanges = ChestAndBustSizesRanges(
            maxChestSize = response.result?.maxChestSize?.toFloat() ?: 0.0f,
            minChestSize = response.result?.minChestSize?.toFloat() ?: 0.0f,
            maxUnderbustSize = response.result?.maxUnderbustSize?.toFloat() ?: 0.0f,
            minUnderbustSize = response.result?.minUnderbustSize?.toFloat() ?: 0.0f
        ),
        categoryOtherTitle = response.result?.textList?.baseCategoryOtherTitle,
        categoryOtherDescription = response.result?.textList?.baseCategoryOtherDescription,
        guideQuestionForSubCategories = response.result?.guideQuestionForSubCategories,
        mainCategoryTitle = response.result?.textList?.baseCategoryTitle,
        mainCategoryDescription = response.result?.textList?.baseCategoryDescription,
        styleCategoryDescription = response.result?.textList?.styleDescription,
        effectCategoryDescription = response.result?.textList?.effectDescription,
        isSuccess = response.isSuccess

    )

/**
 * Top-level options never carry a description.
 */
private fun mapFirstOptions(data: OptionsItemGuide) = GuideUIData.Option(
    type = "${data.code}",
    imageUrl = "${data.image?.url}",
    title = "${data.label}",
    description = null
)

private fun mapCategoryOptions(data: CategoryListItem) = GuideUIData.Option(
    type = "${data.code}",
    imageUrl = "${data.categoryImage?.url}",
    title = "${data.name}",
    description = data.description,
    guideInactiveText = data.guideInactiveText
)

/**
 * Unlike mapCategoryOptions, this accepts a null item. The option it returns then has the text
 * "null" in every interpolated field, and null description and inactive text.
 */
private fun mapCategoriesOptions(data: CategoryListItem?) = GuideUIData.Option(
    type = "${data?.code}",
    imageUrl = "${data?.categoryImage?.url}",
    title = "${data?.name}",
    description = data?.description,
    guideInactiveText = data?.guideInactiveText
)

fun mapCategories(data: GuideCategoriesResponse) = GuideCategoriesUIModel(
    query = data.result?.query,
    categories = data.result?.categoryList?.map { mapCategoriesOptions(it) },
    guideQuestionForSubCategories = data.result?.guideQuestionForSubCategories
)


/**
 * Both bounds are null when the response or its result is null.
 */
fun mapToGuideMinMaxChestSize(response: GuideMinMaxChestSizeResponse?): GuideMinMaxChestSizeUIModel {

    val  min = response?.getResult()?.min
    val  max = response?.getResult()?.max
   return GuideMinMaxChestSizeUIModel(min,max)


}
