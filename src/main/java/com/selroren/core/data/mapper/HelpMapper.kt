/*
 * Converts the help-screen response tree into UI models level by level: the content data to its
 * result list, each result to its items, and each item to its fields.
 */
package com.selroren.core.data.mapper

import com.selroren.core.data.response.notification.HelpResultItem
import com.selroren.core.data.response.notification.HelpResultItemModel
import com.selroren.core.data.response.notification.HelpScreenContentData
import com.selroren.core.data.ui_model.HelpScreenContentItemUIModel
import com.selroren.core.data.ui_model.HelpScreenContentItemsUIModel
import com.selroren.core.data.ui_model.HelpScreenContentUIModel

/**
 * Fields are copied unchanged and list order is kept; an empty items list gives an empty UI list.
 */
fun HelpResultItem.toUIModel(): HelpScreenContentItemsUIModel {
    return HelpScreenContentItemsUIModel(
        items = this.items.map { it.toUIModel() },
        code = this.code,
        title = this.title
    )
}

fun HelpScreenContentData.toUIModel(): HelpScreenContentUIModel {
    return HelpScreenContentUIModel(
        result = this.result.map { it.toUIModel() }
    )
}

fun HelpResultItemModel.toUIModel(): HelpScreenContentItemUIModel {
    return HelpScreenContentItemUIModel(
        description = this.description,
        important = this.important,
        title = this.title
    )
}
